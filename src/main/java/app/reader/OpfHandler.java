/*
 * Collects data from an EPUB package document during a SAX parse into containers the caller owns
 * and reads afterwards. It gathers the first title, creator and language text, manifest paths by
 * id, the nav document path, the spine's toc attribute, and the readable spine entries in order.
 * The in* flags track which element is open between startElement and endElement, and characters
 * appends text only while a text flag is set. results[0] gets the nav path and results[1] the toc
 * value, and baseDirs[0] is the base that hrefs are resolved against.
 */
package app.reader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class OpfHandler extends DefaultHandler2 {
    public boolean inCreator;
    public boolean inLanguage;
    public boolean inManifest;
    public boolean inSpine;
    public boolean inTitle;
    /**
     * Counts every itemref seen, including skipped ones, so the stored indexes keep their position
     * in the spine.
     */
    public int itemrefIndex = 0;

    public final String[] baseDirs;
    public final String[] results;
    public final ArrayList spineIds;
    public final ArrayList spineIndexes;
    public final StringBuilder titleBuilder;
    public final StringBuilder creatorBuilder;
    public final StringBuilder languageBuilder;
    public final HashMap hrefById;
    public final HashMap pathById;

    public OpfHandler(StringBuilder titleBuilder, StringBuilder creatorBuilder, StringBuilder languageBuilder, String[] results, HashMap hrefById, String[] baseDirs, HashMap pathById, ArrayList spineIds, ArrayList spineIndexes) {
        this.titleBuilder = titleBuilder;
        this.creatorBuilder = creatorBuilder;
        this.languageBuilder = languageBuilder;
        this.results = results;
        this.hrefById = hrefById;
        this.baseDirs = baseDirs;
        this.pathById = pathById;
        this.spineIds = spineIds;
        this.spineIndexes = spineIndexes;
    }

    @Override
    public final void characters(char[] ch, int start, int length) {
        // Text may arrive in several chunks, and each append is clipped so the builder stops at
        // 512 characters (35 for language). Worked: with 500 characters already held and a
        // 20-character chunk, min(20, 12) appends 12.
        if (this.inTitle && this.titleBuilder.length() < 512) {
            this.titleBuilder.append(ch, start, Math.min(length, 512 - this.titleBuilder.length()));
        }
        if (this.inCreator && this.creatorBuilder.length() < 512) {
            this.creatorBuilder.append(ch, start, Math.min(length, 512 - this.creatorBuilder.length()));
        }
        if (this.inLanguage && this.languageBuilder.length() < 35) {
            this.languageBuilder.append(ch, start, Math.min(length, 35 - this.languageBuilder.length()));
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        if (localName.equals("title")) {
            this.inTitle = false;
        }
        if (localName.equals("creator")) {
            this.inCreator = false;
        }
        if (localName.equals("language")) {
            this.inLanguage = false;
        }
        if (localName.equals("manifest")) {
            this.inManifest = false;
        }
        if (localName.equals("spine")) {
            this.inSpine = false;
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attrs) {
        // Capture starts only while the builder is still empty, so once one element has produced
        // text, later title, creator or language elements are ignored.
        if (localName.equals("title") && this.titleBuilder.length() == 0) {
            this.inTitle = true;
        }
        if (localName.equals("creator") && this.creatorBuilder.length() == 0) {
            this.inCreator = true;
        }
        if (localName.equals("language") && this.languageBuilder.length() == 0) {
            this.inLanguage = true;
        }
        if (localName.equals("manifest")) {
            this.inManifest = true;
        }
        if (localName.equals("spine")) {
            this.inSpine = true;
            this.results[1] = attrs.getValue("toc");
        }
        // Item elements outside the manifest are ignored.
        if (this.inManifest && localName.equals("item")) {
            String mediaType = attrs.getValue("media-type");
            String id = attrs.getValue("id");
            String href = attrs.getValue("href");
            // Only XHTML or HTML items go into hrefById, while pathById below takes every item
            // with an id and href; a resolvePath failure skips the item in that map only.
            if (id != null && href != null && ("application/xhtml+xml".equals(mediaType) || "text/html".equals(mediaType))) {
                try {
                    String path = EpubBook.resolvePath(this.baseDirs[0], href);
                    this.hrefById.put(id, path);
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (id != null && href != null) {
                try {
                    String path2 = EpubBook.resolvePath(this.baseDirs[0], href);
                    this.pathById.put(id, path2);
                } catch (IllegalArgumentException ignored) {
                }
                String props = attrs.getValue("properties");
                // properties is split on whitespace, so "scripted nav" matches; results[0] takes
                // whatever pathById holds for the id, which is null if no path was stored.
                if (props != null && Arrays.asList(props.split("\\s+")).contains("nav")) {
                    this.results[0] = (String) this.pathById.get(id);
                }
            }
        }
        if (this.inSpine && localName.equals("itemref")) {
            // Entries with linear="no" are left out but still advance itemrefIndex. Worked:
            // itemrefs A, B (linear="no"), C give spineIds [A, C] and spineIndexes [0, 2]. A
            // missing idref is added as null.
            if (!"no".equals(attrs.getValue("linear"))) {
                String idref = attrs.getValue("idref");
                this.spineIds.add(idref);
                this.spineIndexes.add(Integer.valueOf(this.itemrefIndex));
            }
            this.itemrefIndex++;
        }
    }
}
