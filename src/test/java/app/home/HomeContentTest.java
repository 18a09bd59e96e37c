/*
 * Robolectric test that renders the home page inside a real ComponentActivity and drives it
 * through Compose semantics rather than a Compose test rule. render builds the UI state, sets the
 * content on the view and idles the main looper. find and lookup search the semantics tree for a
 * node whose text matches, and click runs that node's OnClick action. The test clears the shared
 * preferences store, reads the resulting settings, and records every menu and book callback in
 * order, so a single list assertion checks both the empty page and the page with books.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import app.catalog.Book;
import app.catalog.NavTarget;
import app.home2.SystemState;
import app.opds.LauncherDataStoreKt;
import app.opds.LauncherSettings;
import app.settings.SettingsRepository;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page (ReaderPageAction's default mode, HomeContent) shows the current book; a tap opens it, a menu item opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {

    @Test
    public void showsTheCurrentBookAndOpensItOnTap() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The default settings (the store is shared by the tests of one JVM: a widget test leaves Widget mode).
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> androidx.datastore.preferences.core.PreferencesKt.edit(
                LauncherDataStoreKt.getLauncherDataStore(app), (prefs, c) -> { ((androidx.datastore.preferences.core.MutablePreferences) prefs).clear(); return Unit.INSTANCE; }, (Continuation) continuation));
        // first takes the flow's first emitted settings and ends the collection.
        LauncherSettings settings = (LauncherSettings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(new SettingsRepository(app).getSettingsFlow(), (Continuation) continuation));
        List<String> events = new ArrayList<>();
        // Each callback appends a label to events, so the order and arguments of all taps are
        // checked together.
        Function1 onMenu = target -> { events.add("menu " + ((NavTarget) target).label); return Unit.INSTANCE; };
        Function1 onOpenBook = path -> { events.add("open " + path); return Unit.INSTANCE; };
        Function1 none = x -> Unit.INSTANCE;
        Function0 nothing = () -> Unit.INSTANCE;
        HomeCallbacks callbacks = new HomeCallbacks(onMenu, onOpenBook, none, none, (a, b) -> Unit.INSTANCE, none, none, nothing, nothing, nothing, nothing, nothing);
        SemanticsNode empty = render(settings, callbacks, List.of());
        // With no books the page shows No open book, and tapping it reaches the menu callback with
        // Library, the first recorded event.
        click(find(empty, "No open book"));
        // A second render with two books, where each title tap opens its own path in click order.
        SemanticsNode home = render(settings, callbacks, List.of(new Book("/sdcard/Books/alpha.epub", "Alpha", "Ann Author", null, 2L),
                new Book("/sdcard/Books/beta.epub", "Beta", "", null, 1L)));
        find(home, "Continue reading");
        click(find(home, "Alpha"));
        click(find(home, "Beta"));
        click(find(home, "Library"));
        assertEquals(List.of("menu Library", "open /sdcard/Books/alpha.epub", "open /sdcard/Books/beta.epub", "menu Library"), events);
    }

    /** The home page (ReaderPageAction's default mode) for these books, as its merged semantics tree. */
    private static SemanticsNode render(LauncherSettings settings, HomeCallbacks callbacks, List<Book> books) {
        // BROWSE_BOOKS is the only menu target, which is why both menu events name Library.
        HomeUiState state = new HomeUiState(settings, List.of(NavTarget.BROWSE_BOOKS), books, null, new ArrayList(),
                new SystemState("", "", 100, false, false), true, false);
        Function2 screen = (composer, changed) -> new ReaderPageAction(state, callbacks, 0, 9).invoke(composer, 0);
        // setup() moves the activity through create, start and resume, so the view gets a window.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        p0.j0_2 view = new p0.j0_2(activity);
        view.setContent(new M.a_2(-1, screen, true));
        activity.setContentView(view);
        // Idling the main looper lets composition and layout run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The view's first child implements ViewRootForTest, and its semantics owner gives the
        // root node.
        return ((ViewRootForTest) view.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode();
    }

    /** The first node (depth first) whose merged text holds this string. */
    public static SemanticsNode find(SemanticsNode node, String text) {
        SemanticsNode found = lookup(node, text);
        // The searched text is the failure message, so a missing node names what was looked for.
        assertNotNull(text, found);
        return found;
    }

    public static SemanticsNode lookup(SemanticsNode node, String text) {
        // getOrElseNullable yields null for nodes without a Text property instead of throwing.
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // Matches whole strings only, so a node whose text is Alpha does not match Alp.
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) {
            return node;
        }
        // Children are searched in order, each subtree fully before the next, so the first match
        // depth first wins.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = lookup(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the OnClick action, which fails for a node without one, and invokes it directly.
     */
    private static void click(SemanticsNode node) {
        ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    }
}
