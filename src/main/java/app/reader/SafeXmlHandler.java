/*
 * Base SAX handler that stops parsing with a SAXException as soon as the document declares a
 * DOCTYPE or the parser asks to resolve an external entity.
 */
package app.reader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public final class SafeXmlHandler extends DefaultHandler2 {
    @Override
    public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
        throw new SAXException("External entities are not allowed");
    }

    @Override
    public void startDTD(String name, String publicId, String systemId) throws SAXException {
        throw new SAXException("DOCTYPE is not allowed in EPUB metadata");
    }
}
