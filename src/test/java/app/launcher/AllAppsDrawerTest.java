package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import com.garsavia.launcher.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static app.home.HomeContentTest.find;
import static app.home.HomeContentTest.lookup;

/** C1 through MainActivity: a swipe up on home opens the drawer, which lists the installed launcher apps; tapping one starts its activity. */
@RunWith(RobolectricTestRunner.class)
public class AllAppsDrawerTest {

    @Test
    public void theDrawerListsTheInstalledAppsAndTappingOneLaunchesIt() {
        RuntimeEnvironment.getApplication().getSharedPreferences("onboarding", 0).edit()
                .putBoolean("permissions_complete", true).putBoolean("complete", true).apply();
        ShadowEnvironment.addExternalDir("sdcard");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        for (String name : new String[] {"alpha", "zeta"}) {
            ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        find(root(activity), "Start reading");

        swipeUp(activity.getWindow().getDecorView());
        SemanticsNode drawer = root(activity);
        assertNull(lookup(drawer, "Start reading"));
        List<SemanticsNode> rows = rows(drawer);
        assertEquals(2, rows.size());

        find(drawer, "com.example.alpha.Main");

        // The label is the activity's (the package manager gives no other); the tap runs through the screen flash.
        click(find(drawer, "com.example.zeta.Main"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.zeta", "com.example.zeta.Main"), started.getComponent());
    }

    private static void swipeUp(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.9f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, y - 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clickable rows of the drawer's list (the node that scrolls). */
    private static List<SemanticsNode> rows(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
            List<SemanticsNode> rows = new ArrayList<>();
            for (SemanticsNode child : node.getChildren()) {
                if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    rows.add(child);
                }
            }
            return rows;
        }
        for (SemanticsNode child : node.getChildren()) {
            List<SemanticsNode> rows = rows(child);
            if (rows != null) {
                return rows;
            }
        }
        return null;
    }

    private static SemanticsNode root(MainActivity activity) {
        ViewRootForTest view = compose(activity.getWindow().getDecorView());
        assertNotNull("compose view", view);
        return view.getSemanticsOwner().getRootSemanticsNode();
    }

    private static ViewRootForTest compose(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = compose(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void click(SemanticsNode node) {
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    }
}
