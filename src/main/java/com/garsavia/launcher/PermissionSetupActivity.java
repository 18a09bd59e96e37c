/*
 * Walks the user through a list of setup steps, one screen per step, and rebuilds the whole view
 * tree in refreshUi whenever the activity resumes or the step changes. The position lives in
 * stepIndex, which onCreate clamps to the list's bounds and which is saved under "step" in the
 * instance-state bundle so it survives recreation. Each screen's title, text and buttons depend on
 * the step key and on isStepGranted, which checks the home role, storage access or Wi-Fi
 * permissions depending on the step and the SDK level. Stepping past the last step stores
 * "permissions_complete" in preferences and closes the activity.
 */
package com.garsavia.launcher;

import app.loader.AuthRequiredException;
import app.loader.StringUtils;

import app.home.StartupDefaults;
import app.home.UiAction;

import app.stats.DatabaseFactory;

import app.launcher.LauncherScreens;

import app.catalog.ui.ArrayUtils;

import app.ui.ViewInsets;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.ranges.RangesKt;

import app.ui2.NativeScreenHeader;

import app.widget.Toasts;

import app.activity.BackCallback;
import app.activity.ProfileInstallerManager;
import app.activity.SystemBars;

import app.contract.ResultContract;
import androidx.activity.result.ActivityResultLauncher;

import java.util.List;

import app.text.TextChecks;
import app.text.TextUtils;

