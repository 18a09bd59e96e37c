/*
 * SAX handler that reads an EPUB navigation document and passes each table-of-contents link to
 * EpubBook.addTocEntry with a nesting depth. startElement chooses the first nav whose type is
 * absent or lists toc. Inside that nav it counts ol levels and opens a link on each a element.
 * characters collects the link's text, and endElement emits the entry when the a closes. Nested
 * nav elements are counted, so the handler stops for good once the chosen nav closes.
 */
package app.reader;

import java.util.ArrayList;
import java.util.Arrays;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class NavDocHandler extends DefaultHandler2 {

    public boolean inToc;
    public boolean tocDone;

    /**
     * Counts open nav levels within the chosen nav. It is reset to 1 on entry, and reaching 0
     * again sets tocDone.
     */
    public int navDepth = 0;

    /**
     * Counts open ol elements in the chosen nav. A link in the outermost list gets depth 0, and
     * one list deeper gets depth 1.
     */
    public int listDepth = 0;

    public final StringBuilder linkText = new StringBuilder();
    public String linkHref;
    public boolean inLink;
    public final ArrayList tocEntries;
    public final ArrayList tocPaths;
    public final String basePath;

    public NavDocHandler(ArrayList tocEntries, ArrayList tocPaths, String basePath) {
        this.tocEntries = tocEntries;
        this.tocPaths = tocPaths;
        this.basePath = basePath;
    }

    @Override
    public final void characters(char[] ch, int start, int length) {
        if (this.inLink) {
            StringBuilder text = this.linkText;
            // Link text is capped at 512 characters, and any characters past the cap are dropped.
            if (text.length() < 512) {
                text.append(ch, start, Math.min(length, 512 - text.length()));
            }
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        // Once tocDone is set, nothing more is emitted, so any nav that follows the chosen one is
        // ignored.
        if (this.inToc && !this.tocDone) {
            if (localName.equals("a") && this.inLink) {
                this.inLink = false;
                String text = this.linkText.toString();
                int depth = this.listDepth - 1;
                EpubBook.addTocEntry(this.tocEntries, this.tocPaths, this.basePath, this.linkHref, text, depth);
            }
            if (localName.equals("ol")) {
                this.listDepth--;
            }
            if (localName.equals("nav")) {
                int depth = this.navDepth - 1;
                this.navDepth = depth;
                if (depth == 0) {
                    this.tocDone = true;
                }
            }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (this.tocDone) {
            return;
        }
        if (localName.equals("nav")) {
            this.navDepth++;
            String type = attributes.getValue("http://www.idpf.org/2007/ops", "type");
            // The type value is split on whitespace so a multi-token value containing toc still
            // matches. The !inToc test keeps only the first match.
            if (!this.inToc && (type == null || Arrays.asList(type.split("\\s+")).contains("toc"))) {
                this.inToc = true;
                this.navDepth = 1;
            }
        }
        if (this.inToc) {
            if (localName.equals("ol")) {
                this.listDepth++;
            }
            if (localName.equals("a")) {
                this.inLink = true;
                this.linkHref = attributes.getValue("href");
                this.linkText.setLength(0);
            }
        }
    }
}
