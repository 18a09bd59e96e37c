/*
 * Takes a start and an end character offset into the reader's text. The lookup path trims the
 * selection to its outer letters or digits and passes the word to the dictionary lookup. The
 * clipping path tidies the whitespace and rejects text over 4096 encoded bytes. It then adds a
 * JSON record to the clippings store under the store's lock and appends a plain-text entry to a
 * clippings file in external storage. Last it shows a toast, reapplies highlights and starts a
 * clipping sync. A failure while writing the file is caught and does not stop those last steps.
 */
package app.reader;

import android.os.Environment;
import android.widget.TextView;

import com.garsavia.launcher.reader.ReaderActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Acts on a text selection: mode 0 looks the selected word up, any other mode saves the selection as a clipping.
 */
public final class SelectionActionHandler implements j2.e_2 {
    public final int mode;
    public final ReaderActivity activity;

    public SelectionActionHandler(ReaderActivity readerActivity, int i8) {
        this.mode = i8;
        this.activity = readerActivity;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        try {
            switch (mode) {
                case 0: {
                    // obj and obj2 are the start and end offsets into the text view's text.
                    int i8 = ((Integer) obj).intValue();
                    int i9 = ((Integer) obj2).intValue();
                    TextView textView = this.activity.textView;
                    if (textView != null) {
                        String trimmed = s2.j_2.t0(textView.getText().subSequence(i8, i9).toString()).toString();
                        int length = trimmed.length() - 1;
                        boolean z = false;
                        int i10 = 0;
                        // strip non-alphanumeric characters from both ends
                        while (i10 <= length) {
                            // The start index moves forward to the first letter or digit, then the
                            // end index moves back to the last one. Example: "(word)," gives i10 =
                            // 1 and length = 4, leaving "word".
                            boolean isLetterOrDigit = Character.isLetterOrDigit(trimmed.charAt(!z ? i10 : length));
                            if (!z) {
                                if (isLetterOrDigit) {
                                    z = true;
                                } else {
                                    i10++;
                                }
                            } else if (isLetterOrDigit) {
                                break;
                            } else {
                                length--;
                            }
                        }
                        String word = s2.j_2.s0(64, trimmed.subSequence(i10, length + 1).toString());
                        // A selection with no letter or digit leaves i10 past length, so the word
                        // is empty and nothing is looked up.
                        if (word.length() == 0) {
                            return W1.o_2.a;
                        }
                        DictionaryLookupKt.launchDictionaryLookup(this.activity, word);
                        return W1.o_2.a;
                    }
                    k2.h_2.h("text");
                    throw null;
                }
                default: {
                    int i8 = ((Integer) obj).intValue();
                    int i9 = ((Integer) obj2).intValue();
                    EpubBook epubBook = this.activity.book;
                    if (epubBook != null) {
                        TextView textView2 = this.activity.textView;
                        if (textView2 != null) {
                            // Object replacement characters, as used for inline objects such as
                            // images, become spaces.
                            String collapsed = textView2.getText().subSequence(i8, i9).toString().replace('\ufffc', ' ');
                            k2.h_2.d(collapsed, "replace(...)");
                            // Runs of spaces, tabs and no-break spaces shrink to one space. Then
                            // line breaks, with any spaces around them, shrink to a single
                            // newline. Example: "a  b \n\n c" becomes "a b\nc".
                            Pattern spaces = Pattern.compile("[ \\t\\u00a0]+");
                            k2.h_2.d(spaces, "compile(...)");
                            collapsed = spaces.matcher(collapsed).replaceAll(" ");
                            k2.h_2.d(collapsed, "replaceAll(...)");
                            Pattern compile = Pattern.compile(" *\\n+ *");
                            k2.h_2.d(compile, "compile(...)");
                            String clipText = s2.j_2.t0(compile.matcher(collapsed).replaceAll("\n")).toString();
                            // An empty result saves nothing and returns without a toast.
                            if (clipText.length() != 0) {
                                byte[] bytes = clipText.getBytes(s2.a_2.a);
                                k2.h_2.d(bytes, "getBytes(...)");
                                // The 4096 cap counts encoded bytes, not characters, so text with
                                // multi-byte characters reaches it sooner.
                                if (bytes.length > 4096) {
                                    this.activity.showToast("Selection is too long to clip");
                                    return W1.o_2.a;
                                }
                                TextPositionIndex textPositionIndex = this.activity.locatorIndex;
                                ClippingStore clippingsStore = this.activity.getClippingsStore();
                                // The spine value is the entry of the book's resourcePaths list at
                                // the current chapter index, read as a number.
                                Object spineValue = epubBook.resourcePaths.get(this.activity.chapterIndex);
                                k2.h_2.d(spineValue, "get(...)");
                                int intValue = ((Number) spineValue).intValue();
                                String chapterTitle = this.activity.getChapterTitle();
                                // Start and end positions come from the locator index when one
                                // exists. They are stored only if both exist and end is greater
                                // than start.
                                Integer startPosition = textPositionIndex != null ? textPositionIndex.positionOf(i8) : null;
                                Integer endPosition = textPositionIndex != null ? textPositionIndex.positionOf(i9) : null;
                                // The record is built and the store rewritten while holding the
                                // store's monitor. The read of the current items and the write of
                                // the longer list therefore cannot interleave with another writer
                                // that locks the same store.
                                synchronized (clippingsStore) {
                                    k2.h_2.e(chapterTitle, "chapter");
                                    // The id is built from 16 bytes of SecureRandom output.
                                    byte[] bArr = new byte[16];
                                    new SecureRandom().nextBytes(bArr);
                                    // The page and word fields are constants: 0 for each, and 1
                                    // for pages. Spine, words, chapter, text and created_at vary
                                    // with the clipping.
                                    JSONObject jSONObject = new JSONObject().put("id", X1.l_2.i0(bArr, "", null, null, new SelectorLambda(0), 30)).put("spine", intValue).put("start_page", 0).put("end_page", 0).put("pages", 1).put("start_word", 0).put("end_word", 0);
                                    Pattern compile2 = Pattern.compile("\\s+");
                                    k2.h_2.d(compile2, "compile(...)");
                                    s2.j_2.h0(0);
                                    // The text is split on whitespace runs by hand. Each match
                                    // ends one piece and the tail after the last match is the
                                    // final piece; with no match the whole text is one piece.
                                    Matcher matcher = compile2.matcher(clipText);
                                    List list;
                                    if (!matcher.find()) {
                                        list = g0.c_2.Y(clipText.toString());
                                    } else {
                                        ArrayList arrayList = new ArrayList(10);
                                        int i10 = 0;
                                        do {
                                            arrayList.add(clipText.subSequence(i10, matcher.start()).toString());
                                            i10 = matcher.end();
                                        } while (matcher.find());
                                        arrayList.add(clipText.subSequence(i10, clipText.length()).toString());
                                        list = arrayList;
                                    }
                                    int i11 = 0;
                                    // Empty pieces, as when the text starts with whitespace, are
                                    // not counted. Example: "one two  three" splits into three
                                    // pieces and counts 3.
                                    if (!list.isEmpty()) {
                                        Iterator it = list.iterator();
                                        i11 = 0;
                                        while (it.hasNext()) {
                                            if (((String) it.next()).length() > 0 && (i11 = i11 + 1) < 0) {
                                                throw new ArithmeticException("Count overflow has happened.");
                                            }
                                        }
                                    }
                                    // created_at is in whole seconds since the epoch.
                                    JSONObject put = jSONObject.put("words", i11).put("chapter", s2.j_2.s0(47, chapterTitle)).put("text", clipText).put("created_at", System.currentTimeMillis() / 1000).put("layout_signature", 0).put("revision", 0).put("pending", true);
                                    if (startPosition != null && endPosition != null && endPosition.intValue() > startPosition.intValue()) {
                                        put.put("start_offset", startPosition.intValue()).put("end_offset", endPosition.intValue());
                                    }
                                    // The store is written with a list built from its current
                                    // items and the new record, and with its existing deleted
                                    // list.
                                    clippingsStore.write(X1.n_2.N0(clippingsStore.getItems(), put), clippingsStore.getDeleted());
                                    k2.h_2.b(put);
                                }
                                String title = epubBook.title;
                                k2.h_2.d(title, "title");
                                String author = epubBook.author;
                                k2.h_2.d(author, "author");
                                String chapterTitle2 = this.activity.getChapterTitle();
                                // The page number in the file entry is the top line index in paged
                                // mode, or in scroll mode the scroll offset divided by the scroll
                                // step, printed counting from 1. Example: scroll Y 2400 with a
                                // step of 800 gives "Page 4".
                                int topLineIndex = this.activity.isPagedMode() ? this.activity.getTopLineIndex() : this.activity.scrollView.getScrollY() / this.activity.getScrollStep();
                                k2.h_2.e(chapterTitle2, "chapter");
                                // append the clipping to the Kindle-style clippings file
                                Object result;
                                try {
                                    // The date uses the US locale, so month and weekday names do
                                    // not follow the device language.
                                    String format = new SimpleDateFormat("EEEE, MMMM d, yyyy, hh:mm a", Locale.US).format(new Date());
                                    StringBuilder sb = new StringBuilder("- Your Highlight on Page ");
                                    sb.append(topLineIndex + 1);
                                    if (chapterTitle2.length() > 0) {
                                        sb.append(" | ".concat(chapterTitle2));
                                    }
                                    sb.append(" | Added on ".concat(format));
                                    String sb2 = sb.toString();
                                    Charset charsets = s2.a_2.a;
                                    byte[] bytes2 = clipText.getBytes(charsets);
                                    k2.h_2.d(bytes2, "getBytes(...)");
                                    // The file copy is cut to the first 2000 encoded bytes. The
                                    // cut can split a multi-byte character, which decodes to
                                    // U+FFFD, and that character is passed with the cut string to
                                    // s2.j_2.v0.
                                    if (bytes2.length > 2000) {
                                        clipText = s2.j_2.v0(new String(bytes2, 0, 2000, charsets), '\ufffd');
                                    }
                                    // The file is opened in append mode at the root of external
                                    // storage. Each entry is the title with the author, the
                                    // metadata line, a blank line, the text and a line of equals
                                    // signs.
                                    File file = new File(Environment.getExternalStorageDirectory(), "My Clippings.txt");
                                    String str = title + " (" + author + ")\n" + sb2 + "\n\n" + clipText + "\n==========\n";
                                    k2.h_2.e(str, "text");
                                    FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                                    try {
                                        h2.j_2.c0(fileOutputStream, str, charsets);
                                    } catch (Throwable th) {
                                        H2.g_2.A(fileOutputStream, th);
                                        throw th;
                                    }
                                    H2.g_2.A(fileOutputStream, null);
                                    result = W1.o_2.a;
                                } catch (Throwable th3) {
                                    // Any failure while formatting or writing the file is caught
                                    // here and kept in result, so the toast, highlight refresh and
                                    // sync below still run.
                                    result = a.a_2.C(th3);
                                }
                                boolean z = result instanceof kotlin.Result.Failure;
                                // These steps run after both writes, whether or not the file
                                // append failed.
                                this.activity.showToast("Clipping saved");
                                this.activity.applyHighlights();
                                this.activity.syncClippings(false);
                                return W1.o_2.a;
                            }
                        } else {
                            k2.h_2.h("text");
                            throw null;
                        }
                    }
                    // Reached when no book is loaded or the cleaned text is empty; nothing is
                    // saved.
                    return W1.o_2.a;
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable escaping either path is rethrown as itself, not wrapped, through the
            // helper below.
            throw rethrowUnchecked(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown; the return
        // type only lets callers write "throw".
        throw (T) thrown;
    }
}
