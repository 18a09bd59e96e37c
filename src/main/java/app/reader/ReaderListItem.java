/*
 * List item content with two kinds, fixed by the constructor used. Kind 0 draws a "Preview"
 * heading above an embedded view whose factory and update callback are cached on the composer.
 * Kind 1 shows an "Auto Page Turn" card whose second line is the current rate label plus " · this
 * session". Both kinds cache values with the same pattern: U(key), K(), create and e0() when
 * missing or when the inputs changed, then p(false).
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import app.launcher.ui.LauncherComposables;
import app.reader.compose.ReaderComposables;
import app.ui2.BookUiKt;
import eink.EinkColors;

/** Reader settings list items: kind 0 is the status bar preview, kind 1 the auto page turn entry. */
public final class ReaderListItem implements j2.f_2 {
    public final int kind;
    /**
     * This field holds EinkColors for kind 0 and the back stack for kind 1. The casts in h depend
     * on this pairing with the constructor.
     */
    public final Object source;
    /**
     * This field holds ReaderSettings for kind 0 and a SettingsNode for kind 1.
     */
    public final Object holder;
    public final ReaderHost host;
    public final E.j0_2 pageState;

    public ReaderListItem(EinkColors source,
                          ReaderSettings holder,
                          ReaderHost host,
                          E.j0_2 pageState) {
        this.kind = 0;
        this.source = source;
        this.holder = holder;
        this.host = host;
        this.pageState = pageState;
    }

    public ReaderListItem(ReaderHost host,
                          j2.c_2 source,
                          SettingsNode holder,
                          E.j0_2 mutableState) {
        this.kind = 1;
        this.host = host;
        this.source = source;
        this.holder = holder;
        this.pageState = mutableState;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        // Only the constructors set kind, to 0 or 1, so the default branch serves kind 1.
        switch (this.kind) {
            case 0:
                E.p_2 composer = (E.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                k2.h_2.e(obj, "$this$item");
                // When the flags masked with 17 equal 16 and B() returns true, only P() runs.
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    Q.l_2 viewModifier = Q.l_2.a;
                    BookUiKt.bodyText("Preview",
                            androidx.compose.foundation.layout.a_2.g(
                                    viewModifier, 0.0f, 20, 0.0f, 8, 5),
                            14, null, true, 0, null, composer, 25014, 104);
                    // The colour is converted once here and used both as a cache input and as the
                    // slot handed to PreviewBarAction.
                    int argb = X.F_2.v(((EinkColors) this.source).onBackground);
                    composer.U(250443602);
                    Object cached = composer.K();
                    Object empty = E.l_2.a;
                    // No inputs are checked, so SelectionLambda(5) is created only when K()
                    // returns the empty marker E.l_2.a.
                    if (cached == empty) {
                        cached = new SelectorLambda(5);
                        composer.e0(cached);
                    }
                    kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1) cached;
                    composer.p(false);
                    Q.o_2 layoutWeight = androidx.compose.foundation.layout.b_2.b(
                            viewModifier, 1.0f);
                    composer.U(250445515);
                    ReaderSettings settings = (ReaderSettings) this.holder;
                    // The non-short-circuit | makes sure h and d are called on every input each
                    // time, even when an earlier one has already reported a change.
                    boolean changedHost = composer.h(settings)
                            | composer.h(this.host)
                            | composer.d(argb);
                    Object cached2 = composer.K();
                    // The update callback is rebuilt when the settings, host or colour changes, so
                    // it never binds stale values.
                    if (changedHost || cached2 == empty) {
                        cached2 = new PreviewBarAction(
                                settings, this.host, argb, this.pageState);
                        composer.e0(cached2);
                    }
                    j2.c_2 viewUpdate = (j2.c_2) cached2;
                    composer.p(false);
                    androidx.compose.ui.viewinterop.a_2.a(
                            viewFactory, layoutWeight, viewUpdate, composer, 54);
                }
                return W1.o_2.a;
            default:
                E.p_2 composer2 = (E.p_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                k2.h_2.e(obj, "$this$item");
                if ((changed2 & 17) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    // The state is refreshed before syncState is read for the label.
                    ReaderComposables.refreshState(pageState);
                    String sb = ReaderSettings.pageRateLabels
                            .get(((ReaderActivity) this.host).syncState)
                            + " \u00b7 this session";
                    composer2.U(250418772);
                    j2.c_2 settingsBackStack = (j2.c_2) this.source;
                    // The back stack is checked with f, while the node and host are checked with
                    // h.
                    boolean changedSettingsBackStack = composer2.f(settingsBackStack);
                    SettingsNode state = (SettingsNode) this.holder;
                    boolean changedHost2 = changedSettingsBackStack
                            | composer2.h(state) | composer2.h(this.host);
                    Object cached3 = composer2.K();
                    if (changedHost2 || cached3 == E.l_2.a) {
                        // The final argument 1 selects the DeferredAction variant used by this
                        // card.
                        cached3 = new DeferredAction(
                                settingsBackStack, state, this.host, this.pageState, 1);
                        composer2.e0(cached3);
                    }
                    j2.a_2 selection = (j2.a_2) cached3;
                    composer2.p(false);
                    LauncherComposables.ActionCard(
                            "Auto Page Turn", sb, "play", selection, composer2, 390);
                }
                return W1.o_2.a;
        }
    }
}
