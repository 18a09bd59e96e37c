/*
 * Wraps Toast.makeText so a text toast takes one call.
 */
package app.widget;

import android.content.Context;
import android.widget.Toast;

// Shows a short toast
public final class Toasts {
    public static void show(Context context, String text) { Toast.makeText(context, text, 0).show(); }
}
