/*
 * Produces one JSON object string per File, with mode choosing the shape. Mode 0 gives a grouped
 * entry whose "styles" field counts its member files, 1 gives a directory entry, and any other
 * value gives a plain file entry with an EPUB flag and a download link. Names pass through
 * FileTransferServer.escapeHeaderValue before being quoted, while sizes and flags are written as
 * bare JSON numbers and booleans.
 */
package app.opds;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

// Builds the JSON entry for a file or directory in a listing.
public final class FileEntryJson implements j2.c_2 {
    public final int mode;
    public final FileTransferServer server;

    public FileEntryJson(FileTransferServer fileTransferServer, int i) {
        this.mode = i;
        this.server = fileTransferServer;
    }

    @Override // j2.c_2
    public final Object o(Object obj) {
        int i = this.mode;
        FileTransferServer fileTransferServer = this.server;
        File file = (File) obj;
        switch (i) {
            case 0: {
                List styleFiles;
                // For a directory, its own children are the members; for a single file, the list
                // comes from g0.c_2.Y. Either way the entry reports isDirectory false, and size is
                // the sum of member lengths: two files of 100 and 250 bytes give size 350 and
                // styles 2.
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    styleFiles = X1.l_2.l0(files == null ? new File[0] : files);
                } else {
                    styleFiles = g0.c_2.Y(file);
                }
                String fontName;
                if (file.isDirectory()) {
                    fontName = file.getName();
                } else {
                    fontName = h2.j_2.Y(file);
                }
                k2.h_2.b(fontName);
                fileTransferServer.getClass();
                String escapedFontName = FileTransferServer.escapeHeaderValue(fontName);
                Iterator iterator = styleFiles.iterator();
                long totalSize = 0;
                while (iterator.hasNext()) {
                    totalSize += ((File) iterator.next()).length();
                }
                return "{\"name\":\"" + escapedFontName + "\",\"size\":" + totalSize + ",\"isDirectory\":false,\"isEpub\":false,\"styles\":" + styleFiles.size() + "}";
            }
            case 1:
                String name = file.getName();
                k2.h_2.d(name, "getName(...)");
                fileTransferServer.getClass();
                String escapeHeaderValue = FileTransferServer.escapeHeaderValue(name);
                File[] listFiles = file.listFiles();
                // listFiles returns null when the path cannot be listed; that case is treated as
                // empty, giving size 0. Size counts only direct children, not nested contents.
                if (listFiles == null) {
                    listFiles = new File[0];
                }
                int length = listFiles.length;
                long j = 0;
                for (int i2 = 0; i2 < length; i2++) {
                    j += listFiles[i2].length();
                }
                return "{\"name\":\"" + escapeHeaderValue + "\",\"size\":" + j + ",\"isDirectory\":true,\"isEpub\":false}";
            default:
                String name2 = file.getName();
                k2.h_2.d(name2, "getName(...)");
                fileTransferServer.getClass();
                String escapeHeaderValue2 = FileTransferServer.escapeHeaderValue(name2);
                long length2 = file.length();
                String name3 = file.getName();
                k2.h_2.d(name3, "getName(...)");
                // isEpub is whatever s2.q_2.G returns for the name against ".epub" with the flag
                // true.
                boolean endsWith = s2.q_2.G(name3, ".epub", true);
                String encode;
                try {
                    // URLEncoder applies form encoding, so "/Books/My Book.epub" becomes
                    // "%2FBooks%2FMy+Book.epub". The path is always built under /Books/ from the
                    // bare name, whatever folder the file is actually in.
                    encode = URLEncoder.encode("/Books/" + file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                k2.h_2.d(encode, "encode(...)");
                return "{\"name\":\"" + escapeHeaderValue2 + "\",\"size\":" + length2 + ",\"isDirectory\":false,\"isEpub\":" + endsWith + ",\"downloadUrl\":\"/download?path=" + encode + "\"}";
        }
    }
}
