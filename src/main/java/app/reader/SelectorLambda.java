/*
 * Single Function1 class whose kind field picks one of ten small conversions. The cases format a
 * byte as hex, read a CssRule's specificity or order, take a regex match's text, pass a fixed
 * label to v0.r_2.d for a semantics receiver, create a ProgressFooterView or a TextView from a
 * Context, build a path-and-timestamp string for a File, read a Book's filePath, or do nothing for
 * a LinearLayout.
 */
package app.reader;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.catalog.Book;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorLambda implements Function1 {
    /**
     * Values 0 to 8 select a case; any other value falls through to the LinearLayout branch.
     */
    public final /* synthetic */ int kind;

    public SelectorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o1) {
        switch (this.kind) {
            case 0: {
                Object[] args = new Object[1];
                Byte value = (Byte) o1;
                args[0] = value;
                // Unboxing makes a null argument throw NullPointerException before formatting.
                // %02x pads to two lowercase digits, so 10 gives "0a", and -1 gives "ff" because
                // Formatter adds 256 to negative Byte values.
                value.byteValue();
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 1: {
                CssRule rule = (CssRule) o1;
                // Every typed branch from here on rejects a null argument with an exception
                // through Intrinsics.checkNotNullParameter before using it.
                Intrinsics.checkNotNullParameter(rule, "it");
                return rule.specificity;
            }
            case 2: {
                CssRule rule = (CssRule) o1;
                Intrinsics.checkNotNullParameter(rule, "it");
                return rule.order;
            }
            case 3: {
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) o1;
                Intrinsics.checkNotNullParameter(match, "it");
                return match.getValue();
            }
            case 4: {
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) o1;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                v0.r_2.d(receiver, "Sync Reading Position");
                return Unit.INSTANCE;
            }
            case 5: {
                Context context = (Context) o1;
                Intrinsics.checkNotNullParameter(context, "it");
                return new ProgressFooterView(context);
            }
            case 6: {
                Context context = (Context) o1;
                Intrinsics.checkNotNullParameter(context, "it");
                TextView view = new TextView(context);
                // setTextSize(float) interprets the value in scaled pixels.
                view.setTextSize(16f);
                return view;
            }
            case 7: {
                File file = (File) o1;
                Intrinsics.checkNotNullParameter(file, "it");
                // lastModified returns 0 when the file does not exist, so a missing file at /a/b
                // gives "/a/b:0".
                return file.getPath() + ":" + file.lastModified();
            }
            case 8: {
                Book book = (Book) o1;
                Intrinsics.checkNotNullParameter(book, "it");
                return book.filePath;
            }
            default:
                // An argument that is not a LinearLayout fails the cast. Otherwise this branch
                // only checks for null, then returns Unit and changes nothing.
                Intrinsics.checkNotNullParameter((LinearLayout) o1, "<this>");
                return Unit.INSTANCE;
        }
    }
}
