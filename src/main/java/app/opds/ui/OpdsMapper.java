/*
 * A single Kotlin Function1 whose kind, fixed in the constructor, picks one of many small
 * conversions. Depending on kind, invoke does one of several things: it turns navigation targets,
 * app entries and home entries into string keys, tests zip entry names and directories,
 * URL-encodes key/value pairs as query fragments, reads chapter and offset numbers from JSON, or
 * formats a byte as hex. Each branch casts its argument to the type it expects, so a mismatched
 * argument fails with ClassCastException. Every exception thrown inside is passed on unchanged by
 * sneakyThrow.
 */
package app.opds.ui;

import app.catalog.AppInfo;

import app.catalog.NavTarget;

import app.home.HomeEntry;

import app.opds.KindleLibbyScanner;

import java.io.File;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class OpdsMapper implements Function1 {
    public final int kind;

    public OpdsMapper(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            switch (this.kind) {
                case 0: {
                    NavTarget target = (NavTarget) p0;
                    // Cases 0 and 5 give the same result, "menu:" followed by the target's kind in
                    // string form.
                    return "menu:" + target.kind;
                }
                case 1: {
                    AppInfo app = (AppInfo) p0;
                    // Cases 1 and 6 match; an app with package a.b and activity a.b.Main yields
                    // "a.b/a.b.Main".
                    return app.packageName + "/" + app.activityName;
                }
                case 2: {
                    kotlin.text.MatchResult match = (kotlin.text.MatchResult) p0;
                    // Reads capture group 1, so the regex behind the match needs at least one
                    // group or get(1) throws IndexOutOfBoundsException.
                    List parts = s2.j_2.j0(s2.j_2.w0((String) match.getGroupValues().get(1), '?', '&', '+', '#', '/',
                            '.', ';'), new char[]{','});
                    return new X1.m_2(1, parts);
                }
                case 3: {
                    String value = (String) p0;
                    String trimmed = s2.j_2.g0(s2.j_2.g0(value, "?"), "*");
                    return s2.j_2.p0(trimmed, ':', trimmed);
                }
                case 4: {
                    String param = (String) p0;
                    // OpenSearch template parameters that are filled in automatically
                    return !X1.o_2.q0(new String[]{"count", "startIndex", "startPage", "language", "inputEncoding",
                            "outputEncoding"}).contains(param);
                }
                case 5: {
                    NavTarget target = (NavTarget) p0;
                    return "menu:" + target.kind;
                }
                case 6: {
                    AppInfo app = (AppInfo) p0;
                    return app.packageName + "/" + app.activityName;
                }
                case 7: {
                    HomeEntry entry = (HomeEntry) p0;
                    return entry.key();
                }
                case 8: {
                    String value = (String) p0;
                    return value;
                }
                case 9: {
                    androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) p0;
                    v0.r_2.d(semantics, "Loading Reading Stats");
                    return Unit.INSTANCE;
                }
                case 13:
                case 15:
                case 19:
                    // Yields the entry's full path inside the archive as stored, e.g.
                    // "OEBPS/cover.jpg"; cases 13, 15 and 19 share this.
                    return ((ZipEntry) p0).getName();
                case 14: {
                    String name = (String) p0;
                    return s2.q_2.G(name, "/META-INF/container.xml", true);
                }
                case 16: {
                    String name = (String) p0;
                    // Locale.ROOT keeps lower-casing independent of the device language, so
                    // "COVER.JPG" becomes "cover.jpg" even under a Turkish locale.
                    String lower = name.toLowerCase(Locale.ROOT);
                    return (s2.q_2.G(lower, ".jpg", false) || s2.q_2.G(lower, ".jpeg", false)
                            || s2.q_2.G(lower, ".png", false)) && s2.j_2.O(lower, "cover", false);
                }
                case 18: {
                    File file = (File) p0;
                    boolean matches = false;
                    // Plain files return false without their name being checked, and matches()
                    // needs the whole directory name to fit ASIN_PATTERN, not just part of it.
                    if (file.isDirectory()) {
                        String name = file.getName();
                        if (KindleLibbyScanner.ASIN_PATTERN.toPattern().matcher(name).matches()) {
                            matches = true;
                        }
                    }
                    return matches;
                }
                case 20: {
                    String name = (String) p0;
                    // Non-blank entries that are not directories
                    return !s2.j_2.Z(name) && !s2.q_2.G(name, "/", false);
                }
                case 22: {
                    Map.Entry entry = (Map.Entry) p0;
                    // URLEncoder turns spaces into + and escapes reserved characters, so key "q"
                    // with value "a b&c" becomes "q=a+b%26c".
                    return URLEncoder.encode((String) entry.getKey(), "UTF-8") + "="
                            + URLEncoder.encode((String) entry.getValue(), "UTF-8");
                }
                case 23: {
                    W1.h_2 pair = (W1.h_2) p0;
                    // Same key=value form as case 22, taken from the pair's d and e fields, which
                    // must both be Strings.
                    return URLEncoder.encode((String) pair.d, "UTF-8") + "="
                            + URLEncoder.encode((String) pair.e, "UTF-8");
                }
                case 24:
                    return ((NavTarget) p0).kind;
                case 27: {
                    JSONObject jSONObject = (JSONObject) p0;
                    // optInt yields 0 when "chapter" is missing, so a missing value cannot be told
                    // apart from chapter 0; the same holds for "offset" in case 28.
                    return jSONObject.optInt("chapter");
                }
                case 28: {
                    JSONObject jSONObject = (JSONObject) p0;
                    return jSONObject.optInt("offset");
                }
                case 10:
                case 11:
                case 12:
                case 17:
                case 21:
                case 25:
                case 26:
                default: {
                    // Two-digit lower-case hex of a single byte
                    Byte value = (Byte) p0;
                    // A negative byte prints in unsigned form, e.g. 10 gives "0a" and -1 gives
                    // "ff"; kinds 10, 11, 12, 17, 21, 25, 26 and any unlisted value land here.
                    return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so the throw only satisfies the compiler; a
            // ClassCastException from a wrong argument type also leaves here unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (from URLEncoder) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
