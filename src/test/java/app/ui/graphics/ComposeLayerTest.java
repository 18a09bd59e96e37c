/*
 * Hosts RowBody in a p0.j0_2 view set as a ComponentActivity's content, and measures it through a
 * positioning callback that appends the Row's height in pixels to a list shared with the test. The
 * test reads only the last entry: after the first idle it expects 40 dp and the Library text, then
 * calls height.h(64), waits for the rule to go idle and expects the newest entry to be 64 dp.
 */
package app.ui.graphics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import A.m_2;
import E.d_2;
import E.j0_2;
import E.p0_2;
import E.p_2;
import E.u0_2;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import o0.i_2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Composes a Row the way the decompiled screens do (restart group, node block, the app's default
 * content slot ComposableSingletons, a Text) in the ComposeView that MainActivity uses, finds the
 * text, then changes the state that the Row reads and checks that its restart block recomposes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeLayerTest {

    /** A decompiled-style composable: a Row of the given height holding the app's default content. */
    static final class RowBody implements Function2 {
        final j0_2 height;
        /**
         * Every positioning callback appends here and no entry is ever removed, so the test checks
         * only the last one.
         */
        final List<Float> heights;

        RowBody(j0_2 height, List<Float> heights) {
            this.height = height;
            this.heights = heights;
        }

        /**
         * Only the else branch builds the measured Row and its Library text; the other branch
         * builds neither, so a run that took only it would leave the list empty.
         */
        @Override
        public Object invoke(Object obj, Object changed) {
            p_2 composer = (p_2) obj;
            composer.W(-1);
            if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                composer.P();
            } else {
                // boundsInRoot reports pixels, which is why the test scales its dp expectations by
                // display density.
                Modifier measured = OnGloballyPositionedModifierKt.onGloballyPositioned(SizeKt.wrapContentHeight(Modifier.Companion, Alignment.Companion.getTop(), false),
                        (LayoutCoordinates c) -> { heights.add(LayoutCoordinatesKt.boundsInRoot(c).getHeight()); return Unit.INSTANCE; });
                Q.o_2 modifier = b_2.c(Q.o_2.wrap(measured), height.g());
                r.P_2 policy = r.O_2.a(r.j_2.a, Q.b_2.m, composer, 0);
                int hash = composer.P_3;
                p0_2 locals = composer.m();
                Q.o_2 materialized = Q.a_2.d(composer, modifier);
                composer.Y();
                if (composer.O_3) {
                    composer.l(i_2.b);
                } else {
                    composer.h0();
                }
                d_2.R(composer, i_2.e, policy);
                d_2.R(composer, i_2.d, locals);
                if (composer.O_3 || !Intrinsics.areEqual(composer.K(), hash)) {
                    m_2.o(hash, composer, hash, i_2.f);
                }
                d_2.R(composer, i_2.c, materialized);
                // The app's shared content singleton is invoked inside the Row, before the Library
                // text that the test looks up.
                ComposableSingletons.ContentLambdaInstance.invoke(RowScopeInstance.INSTANCE, composer, 6);
                B.d_2.a("Library", null, 16L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.p(true);
            }
            u0_2 scope = composer.t();
            if (scope != null) {
                scope.d = this;
            }
            return Unit.INSTANCE;
        }
    }

    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @Test
    public void rowRecomposesWhenItsStateChanges() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Converts the dp heights the test expects to the pixels the callback records; at density
        // 2, 40 dp is expected as 80 px.
        float density = activity.getResources().getDisplayMetrics().density;
        j0_2 height = d_2.J(40);
        List<Float> heights = new ArrayList<>();
        p0.j0_2 view = new p0.j0_2(activity);
        view.setContent(new M.a_2(-1660903321, new RowBody(height, heights), true));
        activity.setContentView(view);
        // Running the main looper's queued work lets the first composition, layout and positioning
        // callback happen before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The 0.5 px tolerance absorbs rounding in layout.
        assertEquals(40 * density, heights.get(heights.size() - 1), 0.5f);
        // The false flags ask for exact, case-sensitive text in the merged semantics tree.
        FindersKt.onNodeWithText(compose, "Library", false, false, false).assertExists(null);

        height.h(64);
        // Waiting for idle gives the changed value time to take effect, so a new last entry of 64
        // dp is expected.
        compose.waitForIdle();
        assertEquals(64 * density, heights.get(heights.size() - 1), 0.5f);
    }
}
