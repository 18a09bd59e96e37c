package app.home2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.opds.SyncClient;

/**
 * Pads the account screen by the system bars and the keyboard. While the keyboard shows, the logo,
 * its spacer, the tagline, the note and the server row are hidden so the form stays in view.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final TextView statusText;
    public final ImageView logoView;
    public final View spacer;
    public final TextView tagline;
    public final TextView note;
    public final SyncClient client;
    public final LinearLayout changeServerRow;
    public int serverRowVisibility = -1;

    public InsetsPaddingListener(TextView statusText, ImageView logoView, View spacer, TextView tagline, TextView note, SyncClient client, LinearLayout changeServerRow) {
        this.statusText = statusText;
        this.logoView = logoView;
        this.spacer = spacer;
        this.tagline = tagline;
        this.note = note;
        this.client = client;
        this.changeServerRow = changeServerRow;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 7 is statusBars | navigationBars | captionBar, 8 is ime.
        Insets bars = insets.getInsets(7);
        boolean keyboard = insets.isVisible(8);
        int visibility = keyboard ? 8 : 0;
        this.logoView.setVisibility(visibility);
        this.spacer.setVisibility(visibility);
        this.tagline.setVisibility(visibility);
        this.note.setVisibility(visibility);
        // The server row comes back as onCreate left it: the connected view never shows it.
        if (this.serverRowVisibility == -1) {
            this.serverRowVisibility = this.changeServerRow.getVisibility();
        }
        this.changeServerRow.setVisibility(keyboard ? 8 : this.serverRowVisibility);
        this.statusText.setMaxLines(keyboard ? 2 : 4);
        view.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, insets.getInsets(8).bottom));
        return insets;
    }
}
