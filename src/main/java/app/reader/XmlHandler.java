/*
 * Handles SAX start-element events in one of two modes picked by type. Type 0 records a rootfile
 * full-path into slot 0 of a String[] target. Any other type stops the parse with a SAXException
 * when a CipherReference URI matches a path in an ArrayList target. The caller must pass a target
 * that matches the type, since each case casts it.
 */
package app.reader;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlHandler extends DefaultHandler2 {
    public final int type;
    public final Object target;

    public XmlHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Remember the first rootfile path.
                if (localName.equals("rootfile")) {
                    String[] strArr = (String[]) obj;
                    // Only an empty slot is filled, so the first rootfile with a full-path wins; a
                    // rootfile without that attribute leaves null, and a later rootfile can still
                    // fill the slot.
                    if (strArr[0] == null) {
                        strArr[0] = attrs.getValue("full-path");
                        break;
                    }
                }
                break;
            default:
                // Reject books whose listed entries are encrypted.
                if (localName.equals("CipherReference") && attrs.getValue("URI") != null && ((ArrayList) obj).contains(EpubBook.resolvePath("", attrs.getValue("URI")))) {
                    throw new SAXException("DRM-protected EPUBs require an external reader");
                }
                break;
        }
    }
}
