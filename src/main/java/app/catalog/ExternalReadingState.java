/*
 * Immutable snapshot of a reading position reported from another source: where it came from, the
 * package, title, author, cover, an optional shortcut id and launch URI, and an update time. The
 * constructor's last int acts as a mask that can force shortcutId and launchUri to null; equals
 * and hashCode then compare all eight fields.
 */
package app.catalog;

import app.reader.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalReadingState {

    public final String author;
    public final String coverPath;
    public final String launchUri;
    public final String packageName;
    public final String shortcutId;
    public final String source;
    public final String title;
    /**
     * Compared with == in equals, so two states that differ only in this time are not equal.
     */
    public final long updatedAt;

    /**
     * No argument is checked for null. Bit 32 of i discards shortcutId and bit 64 discards
     * launchUri: with i = 96 both become null whatever was passed, with i = 32 only shortcutId
     * does, and with i = 0 both are kept.
     */
    public ExternalReadingState(String source, String packageName, String title, String author, String coverPath, String shortcutId, String launchUri, long updatedAt, int i) {
        this.source = source;
        this.packageName = packageName;
        this.title = title;
        this.author = author;
        this.coverPath = coverPath;
        this.shortcutId = (i & 32) != 0 ? null : shortcutId;
        this.launchUri = (i & 64) != 0 ? null : launchUri;
        this.updatedAt = updatedAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalReadingState)) {
            return false;
        }
        ExternalReadingState externalReadingState = (ExternalReadingState) obj;
        return Intrinsics.areEqual(this.source, externalReadingState.source) && 
            Intrinsics.areEqual(this.packageName, externalReadingState.packageName) && 
            Intrinsics.areEqual(this.title, externalReadingState.title) && 
            Intrinsics.areEqual(this.author, externalReadingState.author) && 
            Intrinsics.areEqual(this.coverPath, externalReadingState.coverPath) && 
            Intrinsics.areEqual(this.shortcutId, externalReadingState.shortcutId) && 
            Intrinsics.areEqual(this.launchUri, externalReadingState.launchUri) && 
            this.updatedAt == externalReadingState.updatedAt;
    }

    /**
     * Each of coverPath, shortcutId and launchUri adds 0 when null; after each field the running
     * value is multiplied by 31, and Long.hashCode(updatedAt) is added last.
     */
    public final int hashCode() {
        int combineHash = ComposeUtils.combineHash(ComposeUtils.combineHash(ComposeUtils.combineHash(this.source.hashCode() * 31, 31, this.packageName), 31, this.title), 31, this.author);
        String cover = this.coverPath;
        int hashCode = (combineHash + (cover == null ? 0 : cover.hashCode())) * 31;
        String shortcut = this.shortcutId;
        int hashCode2 = (hashCode + (shortcut == null ? 0 : shortcut.hashCode())) * 31;
        String uri = this.launchUri;
        return Long.hashCode(this.updatedAt) + ((hashCode2 + (uri == null ? 0 : uri.hashCode())) * 31);
    }

    public final String toString() {
        return "ExternalReadingState(source=" + this.source + ", packageName=" + this.packageName + ", title=" + this.title
                + ", author=" + this.author + ", coverPath=" + this.coverPath + ", shortcutId=" + this.shortcutId
                + ", launchUri=" + this.launchUri + ", updatedAt=" + this.updatedAt + ")";
    }
}
