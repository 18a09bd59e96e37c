/*
 * Reads words and their entries from a StarDict dictionary, made of an .ifo settings file, an .idx
 * word list and the entry data in either a plain .dict or a chunked gzip .dict.dz. The constructor
 * reads the .ifo settings and scans the whole .idx once, keeping only every 32nd key with its byte
 * position. lookup uses that sparse list to jump near a candidate in the .idx and reads forward
 * from there. readDictBytes then fetches the entry's bytes at the offset and size found, and
 * decode turns them into text. No file handle stays open between calls, and the .dict.dz header is
 * parsed again on each read.
 */
package app.reader;

import app.loader.PathTracker;
import app.loader.PathUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/* Reads a StarDict dictionary (.ifo/.idx plus optional .dict or .dict.dz). The
   whole .idx is scanned once into a sparse offset list; the dictionary data
   stays on disk and is read on demand. */
public final class StarDictReader {
    public static final ReaderUtils utils = new ReaderUtils();
    public static final HashMap cache = new HashMap<>();

    /**
     * Empty when the .ifo has no sametypesequence, in which case each field in an entry carries
     * its own type byte.
     */
    public final String sameTypeSequence;
    public final File indexFile;
    public final File dictFile;
    public final File dictZipFile;
    /**
     * Width of the data offset in each .idx record: 8 bytes when idxoffsetbits is "64", otherwise
     * 4.
     */
    public final int offsetBytes;
    // Sparse index: one (key, .idx offset) entry per 32 words so the raw idx is
    // never held fully in memory.
    public final ArrayList<Map.Entry<byte[], Long>> indexEntries;

