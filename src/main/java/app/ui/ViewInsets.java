/*
 * Static forward to ViewCompat.setOnApplyWindowInsetsListener, so window insets dispatched to the
 * view go through the given listener.
 */
package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

// androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener
public final class ViewInsets {
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) { ViewCompat.setOnApplyWindowInsetsListener(view, listener); }
}
