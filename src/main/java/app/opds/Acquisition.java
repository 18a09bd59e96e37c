/*
 * Immutable value that pairs a File, an OpdsEntry publication, an external URL string and a MIME
 * type, with equals, hashCode and toString over all four fields. The constructor's int argument
 * picks which arguments are replaced by defaults before the fields are set.
 */
package app.opds;

import app.catalog.OpdsEntry;

import java.io.File;

public final class Acquisition {
    public final File file;
    public final OpdsEntry publication;
    public final String externalUrl;
    public final String mime;

    /**
     * Bits of i override arguments: 1 nulls file, 2 nulls publication, 4 nulls externalUrl, and 8
     * sets mime to "application/epub+zip". For example, i = 9 keeps only the publication and
     * external URL as passed and forces the EPUB type.
     */
    public Acquisition(File file, OpdsEntry opdsEntry, String str, String str2, int i) {
        file = (i & 1) != 0 ? null : file;
        opdsEntry = (i & 2) != 0 ? null : opdsEntry;
        str = (i & 4) != 0 ? null : str;
        str2 = (i & 8) != 0 ? "application/epub+zip" : str2;
        k2.h_2.e(str2, "mime");
        this.file = file;
        this.publication = opdsEntry;
        this.externalUrl = str;
        this.mime = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Acquisition)) {
            return false;
        }
        Acquisition acquisition = (Acquisition) obj;
        return k2.h_2.a(this.file, acquisition.file) && k2.h_2.a(this.publication, acquisition.publication) && k2.h_2.a(this.externalUrl, acquisition.externalUrl) && k2.h_2.a(this.mime, acquisition.mime);
    }

    /**
     * mime is hashed without a null guard, unlike the other three fields, so this relies on mime
     * being non-null.
     */
    public final int hashCode() {
        File file = this.file;
        int iHashCode = (file == null ? 0 : file.hashCode()) * 31;
        OpdsEntry opdsEntry = this.publication;
        int iHashCode2 = (iHashCode + (opdsEntry == null ? 0 : opdsEntry.hashCode())) * 31;
        String str = this.externalUrl;
        return this.mime.hashCode() + ((iHashCode2 + (str != null ? str.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "Acquisition(file=" + this.file + ", publication=" + this.publication + ", externalUrl=" + this.externalUrl + ", mime=" + this.mime + ")";
    }
}