import app.home2.ClickAction;
import app.home2.PermissionSetupAction;
import app.home2.PermissionResultCallback;
import app.home2.TipIconView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PermissionSetupActivity extends ProfileInstallerManager {
    public static final int INITIAL_STEP = 0;

    /**
     * Both values are built on first access through getPrefs and getSteps, not when the activity
     * is constructed.
     */
    public final Lazy prefs = LauncherScreens.createLazy(new PermissionSetupAction(this, 2));
    public final Lazy steps = LauncherScreens.createLazy(new StartupDefaults(5));
    /**
     * Index into the step list that currentStep reads; onCreate clamps it to the list and moveStep
     * never lets it go below zero or past the last index.
     */
    public int stepIndex;
    /**
     * When not blank, this replaces the default hint under a step that is not yet granted;
     * moveStep clears it so a message never carries over to the next step.
     */
    public String statusMessage = "";

    /**
     * Both launchers are field initializers, so they exist before onCreate runs.
     */
    public final ActivityResultLauncher permissionLauncher = registerForResult(new PermissionResultCallback(this, 0), new ResultContract(1));
    public final ActivityResultLauncher settingsLauncher = registerForResult(new PermissionResultCallback(this, 1), new ResultContract(2));

    private final List getSteps() {
        return (List)this.steps.getValue();
    }

    private final SharedPreferences getPrefs() {
        return (SharedPreferences)this.prefs.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SystemBars.enable(this);
        int i;
        // A fresh launch has no bundle and starts at the first step; a recreated activity resumes
        // from the saved step.
        if (bundle == null) {
            i = 0;
        } else {
            i = bundle.getInt("step");
        }
        int index = i;
        // A saved index outside the list is pulled back into range, e.g. a saved 7 with six steps
        // becomes 5.
        this.stepIndex = RangesKt.coerceIn(index, 0, ArrayUtils.lastIndex(getSteps()));
        getBackDispatcher().addCallback(this, new BackCallback(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding on each resume re-checks grant state after the user returns from a system
        // permission dialog or the settings page.
        refreshUi();
    }

    public final void refreshUi() {
        String sectionTitle;
        String description;
        // Computed once so the status line, button label and Skip button all agree for this pass.
        boolean granted = isStepGranted();
        // Step keys not listed here fall back to the launcher title.
        switch (currentStep()) {
            case "home":
                sectionTitle = "Default Launcher";
                break;
            case "storage":
                sectionTitle = "Book Storage";
                break;
            case "wifi":
                sectionTitle = "Nearby Wi-Fi";
                break;
            case "tip-apps":
                sectionTitle = "All Your Apps";
                break;
            case "tip-stats":
                sectionTitle = "Reading Stats";
                break;
            case "tip-home":
                sectionTitle = "Make It Yours";
                break;
            default:
                sectionTitle = "Default Launcher";
                break;
        }
        switch (currentStep()) {
            case "storage":
                // The three SDK bands match isStepGranted: below 30 only the runtime permission is
                // needed, 30 to 32 need both it and all-files access, and 33 and up need only
                // all-files access.
                description = (Build.VERSION.SDK_INT < 30) ? "Allow storage access so CrossPoint can find the EPUB books on your device." : ((Build.VERSION.SDK_INT <= 32) ? "Allow storage permission, then all-files access, so CrossPoint can find your EPUBs and save downloaded or transferred books. Return here after each request." : "Allow all-files access so CrossPoint can find your EPUBs and save downloaded or transferred books. Return here afterward.");
                break;
            case "wifi":
                // Below SDK 33 the Wi-Fi check needs location permission, so the text explains why
                // location is asked for.
                description = (Build.VERSION.SDK_INT < 33) ? "Android requires location permission to create a Wi-Fi hotspot for book transfers. Choose precise location if asked. CrossPoint does not track your location." : "Allow nearby Wi-Fi access to create a hotspot for book transfers. CrossPoint does not use this to track your location.";
                break;
            case "tip-apps":
                description = "Swipe up anywhere on the home screen to open all your apps.";
                break;
            case "tip-stats":
                description = "Swipe left to right on the home screen to see your reading stats.";
                break;
            case "tip-home":
                description = "Pick which shortcuts show on the home screen in Settings → Home Menu Items, and pin your favourite apps.";
                break;
            default:
                description = "Choose CrossPoint as your home app so your device opens your books and apps when you press Home.";
                break;
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(1);
        // The header gets a back action only when there is an earlier step to return to.
        root.addView(NativeScreenHeader.createTopBar(this, "", this.stepIndex > 0 ? new PermissionSetupAction(this, 0) : null, false, new UiAction(4, this)));
        // On the final step the primary button reads "Finish" instead of "Continue" once access is
        // granted.
        final boolean last = this.stepIndex == ArrayUtils.lastIndex(getSteps());
        content.setPadding(dpToPx(this, 20), 0, dpToPx(this, 20), dpToPx(this, 8));
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        // Shows the 1-based position and the total, e.g. the second of six steps passes 2 and 6.
        addText(this, content, StringUtils.format(this.stepIndex + 1, getSteps().size(), "SETUP · ", " OF "), 13.0f);
        addText(this, content, sectionTitle, 26.0f);
        addText(this, content, description, 17.0f);
        // Tip steps fill the spare height with an illustration; permission steps use an empty
        // weighted spacer instead, which pushes the status line and buttons to the bottom.
        if (TextUtils.startsWith(currentStep(), "tip-", false)) {
            View tipIcon = new TipIconView(this, currentStep());
            LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
            tipParams.topMargin = dpToPx(this, 16);
            tipParams.bottomMargin = dpToPx(this, 16);
            content.addView(tipIcon, tipParams);
        } else {
            content.addView(new View(this), new LinearLayout.LayoutParams(1, 0, 1.0f));
            // Priority is the granted notice, then a non-blank statusMessage, then the default
            // optional hint.
            addText(this, content, granted ? "Ready · Access granted" : (TextChecks.isBlank(this.statusMessage) ? "Optional · You can change this later in Settings." : this.statusMessage), 15.0f);
        }
        addButton(this, content, granted ? (last ? "Finish" : "Continue") : (currentStep().equals("home") ? "Choose Home App" : "Allow Access"), false, new DatabaseFactory(1, this, granted));
        // Skip is offered only while the step is not granted; tip steps always count as granted,
        // so they never show it.
        if (!granted) {
            addButton(this, content, "Skip Step", true, new PermissionSetupAction(this, 1));
        }
        ViewInsets.setOnApplyWindowInsetsListener(root, new AuthRequiredException(10));
        setContentView(root);
    }

    /**
     * Moves by direction; going past the last index finishes setup instead. With six steps at
     * index 5, moveStep(1) gives 6 > 5 and calls completeSetup, while moveStep(-1) at index 0
     * stays at 0.
     */
    public final void moveStep(int direction) {
        if (this.stepIndex + direction <= ArrayUtils.lastIndex(getSteps())) {
            int newIndex = this.stepIndex + direction;
            if (newIndex < 0) newIndex = 0;
            this.stepIndex = newIndex;
            this.statusMessage = "";
            refreshUi();
            return;
        }
        completeSetup();
    }

    public final void completeSetup() {
        // apply writes the flag asynchronously, so finish does not wait for the disk write.
        getPrefs().edit().putBoolean("permissions_complete", true).apply();
        finish();
    }

    public final String currentStep() {
        return (String)getSteps().get(this.stepIndex);
    }

    /**
     * Switching on hashCode and then checking equals means a different string that shares a hash
     * returns true, as does any key other than the three permission steps, such as the tip steps.
     */
    public final boolean isStepGranted() {
        String step = currentStep();
        switch (step.hashCode()) {
            case -1884274053:
                if (!step.equals("storage")) {
                    return true;
                }
                int sdk = Build.VERSION.SDK_INT;
                // For storage, SDK 32 and below need READ_EXTERNAL_STORAGE and SDK 30 and up also
                // need all-files access; on SDK 31 the read permission alone still returns false.
                if (sdk <= 32 && !hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                    return false;
                }
                return sdk < 30 || Environment.isExternalStorageManager();
            case 3208415:
                if (!step.equals("home")) {
                    return true;
                }
                Object roleManagerObj = getSystemService(RoleManager.class);
                RoleManager roleManager = roleManagerObj instanceof RoleManager ? (RoleManager)roleManagerObj : null;
                // If the role service is unavailable, the step counts as not granted.
                return roleManager != null && roleManager.isRoleHeld("android.app.role.HOME");
            case 3649301:
                if (!step.equals("wifi")) {
                    return true;
                }
                // From SDK 33 the nearby-Wi-Fi permission alone is enough; below that, both fine
                // and coarse location must be held.
                String perm = Build.VERSION.SDK_INT >= 33 ? "android.permission.NEARBY_WIFI_DEVICES" : "android.permission.ACCESS_FINE_LOCATION";
                if (hasPermission(perm)) {
                    return Build.VERSION.SDK_INT >= 33 || hasPermission("android.permission.ACCESS_COARSE_LOCATION");
                }
                return false;
            default:
                return true;
        }
    }

    public final boolean hasPermission(String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return checkSelfPermission(permission) == 0;
    }

    /**
     * Looks only at the first permission not yet granted and returns without doing anything when
     * all are granted; when it prompts, it still passes the whole array to the launcher.
     */
    public final void requestMissingPermissions(String[] permissions) {
        String permission = null;
        for (String p : permissions) {
            if (!hasPermission(p)) {
                permission = p;
                break;
            }
        }
        if (permission == null) {
            return;
        }
        // The "asked_" flag is keyed by that first missing permission and is set before launching,
        // so the next call can tell a first request from a repeated one.
        boolean askedBefore = getPrefs().getBoolean("asked_" + permission, false);
        if (!askedBefore || shouldShowRequestPermissionRationale(permission)) {
            getPrefs().edit().putBoolean("asked_" + permission, true).apply();
            permissionLauncher.launch(permissions);
        } else {
            // The system no longer shows the prompt, so send the user to the app's settings page.
            String packageName = getPackageName();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + packageName));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(268435456);
            try {
                startActivity(intent);
            } catch (Throwable it) {
                Toasts.show(this, "Can't open app info");
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The step is stored before super so it is part of the saved state.
        bundle.putInt("step", this.stepIndex);
        super.onSaveInstanceState(bundle);
    }

    /**
     * The cast truncates toward zero, e.g. 8dp at density 1.33 gives 10.64, which becomes 10 px.
     */
    public static final int dpToPx(PermissionSetupActivity activity, int i) {
        return (int)(i * activity.getResources().getDisplayMetrics().density);
    }

    public static final void addText(PermissionSetupActivity activity, LinearLayout parent, String text, float sizeSp) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        // The single-argument setTextSize interprets the value in sp.
        tv.setTextSize(sizeSp);
        // -16777216 is 0xFF000000, opaque black.
        tv.setTextColor(-16777216);
        tv.setPadding(0, dpToPx(activity, 8), 0, dpToPx(activity, 8));
        parent.addView(tv);
    }

    /**
     * Every button is full width and 48dp tall; a secondary button has its background removed so
     * it draws as plain text.
     */
    public static final Button addButton(PermissionSetupActivity activity, LinearLayout parent, String text, boolean secondary, Function0 onClick) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextSize(16.0f);
        button.setAllCaps(false);
        if (secondary) {
            button.setBackground(null);
        }
        button.setOnClickListener(new ClickAction(1, onClick));
        parent.addView(button, new LinearLayout.LayoutParams(-1, dpToPx(activity, 48)));
        return button;
    }
}
