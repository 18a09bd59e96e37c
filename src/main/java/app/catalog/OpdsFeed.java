/*
 * Immutable page of an OPDS feed: its title and entries, the URLs of the next, previous, first and
 * last pages, a search template, the current and total page counts, and the feed's own URL. Only
 * url is checked for null; the paging URLs and the search template may be null and count as 0 in
 * hashCode. equals, hashCode and toString cover all ten fields.
 */
package app.catalog;

import java.util.ArrayList;

import app.loader.PathUtils;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OpdsFeed {
    public final int currentPage;
    /**
     * Kept as the ArrayList that was passed in, so adding to or removing from that list later
     * changes what equals and hashCode see.
     */
    public final ArrayList<OpdsEntry> entries;
    public final String firstUrl;
    public final String lastUrl;
    public final String nextUrl;
    public final String prevUrl;
    public final String searchTemplate;
    public final String title;
    public final int totalPages;
    public final String url;

    /**
     * No range check ties currentPage to totalPages; both ints are stored as given.
     */
    public OpdsFeed(String title, ArrayList<OpdsEntry> entries, String nextUrl, String prevUrl, String searchTemplate, String firstUrl, String lastUrl, int currentPage, int totalPages, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.entries = entries;
        this.nextUrl = nextUrl;
        this.prevUrl = prevUrl;
        this.searchTemplate = searchTemplate;
        this.firstUrl = firstUrl;
        this.lastUrl = lastUrl;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.url = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpdsFeed)) {
            return false;
        }
        OpdsFeed opdsFeed = (OpdsFeed) obj;
        // title and entries are compared with their own equals, while the nullable URL fields go
        // through Intrinsics.areEqual.
        return this.title.equals(opdsFeed.title) && 
            this.entries.equals(opdsFeed.entries) && 
            Intrinsics.areEqual(this.nextUrl, opdsFeed.nextUrl) && 
            Intrinsics.areEqual(this.prevUrl, opdsFeed.prevUrl) && 
            Intrinsics.areEqual(this.searchTemplate, opdsFeed.searchTemplate) && 
            Intrinsics.areEqual(this.firstUrl, opdsFeed.firstUrl) && 
            Intrinsics.areEqual(this.lastUrl, opdsFeed.lastUrl) && 
            this.currentPage == opdsFeed.currentPage && 
            this.totalPages == opdsFeed.totalPages && 
            Intrinsics.areEqual(this.url, opdsFeed.url);
    }

    /**
     * Starts from the title and entries hashes, adds each nullable URL (0 for null) with a
     * multiply by 31 after each, mixes in currentPage and then totalPages through HashUtils.mix
     * with 31, and adds the url hash last.
     */
    public final int hashCode() {
        int hashCode = (this.entries.hashCode() + (this.title.hashCode() * 31)) * 31;
        String next = this.nextUrl;
        int hashCode2 = (hashCode + (next == null ? 0 : next.hashCode())) * 31;
        String prev = this.prevUrl;
        int hashCode3 = (hashCode2 + (prev == null ? 0 : prev.hashCode())) * 31;
        String search = this.searchTemplate;
        int hashCode4 = (hashCode3 + (search == null ? 0 : search.hashCode())) * 31;
        String first = this.firstUrl;
        int hashCode5 = (hashCode4 + (first == null ? 0 : first.hashCode())) * 31;
        String last = this.lastUrl;
        return this.url.hashCode() + HashUtils.mix(this.totalPages, HashUtils.mix(this.currentPage, (hashCode5 + (last != null ? last.hashCode() : 0)) * 31, 31), 31);
    }

    public final String toString() {
        return PathUtils.appendAndFinish(new StringBuilder("OpdsFeed(title=").append(this.title).append(", entries=")
                .append(this.entries).append(", nextUrl=").append(this.nextUrl).append(", prevUrl=").append(this.prevUrl)
                .append(", searchTemplate=").append(this.searchTemplate).append(", firstUrl=").append(this.firstUrl)
                .append(", lastUrl=").append(this.lastUrl).append(", currentPage=").append(this.currentPage)
                .append(", totalPages=").append(this.totalPages).append(", url="), this.url, ")");
    }
}