    public StarDictReader(File baseIfo) throws IOException {
        indexFile = new File(PathUtils.withSuffix(baseIfo.getPath(), ".idx"));
        File file = new File(PathUtils.withSuffix(baseIfo.getPath(), ".dict"));
        // dictFile is null when no plain .dict exists; dictZipFile is always set without checking
        // that it exists, and readDictBytes only falls back to it when dictFile is null.
        dictFile = file.isFile() ? file : null;
        dictZipFile = new File(PathUtils.withSuffix(baseIfo.getPath(), ".dict.dz"));

        // key=value lines of the .ifo; an unreadable .ifo counts as empty
        Map ifoLines;
        try {
            ArrayList<String> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(new File(baseIfo.getPath() + ".ifo")), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    list.add(line);
                }
            }
            int lineCount = list.size();
            // Sizes the map so that every line fits under the default 0.75 load factor without
            // rehashing, with a floor of 16; for example, 30 lines gives 30 / 0.75 + 1 = 41, while
            // 10 lines gives 14, which is raised to 16.
            int capacity = lineCount < 3 ? lineCount + 1 : (int) (lineCount / 0.75f + 1.0f);
            LinkedHashMap<String, String> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (String str : list) {
                int separator = str.indexOf('=');
                // A line without '=' becomes a key with an empty value; for a repeated key the
                // later value wins.
                map.put(separator < 0 ? str : str.substring(0, separator),
                        separator < 0 ? "" : str.substring(separator + 1));
            }
            ifoLines = map;
        } catch (Throwable th) {
            // Any failure while reading the .ifo, including a missing file, leaves the map empty,
            // so the sequence becomes "" and offsets default to 4 bytes.
            ifoLines = Collections.emptyMap();
        }

        String str2 = (String) ifoLines.get("sametypesequence");
        sameTypeSequence = str2 != null ? str2 : "";
        boolean z = "64".equals(ifoLines.get("idxoffsetbits"));
        offsetBytes = z ? 8 : 4;
        indexEntries = new ArrayList<>();

        // Each .idx record is a NUL-terminated key followed by a big-endian data offset of
        // offsetBytes and a 4-byte data size; the records are read back to back until end of file.
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(indexFile), 65536)) {
            long offsetBytesCount = 0L;
            int wordCount = 0;
            while (true) {
                ByteArrayOutputStream keyStream = new ByteArrayOutputStream(32);
                byte[] key = null;
                while (true) {
                    int read = bufferedInputStream.read();
                    if (read < 0) {
                        break;
                    }
                    if (read != 0) {
                        keyStream.write(read);
                        continue;
                    }
                    key = keyStream.toByteArray();
                    break;
                }
                // A key is null only when end of file is reached before its NUL; this ends the
                // scan and drops any partial key at the tail.
                if (key == null) {
                    break;
                }
                // Records only words 0, 32, 64 and so on, each with the byte position where its
                // record starts, so that lookup can seek straight to a block.
                if (wordCount % 32 == 0) {
                    indexEntries.add(new AbstractMap.SimpleImmutableEntry<>(key, offsetBytesCount));
                }
                // skip() may return 0 without reaching end of file, so the loop falls back to
                // reading single bytes and stops only when read reports end of file.
                long remaining = offsetBytes + 4;
                while (remaining > 0) {
                    long skipped = bufferedInputStream.skip(remaining);
                    if (skipped > 0) {
                        remaining -= skipped;
                    } else {
                        if (bufferedInputStream.read() < 0) {
                            break;
                        }
                        remaining += -1;
                    }
                }
                wordCount++;
                // Advances by the record's full length: key bytes, NUL, offset and size; for
                // example, "cat" with 4-byte offsets adds 3 + 1 + 4 + 4 = 12.
                offsetBytesCount += (long) (key.length + 1 + offsetBytes + 4);
            }
        }
    }

    // Decode the raw bytes of a single dictionary entry according to the
    // dictionary's sametypesequence.
    public String decode(byte[] data) {
        int i = 0;
        // With a single-type sequence the whole entry is that one field, so it is returned as
        // UTF-8 text as is, without the trimming done below.
        if (sameTypeSequence.length() == 1) {
            return new String(data, StandardCharsets.UTF_8);
        }
        StringBuilder sb = new StringBuilder();
        int typeIndex = 0;
        while (i < data.length) {
            int nextTypeIndex;
            char type;
            // With a sequence, types come from it in order and the data holds no type bytes;
            // without one, each field starts with its type byte, which is consumed here.
            if (sameTypeSequence.length() > 0) {
                String str = sameTypeSequence;
                nextTypeIndex = typeIndex + 1;
                Character sequenceType = typeIndex >= 0 && typeIndex < str.length() ? Character.valueOf(str.charAt(typeIndex)) : null;
                // Fields beyond the end of the sequence are ignored.
                if (sequenceType == null) {
                    break;
                }
                type = sequenceType;
            } else {
                type = (char) data[i];
                i++;
                nextTypeIndex = typeIndex;
            }
            if (Character.isUpperCase(type)) {
                // Fewer than 4 bytes left for the size prefix ends decoding; otherwise the field
                // is skipped whole and contributes no text.
                if (i + 4 > data.length) {
                    break;
                } else {
                    // Upper-case types carry a 4-byte big-endian size prefix.
                    i += (((data[i] & 255) << 24) | ((data[i + 1] & 255) << 16) | ((data[i + 2] & 255) << 8) | (data[i + 3] & 255)) + 4;
                }
            } else {
                int end;
                // For example, with sequence "tm" the 't' field ends at its NUL and the 'm' field
                // runs to the end of the data, giving "t-text\nm-text" after trimming.
                if (sameTypeSequence.length() <= 0 || nextTypeIndex != sameTypeSequence.length()) {
                    // Lower-case types are NUL-terminated, except the last one of a sametypesequence.
                    end = i;
                    while (end < data.length && data[end] != 0) {
                        end++;
                    }
                } else {
                    end = data.length;
                }
                // Only the text types m, t, y, h, g and x are kept, each followed by a newline;
                // other lower-case fields are passed over.
                if ("mtyhgx".indexOf(type) >= 0) {
                    sb.append(new String(data, i, end - i, StandardCharsets.UTF_8));
                    sb.append('\n');
                }
                // Steps past the NUL terminator; after the last field this moves i beyond
                // data.length, which ends the loop.
                i = end + 1;
            }
            typeIndex = nextTypeIndex;
        }
        String string = sb.toString();
        int start = 0;
        int stop = string.length();
        // Trims from both ends using both isWhitespace and isSpaceChar, so no-break spaces are
        // removed as well as ordinary whitespace.
        while (start < stop && (Character.isWhitespace(string.charAt(start)) || Character.isSpaceChar(string.charAt(start)))) {
            start++;
        }
        while (stop > start && (Character.isWhitespace(string.charAt(stop - 1)) || Character.isSpaceChar(string.charAt(stop - 1)))) {
            stop--;
        }
        return string.substring(start, stop);
    }

    // Binary-search the sparse index for the block that may hold each candidate,
    // then scan up to 64 idx entries from there. Returns the first
    // WordDefinition whose entry matches, or null if no candidate is found.
    public WordDefinition lookup(ArrayList<String> arrayList) throws IOException, DataFormatException {
        // Removes duplicate candidates while keeping their order, so earlier candidates still take
        // priority.
        for (String str : new ArrayList<>(new LinkedHashSet<>(arrayList))) {
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            boolean markup = false;
            int low = 0;
            int high = indexEntries.size() - 1;
            int block = 0;
            // Finds the last sparse entry whose key compares lower than the candidate; when none
            // does, block stays 0 and the scan starts at the beginning of the .idx. For example,
            // with sparse keys [apple, dog, mouse] and "cat": mid 1 (dog) is not lower, so high
            // becomes 0; mid 0 (apple) is lower, so block becomes 0.
            while (low <= high) {
                int mid = (low + high) / 2;
                if (ReaderUtils.compareIgnoreCase(indexEntries.get(mid).getKey(), bytes) < 0) {
                    low = mid + 1;
                    block = mid;
                } else {
                    high = mid - 1;
                }
            }
            FileInputStream fileInputStream = new FileInputStream(indexFile);
            Map.Entry<byte[], Long> blockStart = block >= 0 && block < indexEntries.size() ? indexEntries.get(block) : null;
            fileInputStream.skip(blockStart != null ? blockStart.getValue().longValue() : 0L);
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 16384)) {
                int scanned = 0;
                // Reads at most 64 lower keys from the block start and stops early at the first
                // key that compares higher. This relies on the .idx being sorted under the same
                // comparison that was used to build the sparse list.
                while (scanned < 64) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(32);
                    byte[] key = null;
                    while (true) {
                        int read = bufferedInputStream.read();
                        if (read < 0) {
                            break;
                        }
                        if (read != 0) {
                            byteArrayOutputStream.write(read);
                        } else {
                            key = byteArrayOutputStream.toByteArray();
                            break;
                        }
                    }
                    if (key == null) {
                        break;
                    }
                    // A 64-bit offset is made of two big-endian ints, high half first, with the
                    // low half masked to unsigned; a 32-bit offset is masked the same way so that
                    // values above 2^31 stay positive.
                    long dataOffset = offsetBytes == 8
                            ? ((long) ReaderUtils.readBigEndianInt(bufferedInputStream) << 32) | (ReaderUtils.readBigEndianInt(bufferedInputStream) & 0xffffffffL)
                            : ReaderUtils.readBigEndianInt(bufferedInputStream) & 0xffffffffL;
                    int dataSize = ReaderUtils.readBigEndianInt(bufferedInputStream);
                    int comparison = ReaderUtils.compareIgnoreCase(key, bytes);
                    if (comparison != 0) {
                        if (comparison > 0) {
                            break;
                        }
                        scanned++;
                        continue;
                    }
                    // The word returned is the key as stored in the .idx, not the candidate string
                    // that matched it.
                    String word = new String(key, StandardCharsets.UTF_8);
                    String definition = decode(readDictBytes(dataOffset, dataSize));
                    String str3 = sameTypeSequence;
                    // Marks the definition as markup when the sequence contains h, g or x; with an
                    // empty sequence this stays false whatever the per-entry types are.
                    for (int k = 0; k < str3.length(); k++) {
                        if ("hgx".indexOf(str3.charAt(k)) >= 0) {
                            markup = true;
                            break;
                        }
                    }
                    return new WordDefinition(word, definition, markup);
                }
            }
        }
        return null;
    }

    // Reads size bytes at the given offset of the dictionary data, from the plain
    // .dict when present, otherwise by inflating the needed chunks of the .dict.dz.
    public byte[] readDictBytes(long offset, int size) throws IOException, DataFormatException {
        if (offset < 0 || size < 0) {
            throw new IOException("Dictionary entry out of range");
        }
        File plainDict = dictFile;
        if (plainDict != null) {
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(plainDict, "r")) {
                // Compares against length minus size rather than adding offset and size, so the
                // check cannot overflow.
                if (offset > randomAccessFile.length() - size) {
                    throw new IOException("Dictionary entry out of range");
                }
                byte[] data = new byte[size];
                randomAccessFile.seek(offset);
                randomAccessFile.readFully(data);
                return data;
            }
        }

        File dictZipFile2 = dictZipFile;
        PathTracker pathTracker = new PathTracker();
        // The file is opened here and closed in the catch below if the header is invalid;
        // otherwise ownership passes to the try-with-resources that reads the chunks.
        RandomAccessFile randomAccessFile2 = new RandomAccessFile(dictZipFile2, "r");
        pathTracker.file = randomAccessFile2;
        try {
            pathTracker.offsets = new ArrayList<>();
            byte[] header = new byte[10];
            randomAccessFile2.readFully(header);
            byte flags = header[3];
            // Requires the gzip magic bytes and the FEXTRA flag (bit value 4), since the chunk
            // table lives in the extra field.
            if (header[0] != 31 || header[1] != -117 || (flags & 4) == 0) {
                throw new IllegalArgumentException("Not a dictzip file");
            }

            // The gzip extra-field length is little-endian; extraEnd marks where the compressed
            // data's optional headers begin.
            int extraLength = randomAccessFile2.readUnsignedByte() | (randomAccessFile2.readUnsignedByte() << 8);
            long extraEnd = randomAccessFile2.getFilePointer() + extraLength;
            while (((RandomAccessFile) pathTracker.file).getFilePointer() < extraEnd) {
                String str = "" + (char) ((RandomAccessFile) pathTracker.file).readUnsignedByte()
                        + (char) ((RandomAccessFile) pathTracker.file).readUnsignedByte();
                int fieldLength = ((RandomAccessFile) pathTracker.file).readUnsignedByte()
                        | (((RandomAccessFile) pathTracker.file).readUnsignedByte() << 8);
                // Each subfield is a two-letter id followed by a little-endian length; every
                // subfield other than "RA" is skipped whole.
                if (!"RA".equals(str)) {
                    ((RandomAccessFile) pathTracker.file).skipBytes(fieldLength);
                } else {
                    ((RandomAccessFile) pathTracker.file).skipBytes(2);
                    // The RA body is a 2-byte version, which is skipped, followed by the
                    // uncompressed chunk length, the chunk count, and then one 16-bit compressed
                    // size per chunk, all little-endian.
                    pathTracker.chunkSize = ((RandomAccessFile) pathTracker.file).readUnsignedByte()
                            | (((RandomAccessFile) pathTracker.file).readUnsignedByte() << 8);
                    int chunkCount = ((RandomAccessFile) pathTracker.file).readUnsignedByte()
                            | (((RandomAccessFile) pathTracker.file).readUnsignedByte() << 8);
                    int[] compressedSizes = new int[chunkCount];
                    for (int i2 = 0; i2 < chunkCount; i2++) {
                        compressedSizes[i2] = ((RandomAccessFile) pathTracker.file).readUnsignedByte()
                                | (((RandomAccessFile) pathTracker.file).readUnsignedByte() << 8);
                    }
                    long offsets = 0;
                    // Turns the compressed sizes into running start positions, plus one final end
                    // position; for example, sizes [100, 80, 120] become [0, 100, 180, 300].
                    for (int i4 = 0; i4 < chunkCount; i4++) {
                        int chunkSizes = compressedSizes[i4];
                        ((ArrayList) pathTracker.offsets).add(offsets);
                        offsets += (long) chunkSizes;
                    }
                    ((ArrayList) pathTracker.offsets).add(offsets);
                }
            }
            ((RandomAccessFile) pathTracker.file).seek(extraEnd);

            // Skip the optional file name.
            if ((flags & 8) != 0) {
                // File name and comment are NUL-terminated; readByte throws EOFException if the
                // NUL is never found.
                while (((RandomAccessFile) pathTracker.file).readByte() != 0) {
                }
            }

            // Skip the optional comment.
            if ((flags & 16) != 0) {
                while (((RandomAccessFile) pathTracker.file).readByte() != 0) {
                }
            }

            // Skip the optional header CRC.
            if ((flags & 2) != 0) {
                ((RandomAccessFile) pathTracker.file).skipBytes(2);
            }

            // The chunk positions so far are relative to the start of the compressed data, so each
            // one is shifted by dataStart to become an absolute file position.
            long dataStart = ((RandomAccessFile) pathTracker.file).getFilePointer();
            int chunkOffsetCount = ((ArrayList) pathTracker.offsets).size();
            for (int i5 = 0; i5 < chunkOffsetCount; i5++) {
                ArrayList arrayList = (ArrayList) pathTracker.offsets;
                arrayList.set(i5, ((Number) arrayList.get(i5)).longValue() + dataStart);
            }

            // Requires both a chunk length and at least one chunk; an extra field with no RA
            // subfield ends up here too.
            if (pathTracker.chunkSize <= 0 || ((ArrayList) pathTracker.offsets).size() <= 1) {
                throw new IllegalArgumentException("dictzip index missing");
            }
        } catch (IOException | RuntimeException e) {
            randomAccessFile2.close();
            throw e;
        }

        int chunkSize = pathTracker.chunkSize;
        try (RandomAccessFile raf = (RandomAccessFile) pathTracker.file) {
            // The bounds check treats every chunk as a full chunkSize of uncompressed data.
            long uncompressedLength = (long) chunkSize * (((ArrayList) pathTracker.offsets).size() - 1);
            if (offset > uncompressedLength - size) {
                throw new IOException("Dictionary entry out of range");
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(size);
            long j2 = offset;
            // For example, with chunkSize 1000 and offset 2500, reading starts in chunk 2 at byte
            // 500 of its inflated output.
            int chunk = (int) (j2 / chunkSize);
            int chunkStart = (int) (j2 % chunkSize);
            while (byteArrayOutputStream.size() < size && chunk < ((ArrayList) pathTracker.offsets).size() - 1) {
                ArrayList chunkOffsets = (ArrayList) pathTracker.offsets;
                int nextChunk = chunk + 1;
                long longValue = ((Number) chunkOffsets.get(nextChunk)).longValue();
                byte[] compressed = new byte[(int) (longValue - ((Number) chunkOffsets.get(chunk)).longValue())];
                raf.seek(((Number) chunkOffsets.get(chunk)).longValue());
                raf.readFully(compressed);
                byte[] inflated = new byte[chunkSize];
                // Each chunk is inflated on its own as raw deflate data with no zlib header, using
                // a fresh Inflater that is always ended so its native memory is freed.
                Inflater inflater = new Inflater(true);
                inflater.setInput(compressed);
                int inflatedLength;
                try {
                    inflatedLength = inflater.inflate(inflated);
                } finally {
                    inflater.end();
                }
                // Takes whatever the chunk yields past chunkStart, up to what is still missing;
                // for example, with chunkStart 500 and size 700, 500 bytes come from this chunk
                // and the next chunk starts at 0 and supplies the remaining 200.
                int count = Math.min(inflatedLength - chunkStart, size - byteArrayOutputStream.size());
                if (count > 0) {
                    byteArrayOutputStream.write(inflated, chunkStart, count);
                }
                chunkStart = 0;
                chunk = nextChunk;
            }
            // The result can be shorter than size if the chunks run out before enough bytes have
            // been read.
            return byteArrayOutputStream.toByteArray();
        }
    }
}
