/*
 * Applies window insets to a form layout. While the keyboard inset is visible, it hides the views
 * it walks from the views list and every text view. It pads the root view by the system-bar insets
 * and raises the bottom padding to the keyboard height when that is larger.
 */
package app.home2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.garsavia.launcher.OpdsAccountActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final ArrayList views;
    public final ArrayList textViews;

    public InsetsListener(ArrayList arrayList, ArrayList arrayList2) {
        this.views = arrayList;
        this.textViews = arrayList2;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = OpdsAccountActivity.DEFAULT_INDEX;
        k2.h_2.e(view, "view");
        WindowInsetsCompat impl = windowInsetsCompat;
        // 7 combines the status bar, navigation bar and caption bar types (1 | 2 | 4); 8 is the
        // IME type.
        Insets insets = impl.getInsets(7);
        k2.h_2.d(insets, "getInsets(...)");
        // While the keyboard is shown, hide every row but the first and the text views
        boolean isVisible = impl.isVisible(8);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so hidden rows take no space while the
        // keyboard is up.
        Iterator it = X1.n_2.A0(1, this.views).iterator();
        while (it.hasNext()) {
            ((LinearLayout) it.next()).setVisibility(isVisible ? 8 : 0);
        }
        Iterator it2 = ((ArrayList) this.textViews).iterator();
        while (it2.hasNext()) {
            ((TextView) it2.next()).setVisibility(isVisible ? 8 : 0);
        }
        // Example: a bottom system inset of 48 with a keyboard inset of 800 gives bottom padding
        // 800; with the keyboard hidden its inset is 0, so 48 is used.
        view.setPadding(insets.left, insets.top, insets.right, Math.max(insets.bottom, impl.getInsets(8).bottom));
        return windowInsetsCompat;
    }
}
