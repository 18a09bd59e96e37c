/*
 * Runs MainActivity under Robolectric and checks, from ShadowActivity's record of started intents,
 * which screens it opens for onboarding, the home role request and the settings shortcuts.
 * Onboarding follows the permissions_complete and complete flags in the onboarding preferences.
 * The first test sets each flag, returns the open screen's result and resumes, then reads the next
 * started activity. The other tests use onboarded(), which sets both flags first so no onboarding
 * screen is started.
 */
package com.garsavia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;

import app.home.SystemAppLauncher;
import app.home2.LauncherActionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aNewUserIsSentThroughSetupThenTheAccountScreen() {
        // A device with shared storage (the home view model asks about it when built).
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);

        // A new user's first start is the setup screen, opened for a result with the onboarding
        // extra set.
        ShadowActivity.IntentForResult setup = shadow.getNextStartedActivityForResult();
        assertEquals(PermissionSetupActivity.class.getName(), setup.intent.getComponent().getClassName());
        assertTrue(setup.intent.getBooleanExtra("onboarding", false));
        // Resuming again while setup is open starts nothing more.
        controller.pause().resume();
        assertNull(shadow.getNextStartedActivityForResult());

        SharedPreferences onboarding = activity.getSharedPreferences("onboarding", 0);
        onboarding.edit().putBoolean("permissions_complete", true).apply();
        // With permissions_complete set and setup returning RESULT_OK (-1), the next resume is
        // expected to start the account screen.
        shadow.receiveResult(setup.intent, -1, null);
        controller.pause().resume();
        ShadowActivity.IntentForResult account = shadow.getNextStartedActivityForResult();
        assertEquals(SyncAccountActivity.class.getName(), account.intent.getComponent().getClassName());

        onboarding.edit().putBoolean("complete", true).apply();
        // The account screen returns RESULT_CANCELED (0), yet with complete set the next resume
        // starts nothing.
        shadow.receiveResult(account.intent, 0, null);
        controller.pause().resume();
        assertNull(shadow.getNextStartedActivityForResult());
    }

    private static MainActivity onboarded() {
        SharedPreferences onboarding = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("onboarding", 0);
        // apply updates the in-memory preferences at once, so the activity built below already
        // sees both flags.
        onboarding.edit().putBoolean("permissions_complete", true).putBoolean("complete", true).apply();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void askingForTheHomeRoleUpdatesTheHeldState() {
        MainActivity activity = onboarded();
        RoleManager roles = activity.getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        assertEquals(Boolean.FALSE, activity.homeRoleHeld.getValue());

        // With ROLE_HOME made available, this provider call is expected to start the role
        // manager's request intent for a result.
        new LauncherActionProvider(activity, 1).c();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(roles.createRequestRoleIntent(RoleManager.ROLE_HOME).getAction(), request.intent.getAction());
        // The role is marked held before the OK result arrives, and homeRoleHeld is expected to
        // read TRUE after it.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        shadowOf(activity).receiveResult(request.intent, -1, null);
        assertEquals(Boolean.TRUE, activity.homeRoleHeld.getValue());
    }

    @Test
    public void withoutTheRoleDialogTheHomeSettingsOpen() {
        MainActivity activity = onboarded();
        // ROLE_HOME is not made available here, so the same call falls back to the home settings
        // screen.
        new LauncherActionProvider(activity, 1).c();
        assertEquals("android.settings.HOME_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsShortcutsOpenStorageAccessSetupAndHomeSettings() {
        MainActivity activity = onboarded();
        // Kind 4 opens the all-files-access settings for this package, kind 5 the setup screen and
        // kind 9 the home settings.
        new SystemAppLauncher(activity, 4).invoke();
        Intent storage = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", storage.getAction());
        assertEquals("package:" + activity.getPackageName(), storage.getDataString());

        new SystemAppLauncher(activity, 5).invoke();
        assertEquals(PermissionSetupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        new SystemAppLauncher(activity, 9).invoke();
        assertEquals("android.settings.HOME_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
