/*
 * Drives the OPDS account screen under Robolectric by handing it an authentication document as an
 * intent extra, then reading back the form it builds. Each test starts a fresh activity through
 * start, collects field hints, button labels and screen texts with Views.views, and clicks buttons
 * by their position. Tests that trigger a sign-in poll with waitUntil, which idles the main looper
 * between short sleeps so results posted back to the UI are delivered. Button indexes follow the
 * layout order the assertions check, with Sign in first and Cancel last in each shown case.
 */
package com.garsavia.launcher;

import static com.garsavia.launcher.Views.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpdsAccountActivityTest {

    /**
     * Every address is plain http on the loopback address, which the browser sign-in test relies
     * on. setup() runs create, start and resume, so the form exists when get() returns.
     */
    private static OpdsAccountActivity start(String document) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpdsAccountActivity.class)
                .putExtra("id", "1").putExtra("name", "Shelf").putExtra("server", "http://127.0.0.1:8080/opds")
                .putExtra("document", document).putExtra("resource", "http://127.0.0.1:8080/opds")
                .putExtra("documentUrl", "http://127.0.0.1:8080/auth.json");
        return Robolectric.buildActivity(OpdsAccountActivity.class, intent).setup().get();
    }

    @Test
    public void aBasicCatalogGetsItsLabelledFormAndCancelCloses() {
        // One basic method with custom labels and a register link: the labels become the two field
        // hints and the link becomes the Sign up button.
        OpdsAccountActivity activity = start("{\"title\":\"Library\",\"authentication\":[{\"type\":\"http://opds-spec.org/auth/basic\",\"labels\":{\"login\":\"Card number\",\"password\":\"PIN\"}}],"
                + "\"links\":[{\"rel\":\"register\",\"href\":\"http://127.0.0.1:8080/join\"}]}");
        List<String> hints = new ArrayList<>();
        for (EditText field : views(activity, EditText.class)) {
            hints.add(field.getHint().toString());
        }
        // Hints come back in drawing order, so the login field precedes the password field.
        assertEquals(List.of("Card number", "PIN"), hints);
        // The PIN is masked as it is typed.
        assertTrue(views(activity, EditText.class).get(1).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(List.of("Sign in", "Sign up", "Cancel"), buttons(activity));

        // Index 2 is Cancel, matching the label list asserted just above.
        views(activity, Button.class).get(2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCatalogWithoutSupportedSignInSaysSo() {
        // An authentication type the activity does not recognise leaves no fields and no sign-in
        // button.
        OpdsAccountActivity activity = start("{\"authentication\":[{\"type\":\"http://example.com/other\"}]}");
        assertTrue(views(activity, EditText.class).isEmpty());
        assertEquals(List.of("Cancel"), buttons(activity));
        List<String> texts = new ArrayList<>();
        for (TextView view : views(activity, TextView.class)) {
            texts.add(view.getText().toString());
        }
        // Shelf is the name extra set in start, shown even when no method is offered.
        assertTrue(texts.contains("Shelf"));
        assertTrue(texts.contains("This catalog advertises no supported sign-in method."));
    }

    @Test
    public void basicSignInClosesWithOkAndBlankFieldsAreRefused() throws Exception {
        OpdsAccountActivity activity = start("{\"authentication\":[{\"type\":\"http://opds-spec.org/auth/basic\"}]}");
        Button signIn = views(activity, Button.class).get(0);
        // The first click is made with both fields empty; waiting until the button is enabled
        // again lets the refusal reach the screen.
        signIn.performClick();
        waitUntil(signIn::isEnabled);
        assertTrue(texts(activity).contains("Enter your login and password"));
        assertFalse(activity.isFinishing());

        List<EditText> fields = views(activity, EditText.class);
        fields.get(0).setText("reader");
        fields.get(1).setText("secret");
        signIn.performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // After a successful sign-in the password field is expected to be emptied.
        assertEquals("", fields.get(1).getText().toString());
    }

    @Test
    public void onlyHttpsRegisterLinksAreOpened() {
        OpdsAccountActivity plain = start("{\"authentication\":[{\"type\":\"http://opds-spec.org/auth/basic\"}],"
                + "\"links\":[{\"rel\":\"register\",\"href\":\"http://127.0.0.1:8080/join\"}]}");
        // Index 1 is Sign up from the http register link; clicking it shows an error and starts no
        // activity.
        views(plain, Button.class).get(1).performClick();
        assertTrue(texts(plain).contains("Failed requirement."));
        assertNull(shadowOf(plain).getNextStartedActivity());

        // A help link with a title gets a button named by that title, and its https address opens
        // as ACTION_VIEW.
        OpdsAccountActivity secure = start("{\"authentication\":[{\"type\":\"http://opds-spec.org/auth/basic\"}],"
                + "\"links\":[{\"rel\":\"help\",\"title\":\"Card help\",\"href\":\"https://127.0.0.1/help\"}]}");
        assertEquals(List.of("Sign in", "Card help", "Cancel"), buttons(secure));
        views(secure, Button.class).get(1).performClick();
        Intent opened = shadowOf(secure).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://127.0.0.1/help", opened.getDataString());
    }

    @Test
    public void browserSignInNeedsHttps() {
        // Implicit OAuth with an https authenticate link adds a browser button labelled with the
        // link's host after a middle dot.
        OpdsAccountActivity activity = start("{\"authentication\":[{\"type\":\"http://opds-spec.org/auth/oauth/implicit\","
                + "\"links\":[{\"rel\":\"authenticate\",\"href\":\"https://127.0.0.1/authorize\"}]}]}");
        assertEquals(List.of("Sign in", "Browser sign-in \u00b7 127.0.0.1", "Cancel"), buttons(activity));
        views(activity, Button.class).get(1).performClick();
        // The catalog itself is plain http here, so no web view is opened.
        assertTrue(texts(activity).contains("Sign-in requires HTTPS"));
        assertNull(activity.webView);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * round; on timeout it returns quietly and leaves the caller's assertion to fail.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Screen texts in drawing order, buttons included, since Button is a TextView.
     */
    private static List<String> texts(OpdsAccountActivity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(activity, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static List<String> buttons(OpdsAccountActivity activity) {
        List<String> labels = new ArrayList<>();
        for (Button button : views(activity, Button.class)) {
            labels.add(button.getText().toString());
        }
        return labels;
    }
}
