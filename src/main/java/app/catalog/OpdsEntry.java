/*
 * Immutable entry of an OPDS catalog feed, either a navigation item or a book as its EntryType
 * says, with title, author, target href, thumbnail, identifying and descriptive text, a list of
 * links and an optional self link. The constructor's final int picks which optional arguments are
 * replaced by defaults: empty strings for most, null for thumbnailHref and selfHref. equals and
 * hashCode cover all twelve fields, so two entries with the same href but different text are
 * distinct.
 */
package app.catalog;

import java.util.List;

import app.reader.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OpdsEntry {

    public final String author;
    public final String description;
    public final String detail;
    public final String heading;
    public final String href;
    public final String id;
    /**
     * Raw list with untyped elements; equals and hashCode compare and hash it as a whole list.
     */
    public final List links;
    public final String metadata;
    public final String selfHref;
    public final EntryType type;
    public final String thumbnailHref;
    public final String title;

    /**
     * Each bit of i replaces one argument with its default: 16 sets thumbnailHref to null, 32 id
     * to "", 64 heading to "", 128 description to "", 256 metadata to "", 1024 selfHref to null
     * and 2048 detail to "". links has no bit. The defaults are applied before the null checks, so
     * a caller that sets a bit may pass null for that argument: i = 2080 (32 + 2048) with null id
     * and detail gives empty strings, while heading, whose bit 64 is clear, must be non-null or
     * the check throws.
     */
    public OpdsEntry(EntryType entryType, String title, String author, String href, String thumbnailHref, String id, String heading, String description, String metadata, List links, String selfHref, String detail, int i) {
        id = (i & 32) != 0 ? "" : id;
        heading = (i & 64) != 0 ? "" : heading;
        description = (i & 128) != 0 ? "" : description;
        metadata = (i & 256) != 0 ? "" : metadata;
        selfHref = (i & 1024) != 0 ? null : selfHref;
        detail = (i & 2048) != 0 ? "" : detail;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(href, "href");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(heading, "heading");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.type = entryType;
        this.title = title;
        this.author = author;
        this.href = href;
        // thumbnailHref is defaulted at assignment rather than with the others, and it has no null
        // check, so it may remain null.
        this.thumbnailHref = (i & 16) != 0 ? null : thumbnailHref;
        this.id = id;
        this.heading = heading;
        this.description = description;
        this.metadata = metadata;
        this.links = links;
        this.selfHref = selfHref;
        this.detail = detail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpdsEntry)) {
            return false;
        }
        OpdsEntry opdsEntry = (OpdsEntry) obj;
        return this.type == opdsEntry.type && 
            Intrinsics.areEqual(this.title, opdsEntry.title) && 
            Intrinsics.areEqual(this.author, opdsEntry.author) && 
            Intrinsics.areEqual(this.href, opdsEntry.href) && 
            Intrinsics.areEqual(this.thumbnailHref, opdsEntry.thumbnailHref) && 
            Intrinsics.areEqual(this.id, opdsEntry.id) && 
            Intrinsics.areEqual(this.heading, opdsEntry.heading) && 
            Intrinsics.areEqual(this.description, opdsEntry.description) && 
            Intrinsics.areEqual(this.metadata, opdsEntry.metadata) && 
            Intrinsics.areEqual(this.links, opdsEntry.links) && 
            Intrinsics.areEqual(this.selfHref, opdsEntry.selfHref) && 
            Intrinsics.areEqual(this.detail, opdsEntry.detail);
    }

    /**
     * Feeds type, title, author and href into ComposeUtils.combineHash with 31, then thumbnailHref
     * (0 if null), id, heading, description and metadata, adds the links hash, then selfHref (0 if
     * null) and detail, multiplying by 31 between steps in the same field order as equals.
     */
    public final int hashCode() {
        int combineHash = ComposeUtils.combineHash(ComposeUtils.combineHash(ComposeUtils.combineHash(this.type.hashCode() * 31, 31, this.title), 31, this.author), 31, this.href);
        String thumbnail = this.thumbnailHref;
        int hashCode = (this.links.hashCode() + ComposeUtils.combineHash(ComposeUtils.combineHash(ComposeUtils.combineHash(ComposeUtils.combineHash((combineHash + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31, 31, this.id), 31, this.heading), 31, this.description), 31, this.metadata)) * 31;
        String self = this.selfHref;
        return this.detail.hashCode() + ((hashCode + (self != null ? self.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "OpdsEntry(type=" + this.type + ", title=" + this.title + ", author=" + this.author + ", href=" + this.href
                + ", thumbnailHref=" + this.thumbnailHref + ", id=" + this.id + ", heading=" + this.heading
                + ", description=" + this.description + ", metadata=" + this.metadata + ", links=" + this.links
                + ", selfHref=" + this.selfHref + ", detail=" + this.detail + ")";
    }
}
