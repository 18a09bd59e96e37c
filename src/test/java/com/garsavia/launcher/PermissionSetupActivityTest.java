/*
 * Exercises the six-step permission onboarding: all-files storage access, nearby Wi-Fi, the
 * default home role, then three tip screens. Before each test a shared-storage directory is added
 * and the all-files app op is set to errored, so the storage step starts ungranted, then the
 * activity is built. Tests change Robolectric's permission, app-op and role state, then pause and
 * resume or deliver results so the activity reads it again. Buttons are found by their full text
 * through click, which fails listing the screen's texts when none matches. Completion and asked
 * flags live in the "onboarding" shared preferences.
 */
package com.garsavia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.home2.TipIconView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionSetupActivityTest {
    /**
     * Used both as the requested permission and inside the "asked_" preference key.
     */
    private static final String NEARBY_WIFI = "android.permission.NEARBY_WIFI_DEVICES";

    private ActivityController<PermissionSetupActivity> controller;
    private PermissionSetupActivity activity;

    @Before
    public void start() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // MODE_ERRORED means all-files access is not granted, so the storage step opens on Allow
        // Access.
        setAllFilesAccess(AppOpsManager.MODE_ERRORED);
        controller = Robolectric.buildActivity(PermissionSetupActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void walksEveryStepAndMarksPermissionsComplete() {
        assertTrue(texts().contains("Book Storage"));
        assertTrue(texts().contains("SETUP · 1 OF 6"));

        // Storage: the primary button opens the all-files access screen; once it is granted the
        // step reads as ready.
        click("Allow Access");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", next.getAction());
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Pause then resume stands in for returning from the settings screen; the step is expected
        // to re-check access on resume.
        controller.pause().resume();
        assertTrue(texts().contains("Ready · Access granted"));
        click("Continue");

        // Nearby Wi-Fi: granted through the permission itself.
        assertTrue(texts().contains("Nearby Wi-Fi"));
        shadowOf(activity.getApplication()).grantPermissions(NEARBY_WIFI);
        controller.pause().resume();
        click("Continue");

        // Home: the role request goes out for a result, and the result re-reads the role.
        assertTrue(texts().contains("Default Launcher"));
        RoleManager roles = activity.getSystemService(RoleManager.class);
        // The role must be available before the click so the request can go out; addHeldRole after
        // it stands in for the person choosing this app.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        click("Choose Home App");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        // -1 is Activity.RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, -1, null);
        click("Continue");

        // The three tips, each with its illustration and no Skip.
        for (String title : new String[]{"All Your Apps", "Reading Stats", "Make It Yours"}) {
            assertTrue(texts().contains(title));
            assertFalse(texts().contains("Skip Step"));
            assertEquals(1, views(TipIconView.class).size());
            // Only the last tip's button reads Finish; the others read Continue.
            click(title.equals("Make It Yours") ? "Finish" : "Continue");
        }
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("onboarding", 0).getBoolean("permissions_complete", false));
    }

    @Test
    public void aDeniedPromptIsReportedAndTheNextAskOpensTheAppDetails() {
        // Skipping storage moves to Nearby Wi-Fi, whose Allow Access goes through the runtime
        // permission request.
        click("Skip Step");
        click("Allow Access");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(NEARBY_WIFI, request.requestedPermissions[0]);
        // The asked flag is written when the request is made, before any result arrives.
        assertTrue(activity.getSharedPreferences("onboarding", 0).getBoolean("asked_" + NEARBY_WIFI, false));
        // -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertTrue(texts().contains("Not granted. You can try again or skip this step."));

        // Asked before and no rationale offered: the app's settings page opens instead.
        click("Allow Access");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next.getAction());
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
    }

    @Test
    public void storageReadAccessAloneAsksForAllFilesNext() {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // Already granted, so the result comes back at once.
        activity.permissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        // The launcher's result is posted to the main looper, so it is idled before reading texts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Read access alone is not all-files access, so the storage step still offers Allow Access
        // with a prompt for the next grant.
        assertTrue(texts().contains("Next, allow access to all files."));
        assertTrue(texts().contains("Allow Access"));
    }

    @Test
    public void backStepsBackButStaysOnTheFirstStep() {
        // Back on the first step does nothing: the index stays 0 and the activity keeps running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, activity.stepIndex);
        click("Skip Step");
        click("Skip Step");
        // Two skips pass storage and Wi-Fi, landing on the home step.
        assertEquals("home", activity.currentStep());
        // The first ImageButton in drawing order steps back one step, as system back does next.
        views(android.widget.ImageButton.class).get(0).performClick();
        assertEquals("wifi", activity.currentStep());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("storage", activity.currentStep());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void headerSkipFinishesSetupAndARestoredStepIsClamped() {
        Bundle saved = new Bundle();
        saved.putInt("step", 9);
        // Step 9 lies past the six steps, indexes 0 to 5; the restored activity shows tip-home
        // instead of failing.
        PermissionSetupActivity restored = Robolectric.buildActivity(PermissionSetupActivity.class).setup(saved).get();
        assertEquals("tip-home", restored.currentStep());

        // click works on the activity from start, not on restored; the exact match tells the
        // header's Skip apart from Skip Step.
        click("Skip");
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("onboarding", 0).getBoolean("permissions_complete", false));
    }

    private void setAllFilesAccess(int mode) {
        AppOpsManager appOps = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), mode);
    }

    private void click(String text) {
        for (Button button : views(Button.class)) {
            // contentEquals compares the whole text, and the first match in drawing order wins.
            if (text.contentEquals(button.getText())) {
                // performClick returns true only when a click listener is set, so a button without
                // one fails here.
                assertTrue(button.performClick());
                return;
            }
        }
        throw new AssertionError("no button " + text + " in " + texts());
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Always reads the activity built in start.
     */
    private <T extends View> List<T> views(Class<T> type) {
        return Views.views(activity, type);
    }
}
