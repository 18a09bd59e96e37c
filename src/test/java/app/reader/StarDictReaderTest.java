/*
 * Builds small StarDict dictionaries on disk and checks that the reader's lookup code finds words
 * in them, both in plain .dict files and in dictzip-compressed .dict.dz files. The static
 * dictionary helper is also called from ReaderPanelsTest. It writes the .ifo header, then an index
 * sorted case-insensitively that holds each word's offset and length, then the data. The tests
 * read these through ReaderUtils, JsonFileLoader and StarDictReader, using word forms from
 * ReaderUtils.getWordForms.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.Deflater;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarDictReaderTest {

    /** Writes name.ifo, name.idx and name.dict (or name.dict.dz, in dictzip chunks of 16 bytes). */
    static File dictionary(File dir, String name, Map<String, String> words, String sameTypeSequence, boolean dictzip) throws Exception {
        dir.mkdirs();
        // Sorting ignores case, so the index order is apple, city, Zebra. Keys that differ only in
        // case collapse into one entry, and wordcount counts them once.
        TreeMap<String, String> sorted = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        sorted.putAll(words);
        ByteArrayOutputStream idx = new ByteArrayOutputStream();
        ByteArrayOutputStream dict = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            byte[] data = e.getValue().getBytes(StandardCharsets.UTF_8);
            idx.write(e.getKey().getBytes(StandardCharsets.UTF_8));
            idx.write(0);
            // Each index record is the UTF-8 word, a zero byte, and two big-endian ints: the
            // offset into the uncompressed data and the length. For apple, "a fruit", these are 0
            // and 7; city then follows at offset 7 with length 12.
            idx.write(ByteBuffer.allocate(8).putInt(dict.size()).putInt(data.length).array());
            dict.write(data);
        }
        File base = new File(dir, name);
        Files.write(new File(dir, name + ".ifo").toPath(), ("StarDict's dict ifo file\nversion=2.4.2\nwordcount=" + sorted.size()
                + "\nbookname=" + name + (sameTypeSequence != null ? "\nsametypesequence=" + sameTypeSequence : "") + "\n").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, name + ".idx").toPath(), idx.toByteArray());
        byte[] plain = dict.toByteArray();
        // In the plain case, the returned base path has no extension, the same as in the dictzip
        // case.
        if (!dictzip) {
            Files.write(new File(dir, name + ".dict").toPath(), plain);
            return base;
        }
        int chunk = 16;
        // Rounds up: 40 bytes of data give 3 chunks of 16, the last holding 8 bytes.
        int count = (plain.length + chunk - 1) / chunk;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            // Each chunk is deflated raw (nowrap) and finished on its own, so a reader can inflate
            // any single chunk without the ones before it.
            Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
            deflater.setInput(plain, i * chunk, Math.min(chunk, plain.length - i * chunk));
            deflater.finish();
            // At most 16 input bytes, so a single deflate call fits the whole compressed chunk in
            // 256 bytes.
            byte[] buf = new byte[256];
            int n = deflater.deflate(buf);
            deflater.end();
            body.write(buf, 0, n);
            sizes[i] = n;
        }
        ByteArrayOutputStream dz = new ByteArrayOutputStream();
        dz.write(new byte[]{31, -117, 8, 4, 0, 0, 0, 0, 0, 3});
        // The extra field is 4 bytes for the "RA" id and its length, 6 for version, chunk length
        // and count, and 2 per chunk size; with 3 chunks that is 16, and the subfield length below
        // is 12.
        int extra = 4 + 6 + 2 * count;
        dz.write(extra & 255);
        dz.write(extra >> 8);
        dz.write('R');
        dz.write('A');
        int len = 6 + 2 * count;
        // All header numbers are written as 16-bit little-endian values: low byte first, then the
        // high byte.
        for (int v : new int[]{len, 1, chunk, count}) {
            dz.write(v & 255);
            dz.write(v >> 8);
        }
        // The per-chunk compressed sizes let a reader add up the offset of any chunk within the
        // body.
        for (int s : sizes) {
            dz.write(s & 255);
            dz.write(s >> 8);
        }
        dz.write(body.toByteArray());
        dz.write(new byte[8]);
        Files.write(new File(dir, name + ".dict.dz").toPath(), dz.toByteArray());
        return base;
    }

    @Test
    public void looksUpAWordThroughItsFormsInADictionaryOfTheDictionariesFolder() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File folder = new File(ReaderUtils.getDictionariesDir(context), "english");
        dictionary(folder, "en", Map.of("city", "a large town", "apple", "a fruit", "Zebra", "a striped animal"), "m", false);
        // A folder without the .dict next to its index is not listed
        new File(ReaderUtils.getDictionariesDir(context), "broken").mkdirs();
        Files.write(new File(ReaderUtils.getDictionariesDir(context), "broken/x.idx").toPath(), new byte[0]);

        // Dictionaries are keyed by folder name and map to the base file path without extension;
        // the broken folder is not among them.
        Map dictionaries = ReaderUtils.listDictionaries(context);
        assertEquals(1, dictionaries.size());
        File base = (File) dictionaries.get("english");
        assertEquals(new File(folder, "en"), base);

        // "Cities" is tried as Cities, cities, citie, citi and city, so the entry is found
        WordDefinition found = (WordDefinition) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new JsonFileLoader(base, "Cities", null));
        assertEquals("a large town", found.definition);
        // The entries have type m, plain text, so the result is not marked primary.
        assertFalse(found.primary);
        // Lower-case "zebra" still finds the entry stored as "Zebra".
        assertEquals("a striped animal", new StarDictReader(base).lookup(ReaderUtils.getWordForms("zebra")).definition);
        // A word with no matching form gives null rather than an empty definition.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new JsonFileLoader(base, "pear", null)));
    }

    @Test
    public void readsDictzipChunksAndTypedFieldsWithoutASameTypeSequence() throws Exception {
        File dir = Files.createTempDirectory("dz").toFile();
        // Without sametypesequence every field starts with its type: h is markup, and the
        // upper-case W carries a size and is skipped
        String typed = "hThe <b>definition</b> spans several chunks of the dictzip file\0W\0\0\0\2xy";
        // Written with dictzip on, so the long typed definition crosses several 16-byte chunks;
        // "alpha" carries its own m type byte and terminator.
        File base = dictionary(dir, "dz", Map.of("alpha", "mfirst\0", "word", typed), null, true);
        StarDictReader reader = new StarDictReader(base);
        // Only the h field's text comes back, without its type byte or terminator; the W field
        // that follows is skipped using its 4-byte size of 2, which covers "xy".
        assertEquals("The <b>definition</b> spans several chunks of the dictzip file", reader.lookup(ReaderUtils.getWordForms("Word")).definition);
        assertEquals("first", reader.lookup(ReaderUtils.getWordForms("alpha")).definition);

        // A markup sametypesequence marks the definition as HTML
        File html = dictionary(new File(dir, "h"), "h", Map.of("word", "<i>x</i>"), "h", false);
        assertTrue(new StarDictReader(html).lookup(ReaderUtils.getWordForms("word")).primary);
    }
}
