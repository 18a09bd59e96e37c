/*
 * Tests the sync account screen in the two modes chosen by the "onboarding" extra. During
 * onboarding there is no back button, system back is ignored, and Skip finishes while recording
 * "complete" in the onboarding preferences; outside it a back ImageButton closes without recording
 * anything. Log in and sign up finish asynchronously, so those tests poll with short sleeps while
 * idling the main looper. The last test runs against a local stub server, then checks stats and
 * disconnect from a second activity that reads the stored account.
 */
package com.garsavia.launcher;

import static com.garsavia.launcher.Views.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.opds.SyncClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SyncAccountActivityTest {

    private static SyncAccountActivity start(boolean onboarding) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyncAccountActivity.class).putExtra("onboarding", onboarding);
        return Robolectric.buildActivity(SyncAccountActivity.class, intent).setup().get();
    }

    @Test
    public void continuingWithoutSigningInCompletesOnboarding() {
        SyncAccountActivity activity = start(true);
        // During onboarding there is no way back, only Skip.
        assertTrue(views(activity, ImageButton.class).isEmpty());
        // Back is ignored here; only Skip leaves the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        button(activity, "Skip").performClick();
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("onboarding", 0).getBoolean("complete", false));
    }

    @Test
    public void outsideOnboardingBackClosesAndNothingIsSkipped() {
        SyncAccountActivity activity = start(false);
        for (Button button : views(activity, Button.class)) {
            assertFalse("Skip".contentEquals(button.getText()));
        }
        views(activity, ImageButton.class).get(0).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("onboarding", 0).getBoolean("complete", false));
    }

    @Test
    public void aRefusedLogInIsShownAndTheButtonsComeBack() throws Exception {
        SyncAccountActivity activity = start(true);
        // Only the username is filled, so the attempt is refused for the blank password.
        views(activity, EditText.class).get(0).setText("reader");
        Button logIn = button(activity, "Log in");
        logIn.performClick();
        // Up to 200 rounds of 10 ms, about two seconds, waiting for the button to be enabled again
        // after the attempt.
        for (int i = 0; i < 200 && !logIn.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logIn.isEnabled());
        assertTrue(texts(activity).contains("Enter a username and password"));
        assertFalse(activity.getSharedPreferences("onboarding", 0).getBoolean("complete", false));
    }

    @Test
    public void signUpOnAChosenServerThenStatsAndDisconnect() throws Exception {
        // try-with-resources closes the stub server even when an assertion fails.
        try (app.sync.Stub server = new app.sync.Stub("SyncServer")) {
            SyncAccountActivity activity = start(true);
            button(activity, "Change server").performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(" " + server.getUrl() + "/ ");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling lets the dialog's positive click take effect before the fields are filled.
            shadowOf(Looper.getMainLooper()).idle();
            List<EditText> fields = views(activity, EditText.class);
            fields.get(0).setText("ann");
            fields.get(1).setText("secret");
            button(activity, "Sign up").performClick();
            for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The screen's texts are the failure message, to show what went wrong.
            assertTrue(texts(activity).toString(), activity.isFinishing());
            assertTrue(activity.getSharedPreferences("onboarding", 0).getBoolean("complete", false));
            assertEquals(server.getUrl(), new SyncClient(activity).readAccount().getString("server"));

            // A fresh activity outside onboarding reads the account stored by the sign-up.
            SyncAccountActivity connected = start(false);
            assertTrue(texts(connected).contains("Connected as ann"));
            button(connected, "Reading stats").performClick();
            for (int i = 0; i < 500 && texts(connected).contains("Loading stats…"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A new account on the stub reports zero for every count, on three lines.
            assertTrue(texts(connected).toString(), texts(connected).contains("0 books · 0 finished\n0 estimated pages\n0 reading days"));

            button(connected, "Disconnect").performClick();
            SyncClient client = new SyncClient(connected);
            // Disconnect finishes asynchronously, so the loop waits until the stored login is
            // gone.
            for (int i = 0; i < 500 && client.isLoggedIn(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(client.isLoggedIn());
        }
    }

    private static Button button(SyncAccountActivity activity, String text) {
        for (Button button : views(activity, Button.class)) {
            if (text.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static List<String> texts(SyncAccountActivity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(activity, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }
}
