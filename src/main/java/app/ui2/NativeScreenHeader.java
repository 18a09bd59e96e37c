/*
 * Builds a screen's native header views in code. createTopBar stacks a fixed-height row above an
 * optional divider. The row holds an optional back button, a one-line title that takes the spare
 * width, and whatever the actions callback adds. addSkipButton appends a borderless text button to
 * a given row. All sizes are given in dp and go through dpToPx or layoutDpToPx, which multiply by
 * the display density and truncate.
 */
package app.ui2;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ProfileInstallerManager;
import app.home2.ClickAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** The native (non-Compose) screen header of the setup and account screens, moved out of UiHelpers. */
public final class NativeScreenHeader {

    /**
     * Adds the button as the last child of the given row with a fixed 48 dp height and returns it.
     */
    public static final Button addSkipButton(LinearLayout linearLayout, Function0 function0) {
        Intrinsics.checkNotNullParameter(linearLayout, "<this>");
        Button button = new Button(linearLayout.getContext());
        button.setText("Skip");
        button.setTextSize(14.0f);
        button.setAllCaps(false);
        button.setBackground(null);
        // TextView and View each keep their own minimum width, so both are set to hold the button
        // at 48 dp or wider.
        button.setMinWidth(layoutDpToPx(linearLayout, 48));
        button.setMinimumWidth(layoutDpToPx(linearLayout, 48));
        button.setPadding(layoutDpToPx(linearLayout, 8), 0, layoutDpToPx(linearLayout, 8), 0);
        button.setOnClickListener(new ClickAction(6, function0));
        linearLayout.addView(button, new LinearLayout.LayoutParams(-2, layoutDpToPx(linearLayout, 48)));
        return button;
    }

    public static final int layoutDpToPx(LinearLayout linearLayout, int i) {
        // Truncates rather than rounds: 10 dp at density 1.5 gives 15 px, and 1 dp at density 0.75
        // gives 0 px.
        return (int) (i * linearLayout.getResources().getDisplayMetrics().density);
    }

    public static final LinearLayout createTopBar(ProfileInstallerManager profileInstallerManager, String str, Function0 function0, boolean z, Function1 actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        LinearLayout linearLayout = new LinearLayout(profileInstallerManager);
        linearLayout.setOrientation(1);
        LinearLayout linearLayout2 = new LinearLayout(profileInstallerManager);
        linearLayout2.setGravity(16);
        linearLayout2.setPadding(0, 0, dpToPx(profileInstallerManager, 12), 0);
        // With no back callback there is no button, so the title starts the row.
        if (function0 != null) {
            ImageButton imageButton = new ImageButton(profileInstallerManager);
            imageButton.setImageResource(2130968580);
            imageButton.setContentDescription("Back");
            imageButton.setBackground(null);
            imageButton.setPadding(dpToPx(profileInstallerManager, 12), dpToPx(profileInstallerManager, 12), dpToPx(profileInstallerManager, 12), dpToPx(profileInstallerManager, 12));
            imageButton.setOnClickListener(new ClickAction(5, function0));
            linearLayout2.addView(imageButton, new LinearLayout.LayoutParams(dpToPx(profileInstallerManager, 48), dpToPx(profileInstallerManager, 48)));
        }
        TextView textView = new TextView(profileInstallerManager);
        textView.setId(16908310);
        textView.setText(str);
        textView.setTextSize(18.0f);
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setTextColor(-16777216);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1.0 gives the title all the width left after the back button and the
        // actions, so a long title ends in an ellipsis instead of pushing the actions off the row.
        linearLayout2.addView(textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        // Runs after the title is added, so any views the callback adds sit to the title's right.
        actions.invoke(linearLayout2);
        // Row height is 64 dp when the smallest screen width is at least 600 dp and 48 dp
        // otherwise; at density 2.0 that is 128 or 96 px.
        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(-1, dpToPx(profileInstallerManager, profileInstallerManager.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 64 : 48)));
        if (z) {
            View divider = new View(profileInstallerManager);
            divider.setBackgroundColor(-16777216);
            int dpToPx = dpToPx(profileInstallerManager, 1);
            // Truncation can turn 1 dp into 0 px on low-density screens (density 0.75 gives 0), so
            // the divider height is clamped to at least 1 px.
            linearLayout.addView(divider, new LinearLayout.LayoutParams(-1, dpToPx >= 1 ? dpToPx : 1));
        }
        return linearLayout;
    }

    /**
     * Same conversion as layoutDpToPx, but it reads the density from the activity's resources.
     */
    public static final int dpToPx(ProfileInstallerManager profileInstallerManager, int i) {
        return (int) (i * profileInstallerManager.getResources().getDisplayMetrics().density);
    }
}
