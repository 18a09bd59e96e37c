package com.garsavia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        views(activity, EditText.class).get(0).setText("reader");
        Button logIn = button(activity, "Log in");
        logIn.performClick();
        assertFalse(logIn.isEnabled());
        for (int i = 0; i < 200 && !logIn.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logIn.isEnabled());
        assertTrue(texts(activity).contains("Enter a username and password"));
        assertFalse(activity.getSharedPreferences("onboarding", 0).getBoolean("complete", false));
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

    private static <T extends View> List<T> views(SyncAccountActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
