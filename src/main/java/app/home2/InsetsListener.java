package app.home2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavia.launcher.OpdsAccountActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Applies window insets to the view as padding and shows or hides rows as the insets change.
 */
public final class InsetsListener implements Y0.f_2 {
    public final ArrayList views;
    public final ArrayList textViews;

    public InsetsListener(ArrayList arrayList, ArrayList arrayList2) {
        this.views = arrayList;
        this.textViews = arrayList2;
    }

    @Override
    public final Y0.Q_2 b(View view, Y0.Q_2 windowInsetsCompat) {
        int i = OpdsAccountActivity.DEFAULT_INDEX;
        k2.h_2.e(view, "view");
        Y0.N_2 impl = windowInsetsCompat.a;
        T0.c_2 insets = impl.f(7);
        k2.h_2.d(insets, "getInsets(...)");
        // While the keyboard is shown, hide every row but the first and the text views
        boolean isVisible = impl.o(8);
        // The first entry of views is never hidden here; only the entries after it and the text
        // views are.
        Iterator it = X1.n_2.A0(1, this.views).iterator();
        while (it.hasNext()) {
            ((LinearLayout) it.next()).setVisibility(isVisible ? 8 : 0);
        }
        Iterator it2 = ((ArrayList) this.textViews).iterator();
        while (it2.hasNext()) {
            ((TextView) it2.next()).setVisibility(isVisible ? 8 : 0);
        }
        // Bottom padding takes the larger of the two bottom insets, so 48 and 800 give 800 and
        // content stays above the keyboard.
        view.setPadding(insets.a, insets.b, insets.c, Math.max(insets.d, impl.f(8).d));
        // The insets are returned as received.
        return windowInsetsCompat;
    }
}
