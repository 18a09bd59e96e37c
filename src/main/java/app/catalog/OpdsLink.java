/*
 * Immutable OPDS link: an href plus a media type, a list of rel values, a title and a JSONObject
 * of extra properties. The short constructor fills the defaults chosen by a mask and delegates to
 * the full one, copy rebuilds a link with new rels and title, and getAcquisitionType reduces the
 * rels to a single acquisition kind. equals and hashCode include all five fields.
 */
package app.catalog;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.catalog.ui.ArrayUtils;
import kotlin.collections.EmptyList;
import app.reader.ComposeUtils;
import app.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OpdsLink {

    public final String href;
    public final String mediaType;
    public final List<String> rels;
    public final JSONObject properties;
    public final String title;

    /**
     * Bits of i pick defaults: 2 gives an empty mediaType, 4 an empty rels list and 8 an empty
     * title, while properties always starts as a new empty JSONObject. With i = 10, for example,
     * mediaType and title become "" and rels is kept as passed.
     */
    public OpdsLink(String href, String mediaType, List rels, String title, int i) {
        this(href, (i & 2) != 0 ? "" : mediaType, (i & 4) != 0 ? EmptyList.INSTANCE : rels, (i & 8) != 0 ? "" : title, new JSONObject());
    }

    public OpdsLink(String href, String mediaType, List rels, String title, JSONObject properties) {
        Intrinsics.checkNotNullParameter(href, "href");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(rels, "rels");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.href = href;
        this.mediaType = mediaType;
        this.rels = rels;
        this.title = title;
        this.properties = properties;
    }

    /**
     * Keeps href, mediaType and properties from opdsLink, passing on the same JSONObject instance,
     * and always takes title from the argument. rels comes from emptyList unless bit 4 of i is
     * set, in which case the original rels are kept: i = 4 changes only the title, while i = 0
     * also replaces the rels with emptyList.
     */
    public static OpdsLink copy(OpdsLink opdsLink, EmptyList emptyList, String title, int i) {
        String href = opdsLink.href;
        String mediaType = opdsLink.mediaType;
        List list = emptyList;
        if ((i & 4) != 0) {
            list = opdsLink.rels;
        }
        JSONObject jSONObject = opdsLink.properties;
        opdsLink.getClass();
        Intrinsics.checkNotNullParameter(href, "href");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(list, "rels");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(jSONObject, "properties");
        return new OpdsLink(href, mediaType, list, title, jSONObject);
    }

    // Returns the acquisition type of the first rel that maps to one, or null.
    public final String getAcquisitionType() {
        // Rels are checked in list order and the first match wins: for ["alternate", "sample",
        // "buy"] the result is "preview", and an empty list gives null.
        Iterator iterator = this.rels.iterator();
        while (iterator.hasNext()) {
            String rel = (String) iterator.next();
            String type;
            // The full acquisition URIs and the short forms for open access and sample are renamed
            // to "download" and "preview", and the bare acquisition URI maps to "acquisition".
            switch (rel) {
                case "http://opds-spec.org/acquisition/open-access":
                case "open-access":
                    type = "download";
                    break;
                case "http://opds-spec.org/acquisition/sample":
                case "sample":
                    type = "preview";
                    break;
                case "http://opds-spec.org/acquisition":
                    type = "acquisition";
                    break;
                default:
                    String removePrefix = StringUtils.removePrefix(rel, "http://opds-spec.org/acquisition/");
                    if (ArrayUtils.asList(new String[]{"download", "acquisition", "borrow", "buy", "subscribe", "preview"}).contains(removePrefix)) {
                        type = removePrefix;
                    } else {
                        type = null;
                    }
                    break;
            }
            if (type != null) {
                return type;
            }
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpdsLink)) {
            return false;
        }
        OpdsLink opdsLink = (OpdsLink) obj;
        return Intrinsics.areEqual(this.href, opdsLink.href) && 
            Intrinsics.areEqual(this.mediaType, opdsLink.mediaType) && 
            Intrinsics.areEqual(this.rels, opdsLink.rels) && 
            Intrinsics.areEqual(this.title, opdsLink.title) && 
            Intrinsics.areEqual(this.properties, opdsLink.properties);
    }

    /**
     * Feeds href and mediaType into ComposeUtils.combineHash with 31, adds the rels hash,
     * multiplies by 31, feeds in title, and adds the properties hash last.
     */
    public final int hashCode() {
        return this.properties.hashCode() + ComposeUtils.combineHash((this.rels.hashCode() + ComposeUtils.combineHash(this.href.hashCode() * 31, 31, this.mediaType)) * 31, 31, this.title);
    }

    public final String toString() {
        return "OpdsLink(href=" + this.href + ", mediaType=" + this.mediaType + ", rels=" + this.rels + ", title="
                + this.title + ", properties=" + this.properties + ")";
    }
}
