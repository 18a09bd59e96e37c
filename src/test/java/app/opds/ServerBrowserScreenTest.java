package app.opds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import app.catalog.OpdsServer;
import app.catalog.ui.ComposeHelpersKt;

import com.garsavia.launcher.OpdsAccountActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The catalog screen (ServerBrowserScreen) against stubs/OpdsServer on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ServerBrowserScreenTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    @Rule public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private ActivityController<ComponentActivity> controller;
    private ComponentActivity activity;
    private int refreshed;

    /** Ends the screen's composition, so no recomposer of one test is left for the next to wait on. */
    @After
    public void tearDown() {
        compose.waitForIdle();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ServerStore show(List<OpdsServer> servers) {
        ServerStore store = new ServerStore(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        activity = controller.get();
        p0.j0_2 view = new p0.j0_2(activity);
        view.setContent(new M.a_2(-1, (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) -> {
            ComposeHelpersKt.ServerBrowserScreen(servers, store, () -> Unit.INSTANCE, () -> { refreshed++; return Unit.INSTANCE; }, (E.p_2) composer, 0);
            return Unit.INSTANCE;
        }, true));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    /** Waits (the feed loads on the IO dispatcher) until the text shows, then returns its node. */
    private SemanticsNodeInteraction waitFor(String text) throws InterruptedException {
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            compose.waitForIdle();
            SemanticsNodeInteraction node = FindersKt.onNodeWithText(compose, text, false, false, false);
            try {
                node.assertExists(null);
                return node;
            } catch (AssertionError e) {
                if (i > 600) throw new AssertionError(androidx.compose.ui.test.OutputKt.printToString(FindersKt.onRoot(compose, false), Integer.MAX_VALUE), e);
                Thread.sleep(50);
            }
        }
    }

    @Test
    public void browsesAServerFeedOpensABookAndDownloadsIt() throws Exception {
        File books = folder.newFolder("catalog");
        OpdsStub.epub(books, "emma.epub", "Emma", "Jane Austen", null);
        try (OpdsStub stub = new OpdsStub(books, null)) {
            show(Collections.singletonList(new OpdsServer("1", "Stub", stub.url + "/opds", "", "")));
            ActionsKt.performClick(waitFor("Stub"));
            ActionsKt.performClick(waitFor("All books"));
            ActionsKt.performClick(waitFor("Emma"));
            ActionsKt.performClick(waitFor("Download · EPUB"));
            File saved = new File(Environment.getExternalStorageDirectory(), "Books/Jane Austen - Emma.epub");
            for (int i = 0; i < 600 && refreshed == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(saved.getPath() + java.util.Arrays.toString(saved.getParentFile().list()) + androidx.compose.ui.test.OutputKt.printToString(FindersKt.onRoot(compose, false), Integer.MAX_VALUE), saved.exists());
            assertEquals(1, refreshed);
            // the system back key steps up one level, as the header's Back does: from the entry to the feed page
            activity.getOnBackPressedDispatcher().onBackPressed();
            waitFor("Emma");
            FindersKt.onNodeWithText(compose, "Download · EPUB", false, false, false).assertDoesNotExist();
        }
    }

    private static List<?> servers(ServerStore store) throws InterruptedException {
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) (scope, c) -> store.loadServers((kotlin.coroutines.Continuation) c));
    }

    @Test
    public void addsAServerOnlyWithAnHttpUrlAndDeletesIt() throws Exception {
        ServerStore store = show(Collections.emptyList());
        ActionsKt.performClick(waitFor("Add Server"));
        ActionsKt.performClick(waitFor("Save"));
        waitFor("Enter an HTTP or HTTPS catalog URL");
        TextActionsKt.performTextReplacement(waitFor("https://"), "http://127.0.0.1:8080/opds");
        ActionsKt.performClick(waitFor("Save"));
        waitFor("Add Server");
        OpdsServer saved = (OpdsServer) servers(store).get(0);
        assertEquals("http://127.0.0.1:8080/opds", saved.url);
        // the saved server's form (OpdsScreenContent) ends with Delete Server, which removes it from the store
        compose.waitForIdle();
        controller.pause().stop().destroy();
        show(Collections.singletonList(saved));
        ActionsKt.performClick(waitFor("Edit http://127.0.0.1:8080/opds"));
        waitFor("Server URL");
        ActionsKt.performScrollToNode(compose.onNode(FiltersKt.hasScrollToIndexAction(), false), FiltersKt.hasText("Delete Server", false, false));
        ActionsKt.performClick(waitFor("Delete Server"));
        for (int i = 0; i < 600 && !servers(store).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(servers(store).isEmpty());
    }

    @Test
    public void asksForSignInWhenTheCatalogAnswers401() throws Exception {
        File books = folder.newFolder("catalog");
        try (OpdsStub stub = new OpdsStub(books, "reader:secret")) {
            show(Collections.singletonList(new OpdsServer("1", "Stub", stub.url + "/opds", "", "")));
            ActionsKt.performClick(waitFor("Stub"));
            ActionsKt.performClick(waitFor("Sign in to Stub"));
            Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(OpdsAccountActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(stub.url + "/opds", intent.getStringExtra("server"));
        }
    }

    @Test
    public void searchesTheCatalogThroughItsOpenSearchDescription() throws Exception {
        File books = folder.newFolder("catalog");
        OpdsStub.epub(books, "emma.epub", "Emma", "Jane Austen", null);
        OpdsStub.epub(books, "moby.epub", "Moby Dick", "Herman Melville", null);
        try (OpdsStub stub = new OpdsStub(books, null)) {
            show(Collections.singletonList(new OpdsServer("1", "Stub", stub.url + "/opds", "", "")));
            ActionsKt.performClick(waitFor("Stub"));
            ActionsKt.performClick(waitFor("Search"));
            waitFor("Search terms");
            TextActionsKt.performTextReplacement(compose.onNode(FiltersKt.hasSetTextAction(), false), "moby");
            ActionsKt.performClick(waitFor("Search"));
            waitFor("Moby Dick");
            FindersKt.onNodeWithText(compose, "Emma", false, false, false).assertDoesNotExist();
        }
    }
}
