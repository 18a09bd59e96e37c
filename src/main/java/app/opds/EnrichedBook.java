/*
 * Holds a book's title, author, cover URL and local cover path, with value equality over all four
 * fields and a check that the local cover file is a usable image.
 */
package app.opds;

import android.graphics.BitmapFactory;

import app.reader.ComposeUtils;

import java.io.File;

public final class EnrichedBook {
    public final String author;
    public final String coverPath;
    public final String coverUrl;
    public final String title;

    public EnrichedBook(String title, String author, String coverUrl, String coverPath) {
        k2.h_2.e(title, "title");
        k2.h_2.e(author, "author");
        this.title = title;
        this.author = author;
        this.coverUrl = coverUrl;
        this.coverPath = coverPath;
    }

    /**
     * True only when coverPath is set, the file exists, the file is at least 1024 bytes, and it
     * decodes to at least 80 by 120 pixels. For example, a 600x900 cover passes, while a 64x64
     * icon or a 500-byte file fails.
     */
    public final boolean hasValidCover() {
        boolean z;
        String str2 = this.coverPath;
        if (str2 != null) {
            kotlin.text.Regex asinPattern = KindleLibbyScanner.ASIN_PATTERN;
            File file = new File(str2);
            if (file.exists() && file.length() >= 1024) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels. If
                // the file cannot be decoded the sizes are -1, so the size check below fails.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                if (options.outWidth >= 80 && options.outHeight >= 120) {
                    z = true;
                    return z;
                }
            }
        }
        z = false;
        return z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrichedBook)) {
            return false;
        }
        EnrichedBook enrichedBook = (EnrichedBook) obj;
        // Each field pair goes through k2.h_2.a in order, and the first pair that fails returns
        // false.
        if (!k2.h_2.a(this.title, enrichedBook.title)) {
            return false;
        }
        if (!k2.h_2.a(this.author, enrichedBook.author)) {
            return false;
        }
        if (!k2.h_2.a(this.coverUrl, enrichedBook.coverUrl)) {
            return false;
        }
        if (!k2.h_2.a(this.coverPath, enrichedBook.coverPath)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The title's hash times 31 is folded with author and then coverUrl by combineHash.
        // coverPath then adds its own hash, or 0 when it is null.
        int m = ComposeUtils.combineHash(ComposeUtils.combineHash(this.title.hashCode() * 31, 31, this.author), 31, this.coverUrl);
        String str = this.coverPath;
        return m + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "EnrichedBook(title=" + this.title + ", author=" + this.author + ", coverUrl=" + this.coverUrl + ", coverPath=" + this.coverPath + ")";
    }
}
