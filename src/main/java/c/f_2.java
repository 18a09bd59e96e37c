package c;

import android.view.ViewGroup;

/** androidx.activity.compose.ComponentActivityKt: the layout params setContent gives a new ComposeView. */
public final class f_2 {
    public static final ViewGroup.LayoutParams a = new ViewGroup.LayoutParams(-2, -2);
}
