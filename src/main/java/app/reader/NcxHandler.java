/*
 * SAX handler for an NCX table of contents that emits one entry per content element through
 * EpubBook.addTocEntry. A navPoint raises the depth and clears the label buffer, and text elements
 * fill the buffer. The content element then emits the entry with whatever label has been buffered,
 * so inside each navPoint the text must come before the content.
 */
package app.reader;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class NcxHandler extends DefaultHandler2 {
    public final ArrayList tocEntries;
    public final ArrayList tocPaths;
    public final String basePath;

    /**
     * Starts at -1 so a top-level navPoint gets depth 0. Any text or content outside a navPoint is
     * ignored.
     */
    public int navDepth = -1;
    public boolean inText;
    public final StringBuilder textBuffer = new StringBuilder();

    public NcxHandler(ArrayList tocEntries, ArrayList tocPaths, String basePath) {
        this.tocEntries = tocEntries;
        this.tocPaths = tocPaths;
        this.basePath = basePath;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (this.inText) {
            StringBuilder text = this.textBuffer;
            if (text.length() < 512) {
                // Uses the same 512-character cap as the navigation handler's link text.
                text.append(ch, start, Math.min(length, 512 - text.length()));
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String tag) {
        if (localName.equals("navPoint")) {
            int depth = this.navDepth;
            this.navDepth = depth - 1;
        }
        if (localName.equals("text")) {
            this.inText = false;
        }
    }

    @Override
    public void startElement(String uri, String localName, String tag, Attributes attributes) {
        if (localName.equals("navPoint")) {
            this.navDepth++;
            // A nested navPoint clears the buffer, so its parent's label does not leak into the
            // child entry.
            this.textBuffer.setLength(0);
        }
        if (localName.equals("text") && this.navDepth >= 0) {
            this.inText = true;
        }
        if (localName.equals("content") && this.navDepth >= 0) {
            String src = attributes.getValue("src");
            String text = this.textBuffer.toString();
            EpubBook.addTocEntry(this.tocEntries, this.tocPaths, this.basePath, src, text, this.navDepth);
        }
    }
}
