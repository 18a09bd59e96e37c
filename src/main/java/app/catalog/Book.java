/*
 * Immutable record of one book file: its path, title, author, an optional cover path and a
 * last-modified time held as a long. withCoverPath builds a changed copy instead of mutating, and
 * equals, hashCode and toString each walk the five fields in the same order, so all five take part
 * in equality.
 */
package app.catalog;

import app.reader.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Book {
    public final String author;
    public final String coverPath;
    public final String filePath;
    public final long lastModified;
    public final String title;

    /**
     * filePath, title and author must be non-null or the checks throw; coverPath may be null,
     * which is why hashCode counts it as 0.
     */
    public Book(String filePath, String title, String author, String coverPath, long lastModified) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(author, "author");
        this.filePath = filePath;
        this.title = title;
        this.author = author;
        this.coverPath = coverPath;
        this.lastModified = lastModified;
    }

    /**
     * Returns a new Book that keeps filePath, title, author and lastModified from book and takes
     * coverPath from the argument; book itself is unchanged because its fields are final. For
     * example, a Book at "/b/x.epub" with a null cover, given "/c/x.png", yields a Book that
     * differs from it only in coverPath, so the two are not equal.
     */
    public static Book withCoverPath(Book book, String coverPath) {
        String filePath = book.filePath;
        String title = book.title;
        String author = book.author;
        long lastModified = book.lastModified;
        book.getClass();
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(author, "author");
        return new Book(filePath, title, author, coverPath, lastModified);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Book)) {
            return false;
        }
        Book book = (Book) obj;
        return Intrinsics.areEqual(filePath, book.filePath) && 
            Intrinsics.areEqual(title, book.title) && 
            Intrinsics.areEqual(author, book.author) && 
            Intrinsics.areEqual(coverPath, book.coverPath) && 
            lastModified == book.lastModified;
    }

    /**
     * Feeds filePath, title and author into ComposeUtils.combineHash with 31, adds the coverPath
     * hash (0 when null), multiplies by 31 and adds Long.hashCode(lastModified), so every field
     * equals compares also feeds the hash.
     */
    public int hashCode() {
        int combineHash = ComposeUtils.combineHash(ComposeUtils.combineHash(filePath.hashCode() * 31, 31, title), 31, author);
        String str = coverPath;
        return Long.hashCode(lastModified) + ((combineHash + (str == null ? 0 : str.hashCode())) * 31);
    }

    public String toString() {
        String filePath = this.filePath;
        String title = this.title;
        String author = this.author;
        String coverPath = this.coverPath;
        long lastModified = this.lastModified;
        StringBuilder sb = new StringBuilder("Book(filePath=");
        sb.append(filePath);
        sb.append(", title=");
        sb.append(title);
        sb.append(", author=");
        sb.append(author);
        sb.append(", coverPath=");
        sb.append(coverPath);
        sb.append(", lastModified=");
        sb.append(lastModified);
        sb.append(")");
        return sb.toString();
    }
}
