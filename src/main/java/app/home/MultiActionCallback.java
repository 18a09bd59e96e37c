/*
 * Two-argument callback whose branch is picked by variant, with captured cast to a Context, a
 * float accumulator, a text holder or a CssSpanBuilder. The branches launch an item, add up
 * pointer drag, format download progress, or test whether a node keeps its white space. Only the
 * white-space test returns something other than W1.o_2.a.
 */
package app.home;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.reader.CssSpanBuilder;
import app.reader.ElementNode;
import app.update.AndroidUtils;

public final class MultiActionCallback implements j2.e_2 {
    public final int variant;
    public final Object captured;

    public MultiActionCallback(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }

    public final Object k(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                Context context = (Context) this.captured;
                LaunchAction launchAction = new LaunchAction(context, str, str2, 2);
                Activity activity;
                // The LaunchAction goes through AndroidUtils.flashScreen only when the context is
                // an Activity; for any other Context, c() is called on it directly.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    AndroidUtils.flashScreen(activity, launchAction);
                } else {
                    launchAction.c();
                }
                break;
            case 1:
                androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
                float delta = ((Float) obj2).floatValue();
                // The change is consumed before its delta is added to the running total held in
                // captured.
                change.consume();
                ((kotlin.jvm.internal.Ref.FloatRef) this.captured).element += delta;
                break;
            case 2:
                // Integer division truncates. For example, 512000 of 1024000 bytes shows 50%,
                // while a total of 0 or less with 512000 received shows 500 KB, and 1023 bytes
                // shows 0 KB.
                long downloaded = ((Long) obj).longValue();
                long total = ((Long) obj2).longValue();
                // Percentage when the total size is known, otherwise kilobytes received
                ((E.f0_2) this.captured).setValue("Downloading… " + (total > 0 ? (downloaded * 100) / total + "%" : downloaded / 1024 + " KB"));
                break;
            default:
                List list = (List) obj;
                int index = ((Integer) obj2).intValue();
                CssSpanBuilder builder = (CssSpanBuilder) this.captured;
                // Returns true only when builder is non-null, white space is flagged on the
                // builder or found through s2.j_2.O in the indexed node's style, and the collected
                // white-space value is pre, pre-wrap or break-spaces. Because && stops early,
                // collectStyles runs only after the first two checks pass.
                return Boolean.valueOf(builder != null
                        && (builder.hasWhiteSpace || s2.j_2.O(((ElementNode) list.get(index)).style, "white-space", false))
                        && X1.n_2.y0(X1.o_2.q0(new String[]{"pre", "pre-wrap", "break-spaces"}), builder.collectStyles(list, index, false).get("white-space")));
        }
        return W1.o_2.a;
    }
}
