package app.opds.ui2;

import app.catalog.OpdsServer;
import app.home.ComposeContentLambda;
import app.home.SystemAppLauncher;
import app.home.ViewUpdater;
import app.launcher.ui.LauncherComposables;
import app.opds.ui.ActionCallback;
import app.reader.SelectorLambda;
import app.reader.WordDefinition;
import app.ui2.BookUiKt;
import eink.EinkColors;
import eink.EinkTheme;
import eink.Metrics;

import E.f0_2;
import E.j0_2;
import E.s0_2;

import android.content.Context;

import java.util.List;

/**
 * One class serves several composable bodies. The kind value picks the case, and value and extra
 * hold different types in each case, so a constructor call must pair them with the matching kind.
 */
public final class OpdsListItems implements j2.f_2 {
    public final int kind;
    public final Object value;
    public final Object extra;

    public OpdsListItems(Object value, int kind, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object h(Object scope, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                j2.e_2 inner = (j2.e_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(inner, "inner");
                // If the caller left the inner-slot bits (mask 6) unset, they are filled in from
                // the composer: 4 when inner changed, 2 when it did not.
                if ((flags & 6) == 0) {
                    flags |= composer.h(inner) ? 4 : 2;
                }
                // When the tracked bits report no change and the composer allows skipping, P()
                // skips this body; otherwise it is recomposed.
                if ((flags & 19) != 18 || !composer.B()) {
                    composer.U(451791730);
                    // The extra text is drawn only when value has length zero. The inner content
                    // below is drawn in both cases.
                    if (((String) this.value).length() == 0) {
                        BookUiKt.bodyText((String) this.extra, null, 16, null, true, 0, null, composer, 24960, 106);
                    }
                    composer.p(false);
                    // Only the inner slot's bits (mask 14) are forwarded to the inner content.
                    inner.k(composer, flags & 14);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
            case 1: {
                s.c_2 item = (s.c_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.B()) {
                    composer.U(-67347660);
                    // The remembered click handler is rebuilt when either the callback or the
                    // server changes, so a click never acts on an older server.
                    boolean changed = composer.f((j2.c_2) this.value) | composer.f((OpdsServer) this.extra);
                    j2.c_2 onSelect = (j2.c_2) this.value;
                    OpdsServer server = (OpdsServer) this.extra;
                    Object remembered = composer.K();
                    // E.l_2.a marks a remember slot that has not been filled yet, as on the first
                    // composition.
                    if (changed || remembered == E.l_2.a) {
                        remembered = new ActionCallback(onSelect, 6, server);
                        composer.e0(remembered);
                    }
                    j2.a_2 onClick = (j2.a_2) remembered;
                    composer.p(false);
                    BookUiKt.clickableContainer(onClick, androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f), null, 0.0f, ServerFormComposables.deleteServerLambda, composer, 24624, 12);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
            case 2: {
                s.c_2 item = (s.c_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.B()) {
                    composer.U(1176195396);
                    Object remembered = composer.K();
                    // Created once with no change keys. The two states captured at first
                    // composition stay in use for as long as this slot is remembered.
                    if (remembered == E.l_2.a) {
                        remembered = new ResetFormAction((f0_2) this.value, (f0_2) this.extra, 1);
                        composer.e0(remembered);
                    }
                    j2.a_2 onClick = (j2.a_2) remembered;
                    composer.p(false);
                    BookUiKt.clickableContainer(onClick, androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f), null, 0.0f, ServerFormComposables.addServerLambda, composer, 24630, 12);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
            case 3: {
                s.c_2 item = (s.c_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.B()) {
                    // The subtitle counts the list held in extra. For example, three entries read
                    // "3 configured".
                    LauncherComposables.ActionCard("OPDS Servers", ((List) ((f0_2) this.extra).getValue()).size() + " configured", "library", (j2.a_2) this.value, composer, 390);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
            case 4: {
                s.c_2 item = (s.c_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.B()) {
                    // Only the title depends on the boolean state; the subtitle and icon are
                    // fixed.
                    String title = ((Boolean) ((f0_2) this.extra).getValue()).booleanValue() ? "Storage Access Granted" : "Grant Storage Access";
                    composer.U(2017658601);
                    // The launcher is rebuilt only when the Context instance changes.
                    boolean changed = composer.h((Context) this.value);
                    Context context = (Context) this.value;
                    Object remembered = composer.K();
                    if (changed || remembered == E.l_2.a) {
                        remembered = new SystemAppLauncher(context, 4);
                        composer.e0(remembered);
                    }
                    j2.a_2 onClick = (j2.a_2) remembered;
                    composer.p(false);
                    LauncherComposables.ActionCard(title, "Read local EPUB books", "folder_open", onClick, composer, 432);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
            case 5: {
                r.Q_2 header = (r.Q_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(header, "$this$ScreenHeader");
                if ((flags & 17) != 16 || !composer.B()) {
                    composer.U(1940085912);
                    Object remembered = composer.K();
                    // Remembered without keys, so later changes to value or extra are not picked
                    // up by this handler.
                    if (remembered == E.l_2.a) {
                        f0_2 language = (f0_2) this.value;
                        j0_2 extraState = (j0_2) this.extra;
                        remembered = new ActionCallback(language, 11, extraState);
                        composer.e0(remembered);
                    }
                    j2.a_2 onClick = (j2.a_2) remembered;
                    composer.p(false);
                    BookUiKt.iconButton("rotate_cw", onClick, null, 0.0f, composer, 54, 12);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
            case 6: {
                r.s_2 constraintsScope = (r.s_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(constraintsScope, "$this$BoxWithConstraints");
                if ((flags & 6) == 0) {
                    flags |= composer.f(constraintsScope) ? 4 : 2;
                }
                if ((flags & 19) != 18 || !composer.B()) {
                    long constraints = constraintsScope.b;
                    // A side whose check on the constraints fails counts as infinitely long, which
                    // makes the other side the short side.
                    float width = J0.a_2.d(constraints) ? constraintsScope.a.b0(J0.a_2.h(constraints)) : Float.POSITIVE_INFINITY;
                    float height = J0.a_2.c(constraints) ? constraintsScope.a.b0(J0.a_2.g(constraints)) : Float.POSITIVE_INFINITY;
                    // Equal sides count as not wide.
                    boolean wide = Float.compare(width, height) > 0;
                    // Layout sizes follow the shorter side of the available space
                    float shortSide = wide ? height : width;
                    // Example: 800 by 480 is wide, so the short side is 480 and the preferred size
                    // is 0.42 × 480 = 201.6. The next call bounds this with 150 and 360.
                    float preferredSize = (wide ? 0.42f : 0.34f) * shortSide;
                    J0.e_2 minSize = new J0.e_2(150);
                    J0.e_2 maxSize = new J0.e_2(360);
                    J0.e_2 preferred = new J0.e_2(preferredSize);
                    J0.e_2 clamped = (J0.e_2) l0.a_2.r(preferred, minSize, maxSize);
                    Metrics metrics = (Metrics) this.value;
                    M.a_2 content = (M.a_2) this.extra;
                    // Breakpoints on the short side: at 720 or more the padding is 64, at 600 or
                    // more it is 56, and below that it is 12. Header and row heights switch at 600
                    // (64 and 68, otherwise 48).
                    float screenPadding = Float.compare(shortSide, 720) >= 0 ? 64 : Float.compare(shortSide, 600) >= 0 ? 56 : 12;
                    float headerHeight = Float.compare(shortSide, 600) >= 0 ? 64 : 48;
                    float rowHeight = Float.compare(shortSide, 600) >= 0 ? 68 : 48;
                    float topPadding = metrics.topPadding;
                    float menuIconSize = metrics.menuIconSize;
                    float selectionPadding = metrics.selectionPadding;
                    float cornerRadius = metrics.cornerRadius;
                    float listIconSize = metrics.listIconSize;
                    // The computed sizes and the wide flag, plus the fixed 8 and 2, go into a new
                    // Metrics. The remaining fields are copied from the incoming metrics, and the
                    // result is provided to the content through darkLocal.
                    s0_2 provided = EinkTheme.darkLocal.a(new Metrics(topPadding, headerHeight, screenPadding, 8, clamped.d, metrics.coverAspect, rowHeight, 2, cornerRadius, listIconSize, menuIconSize, selectionPadding, wide));
                    E.d_2.a(provided, M.f_2.b(-1496848557, new ComposeContentLambda(4, content), composer), composer, 56);
                } else {
                    composer.P();
                }
                break;
            }
            case 7: {
                s.c_2 item = (s.c_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(item, "$this$item");
                if ((flags & 17) != 16 || !composer.B()) {
                    int color = X.F_2.v(((EinkColors) this.value).onBackground);
                    composer.U(250687027);
                    // The view factory is created once; only the updater below depends on changing
                    // inputs.
                    Object factory = composer.K();
                    Object empty = E.l_2.a;
                    if (factory == empty) {
                        factory = new SelectorLambda(6);
                        composer.e0(factory);
                    }
                    j2.c_2 createView = (j2.c_2) factory;
                    composer.p(false);
                    Q.o_2 modifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0f), 0.0f, 16, 1);
                    composer.U(250690717);
                    boolean colorChanged = composer.d(color);
                    WordDefinition wordDefinition = (WordDefinition) this.extra;
                    boolean changed = colorChanged | composer.f(wordDefinition);
                    Object updater = composer.K();
                    // The updater is rebuilt when the color or the word definition changes, so the
                    // view receives current values.
                    if (changed || updater == empty) {
                        updater = new ViewUpdater(color, wordDefinition, 3);
                        composer.e0(updater);
                    }
                    j2.c_2 updateView = (j2.c_2) updater;
                    composer.p(false);
                    androidx.compose.ui.viewinterop.a_2.a(createView, modifier, updateView, composer, 54);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
            // Here value is a list whose size is shown as a count, and extra is the refresh
            // callback.
            default: {
                r.Q_2 header = (r.Q_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(header, "$this$ScreenHeader");
                if ((flags & 17) != 16 || !composer.B()) {
                    BookUiKt.bodyText(String.valueOf(((List) this.value).size()), null, 14, null, true, 0, null, composer, 24960, 106);
                    BookUiKt.iconButton("rotate_cw", (j2.a_2) this.extra, null, 20, composer, 3078, 4);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
        }
        return W1.o_2.a;
    }
}
