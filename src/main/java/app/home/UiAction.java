/*
 * Groups ten small one-argument actions behind a single Function1, chosen by kind, and each reads
 * its own type from the stored target. The actions reset a shared float, start an app widget host,
 * set semantics text, add header buttons, pair a file with a scanned value, expand a URI template
 * expression against a map, and build a reading-position SeekBar. The target's runtime type must
 * match the kind, or the cast throws ClassCastException. Cases 0, 2, 3, 4 and 8 return Unit; case
 * 1 returns a DisposeAction, case 5 a Pair, case 7 a String and the default a SeekBar.
 */
package app.home;

import android.appwidget.AppWidgetHost;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.catalog.ui.ComposeHelpers;
import app.home2.PermissionSetupAction;
import app.opds.KindleLibbyScanner;
import app.opds.OpdsCatalogParser;
import app.reader.ReaderAction;
import app.reader.SeekBarListener;
import app.reader.VolumeKeyListener;
import app.update.ViewTask;
import app.ui2.NativeScreenHeader;
import com.garsavia.launcher.PermissionSetupActivity;
import com.garsavia.launcher.reader.ReaderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;

public final class UiAction implements Function1 {

    public final int kind;
    public final Object target;

    public UiAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.geometry.Offset change = (androidx.compose.ui.geometry.Offset) obj;
                ((Ref.FloatRef) target).element = 0.0F;
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((E.L_2) obj, "$this$DisposableEffect");
                AppWidgetHost host = (AppWidgetHost) target;
                // Listening starts when the effect is entered. The returned DisposeAction, built
                // with kind 0 around the same host, is the object handed back to the effect's
                // caller.
                host.startListening();
                return new DisposeAction(0, host);
            }
            case 2: {
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                // The target must be a String here; case 3 makes the same call with text built
                // from the HomeEntry's label instead.
                v0.r_2.d(receiver, (String) target);
                return unit;
            }
            case 3: {
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                v0.r_2.d(receiver, "Change Icon for " + ((HomeEntry) target).getLabel());
                return unit;
            }
            case 4: {
                LinearLayout layout = (LinearLayout) obj;
                Intrinsics.checkNotNullParameter(layout, "$this$nativeScreenHeader");
                PermissionSetupActivity activity = (PermissionSetupActivity) target;
                // The skip button's handler is a PermissionSetupAction of kind 3 bound to the same
                // activity.
                NativeScreenHeader.addSkipButton(layout, new PermissionSetupAction(activity, 3));
                return unit;
            }
            case 5: {
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                String name = file.getName();
                // The Pair holds the bare file name, without its path, and the Long from
                // KindleLibbyScanner.latestModified called with 2 as its second argument.
                Long value = KindleLibbyScanner.latestModified(file, 2);
                return new Pair(name, value);
            }
            case 6: {
                int index = (Integer) obj;
                return null; // cut until OpdsCatalogParser.fromJson (OpdsParser.kt pickLocalizedString) is reachable: OpdsCatalogParser.fromJson(((JSONArray) target).opt(index))
            }
            case 7: {
                // Expands one URI template expression with the values from the map.
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) obj;
                Intrinsics.checkNotNullParameter(match, "match");
                String expression = (String) match.getGroupValues().get(1);
                Intrinsics.checkNotNullParameter(expression, "<this>");
                Character operator;
                // An empty expression has no operator. A first character that fails the check
                // against ?&+#/;. also counts as no operator, and then the whole expression is
                // split into variable specs.
                if (expression.length() == 0) {
                    operator = null;
                } else {
                    operator = expression.charAt(0);
                }
                if (operator == null || !s2.j_2.P("?&+#/;.", operator)) {
                    operator = null;
                }
                Iterable variables = s2.j_2.j0(operator != null ? s2.j_2.Q(1, expression) : expression, new char[]{','});
                ArrayList list = new ArrayList<>();
                Iterator iterator = variables.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    String empty = "";
                    if (!hasNext) {
                        // Assembly by operator. With no parts the result is the empty string. For
                        // ? and & it is the operator followed by X1.n_2.I0(list, "&", ...). For /,
                        // . and ; it is the operator followed by I0 called with the operator
                        // string. For # it is "#" followed by I0 with ",". For + or no operator it
                        // is I0 with "," alone.
                        return !list.isEmpty()
                                ? (operator == null || operator.charValue() != '?')
                                && (operator == null || operator.charValue() != '&')
                                ? (operator == null || operator.charValue() != '/')
                                && (operator == null || operator.charValue() != '.')
                                && (operator == null || operator.charValue() != ';')
                                ? operator == null || operator.charValue() != '#'
                                ? X1.n_2.I0(list, ",", null, null, null, 62)
                                : "#".concat(X1.n_2.I0(list, ",", null, null, null, 62))
                                : operator.charValue()
                                + X1.n_2.I0(list, operator.toString(), null, null, null, 62)
                                : operator.charValue() + X1.n_2.I0(list, "&", null, null, null, 62) : empty;
                    }
                    String spec = (String) iterator.next();
                    String bare = s2.j_2.g0(s2.j_2.g0(spec, "?"), "*");
                    Pattern lengthPattern = Pattern.compile(":\\d+$");
                    Intrinsics.checkNotNullExpressionValue(lengthPattern, "compile(...)");
                    String variableName = lengthPattern.matcher(bare).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(variableName, "replaceAll(...)");
                    String key = s2.j_2.o0(variableName, ':', variableName);
                    // A variable missing from the map leaves encoded null and adds nothing to the
                    // list. If every variable is missing, the expression expands to the empty
                    // string.
                    String value = (String) ((LinkedHashMap) target).get(key);
                    String encoded;
                    if (value == null) {
                        encoded = null;
                    } else {
                        // The :digits suffix is read from the raw spec. For title:3, the digits 3
                        // are parsed by s2.q_2.M and, if that yields a number, handed to s2.j_2.s0
                        // together with the value.
                        Pattern prefixPattern = Pattern.compile(":(\\d+)$");
                        Intrinsics.checkNotNullExpressionValue(prefixPattern, "compile(...)");
                        Matcher matcher = prefixPattern.matcher(spec);
                        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                        kotlin.text.MatchResult prefixMatch = ComposeHelpers.findMatch(matcher, 0, spec);
                        String digits;
                        Integer maxLength;
                        if (prefixMatch != null && (digits = (String) prefixMatch.getGroupValues().get(1)) != null) {
                            maxLength = s2.q_2.M(digits);
                        } else {
                            maxLength = null;
                        }
                        if (maxLength != null) {
                            value = s2.j_2.s0(maxLength, value);
                        }
                        // Only + and # take the reserved branch; every other operator, and no
                        // operator, uses plain percentEncode.
                        if ((operator == null || operator.charValue() != '+')
                                && (operator == null || operator.charValue() != '#')) {
                            encoded = OpdsCatalogParser.percentEncode(value);
                        } else {
                            // Reserved expansion leaves reserved characters unencoded.
                            encoded = OpdsCatalogParser.percentEncode(value);
                            // The bound 18 is the length of the reserved-character string, so
                            // there is one pass per character. Each pass hands s2.q_2.K the
                            // encoded text, percentEncode of that character, and the character
                            // itself.
                            for (int i = 0; i < 18; i++) {
                                char reserved = ":/?#[]@!$&'()*+,;=".charAt(i);
                                encoded = s2.q_2.K(encoded, OpdsCatalogParser.percentEncode(String.valueOf(reserved)), String.valueOf(reserved));
                            }
                        }
                        // ?, & and ; emit name=value parts using the percent-encoded variableName,
                        // which has its :digits suffix already removed. For ?q with q set, the
                        // part is percentEncode("q") + "=" + the encoded value, and the result
                        // starts with ?.
                        if (operator != null && operator.charValue() == '?'
                                || operator != null && operator.charValue() == '&'
                                || operator != null && operator.charValue() == ';') {
                            encoded = OpdsCatalogParser.percentEncode(variableName) + "=" + encoded;
                        }
                    }
                    if (encoded != null) {
                        list.add(encoded);
                    }
                }
            }
            case 8: {
                LinearLayout layout = (LinearLayout) obj;
                Intrinsics.checkNotNullParameter(layout, "$this$nativeScreenHeader");
                ReaderActivity activity = (ReaderActivity) target;
                // Both header icons are added to the layout and kept on the activity in
                // footnotesButton and bookmarkButton. Each gets its own ReaderAction, of kind 2
                // and 3.
                activity.footnotesButton = ReaderActivity.addHeaderIcon(2130968615, layout, activity, new ReaderAction(activity, 2), "Footnotes");
                activity.bookmarkButton = ReaderActivity.addHeaderIcon(2130968591, layout, activity, new ReaderAction(activity, 3),
                        "Bookmark Page");
                return unit;
            }
            default: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                // Builds the reading-position slider: a range of 0 to 100, one step per key press,
                // and focusable in touch mode so key input can reach it.
                SeekBar bar = new SeekBar(context);
                bar.setMax(100);
                bar.setContentDescription("Reading Position");
                bar.setKeyProgressIncrement(1);
                bar.setFocusableInTouchMode(true);
                E.j0_2 state = (E.j0_2) target;
                // The same target state object is given to this key listener and to the change
                // listener set further down.
                bar.setOnKeyListener(new VolumeKeyListener(state));
                // View.post queues ViewTask kind 12 on the bar's message queue, so it runs after
                // this call returns rather than immediately.
                bar.post(new ViewTask(bar, 12));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(0);
                drawable.setColor(-16777216);
                float density = bar.getResources().getDisplayMetrics().density;
                // The thumb is 14 by 24 density-independent pixels, scaled by display density and
                // truncated to int: 21 by 36 px at density 1.5, and 28 by 48 px at density 2.0.
                drawable.setSize((int) (14 * density), (int) (24 * density));
                bar.setThumb(drawable);
                bar.setOnSeekBarChangeListener(new SeekBarListener(state));
                return bar;
            }
        }
    }
}
