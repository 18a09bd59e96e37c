package start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: launches the app under Robolectric as a launcher would, then plays a short
 * script of user actions, printing the texts on screen after each step. It asserts nothing.
 *
 * mvn -B -o test -Dtest=StartApp [-Dactivity=com.garsavia.launcher.MainActivity]
 *     [-Dextras=key=value,...] [-Dfiles=a.epub,b.epub] [-Dscript="tap:Text;type:Label=words;back;shot:out.png"]
 *
 * Files are copied into the device's Books/ folder first. Script steps, separated by ';':
 * tap:TEXT, longpress:TEXT, type:FIELD=TEXT (FIELD is the field's label or current text),
 * back, swipe:left|right|up|down, wait:MILLIS, shot:FILE.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private Activity activity;

    private final List<Activity> stack = new ArrayList<>();

    private final List<Intent> opened = new ArrayList<>();

    private final List<ActivityScenario<Activity>> scenarios = new ArrayList<>();

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a device has its shared storage mounted
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        File books = new File(Environment.getExternalStorageDirectory(), "Books");
        for (String path : split(System.getProperty("files", ""), ",")) {
            books.mkdirs();
            File source = new File(path);
            Files.copy(source.toPath(), new File(books, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(context, System.getProperty("activity", "com.garsavia.launcher.MainActivity")));
        for (String extra : split(System.getProperty("extras", ""), ",")) {
            String[] pair = extra.split("=", 2);
            String value = pair.length > 1 ? pair[1] : "";
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(pair[0], Boolean.parseBoolean(value));
            } else {
                intent.putExtra(pair[0], value);
            }
        }
        ActivityScenario<Activity> scenario = ActivityScenario.launch(intent);
        scenario.onActivity(a -> activity = a);
        settle();
        print("start");
        for (String step : split(System.getProperty("script", ""), ";")) {
            try {
                run(step.trim());
            } catch (RuntimeException | AssertionError failed) {
                String why = String.valueOf(failed.getMessage()).split("\n")[0];
                System.out.println("  step failed: " + (why.startsWith("No compose hierarchies") ? "no such text on screen" : why));
            }
            settle();
            print(step.trim());
        }
    }

    private void run(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                if (!tapView(activity.getWindow().getDecorView(), arg, false)) {
                    touch(node(arg), false);
                }
                break;
            case "longpress":
                if (!tapView(activity.getWindow().getDecorView(), arg, true)) {
                    touch(node(arg), true);
                }
                break;
            case "type": {
                String[] pair = arg.split("=", 2);
                EditText field = findEdit(activity.getWindow().getDecorView(), pair[0]);
                if (field != null) {
                    field.setText(pair[1]);
                } else {
                    androidx.compose.ui.test.TextActionsKt.performTextReplacement(node(pair[0]), pair[1]);
                }
                break;
            }
            case "back":
                if (activity instanceof androidx.activity.ComponentActivity) {
                    ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            case "swipe":
                swipe(arg);
                break;
            case "wait":
                ShadowLooper.idleMainLooper(Long.parseLong(arg), java.util.concurrent.TimeUnit.MILLISECONDS);
                break;
            case "shot":
                shot(arg);
                break;
            default:
                System.out.println("unknown step: " + step);
        }
    }

    private SemanticsNodeInteraction node(String text) {
        return compose.onAllNodes(textMatcher(text), true).get(0);
    }

    private static SemanticsMatcher textMatcher(String text) {
        return androidx.compose.ui.test.FiltersKt.hasText(text, true, false)
                .or(androidx.compose.ui.test.FiltersKt.hasContentDescription(text, true, false));
    }

    /** Clicks through a MotionEvent at the node's centre, as a finger would. */
    private void touch(SemanticsNodeInteraction node, boolean longPress) {
        androidx.compose.ui.geometry.Rect bounds = node.fetchSemanticsNode("no such text").getBoundsInWindow();
        float x = (bounds.getLeft() + bounds.getRight()) / 2f;
        float y = (bounds.getTop() + bounds.getBottom()) / 2f;
        View decor = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void swipe(String direction) {
        View decor = activity.getWindow().getDecorView();
        float w = decor.getWidth(), h = decor.getHeight();
        float x0 = w / 2, y0 = h / 2, x1 = x0, y1 = y0;
        switch (direction) {
            case "left": x0 = w * 0.8f; x1 = w * 0.2f; break;
            case "right": x0 = w * 0.2f; x1 = w * 0.8f; break;
            case "up": y0 = h * 0.8f; y1 = h * 0.2f; break;
            default: y0 = h * 0.2f; y1 = h * 0.8f; break;
        }
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static boolean tapView(View view, String text, boolean longPress) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText())) && view.isShown()) {
            View target = view;
            while (target != null && !(longPress ? target.isLongClickable() : target.isClickable())) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            if (target != null) {
                return longPress ? target.performLongClick() : target.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapView(((ViewGroup) view).getChildAt(i), text, longPress)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static EditText findEdit(View view, String label) {
        if (view instanceof EditText && view.isShown() && (label.equals(String.valueOf(((EditText) view).getHint()))
                || label.equals(String.valueOf(((EditText) view).getText())))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void settle() {
        ShadowLooper.idleMainLooper();
        try {
            compose.waitForIdle();
        } catch (RuntimeException noComposeContent) {
            // a plain View screen
        }
        if (activity.isFinishing() && !stack.isEmpty()) {
            Activity done = activity;
            activity = stack.remove(stack.size() - 1);
            Intent opener = opened.remove(opened.size() - 1);
            System.out.println("  <- back to " + activity.getClass().getSimpleName());
            // the caller gets the result (if it asked for one), then its onResume runs again (its lifecycle
            // stays RESUMED here: Instrumentation.callActivityOnResume calls onResume only)
            android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // the finished screen goes away with its window
            scenarios.remove(scenarios.size() - 1).close();
            try {
                Shadows.shadowOf(activity).receiveResult(opener, Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without asking for a result
            }
            instrumentation.callActivityOnResume(activity);
            try {
                // its window is in front again (the screen texts are read from the focused window)
                Object root = View.class.getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
                ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(root)).callWindowFocusChanged(true);
            } catch (ReflectiveOperationException noRoot) {
                // not attached
            }
            settle();
            return;
        }
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return;
        }
        if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            System.out.println("  -> opens " + next.getComponent().getClassName());
            stack.add(activity);
            opened.add(next);
            ActivityScenario<Activity> opener = ActivityScenario.launch(next);
            scenarios.add(opener);
            opener.onActivity(a -> activity = a);
            settle();
        } else {
            System.out.println("  -> sends " + next);
        }
    }

    private void print(String step) {
        List<String> texts = new ArrayList<>();
        collectViews(activity.getWindow().getDecorView(), texts);
        try {
            for (SemanticsNode node : compose.onAllNodes(SemanticsMatcher.Companion.keyIsDefined(SemanticsProperties.INSTANCE.getText()), true)
                    .fetchSemanticsNodes(false, "")) {
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    texts.add(text.getText());
                }
            }
        } catch (RuntimeException noComposeContent) {
            // a plain View screen
        }
        System.out.println("== after " + step + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collectViews(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void shot(String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + new File(path).getAbsolutePath());
    }

    private static List<String> split(String text, String separator) {
        List<String> parts = new ArrayList<>();
        for (String part : text.split(separator)) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }
}
