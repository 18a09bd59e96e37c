/*
 * Draws one selectable option row for the entry at a given index of items, in a variant picked by
 * mode. g casts the entry to the mode's enum type and marks the row selected when it equals the
 * matching field of the LauncherSettings in stateHolder. It then passes the entry's label, with a
 * StateCallbackAction over the view model and entry, to LauncherComposables.InfoRow. items must
 * hold entries of that type, or the cast throws ClassCastException.
 */
package app.settings;

import app.catalog.Appearance;
import app.catalog.CoverSlotMode;
import app.catalog.SearchGesture;
import app.home2.HomeViewModel;
import app.launcher.ui.LauncherComposables;
import app.opds.LauncherSettings;
import app.opds.ui.StateCallbackAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Arity 4 matches g's arguments: item scope, index, composer and incoming flag bits.
 */
public final class CoverOptionItem extends Lambda<Object> implements j2.g_2 {
    /**
     * 0 selects CoverSlotMode, 1 SearchGesture, and any other value Appearance.
     */
    public final int mode;
    public final kotlin.enums.EnumEntries items;
    public final HomeViewModel state;
    public final E.f0_2 stateHolder;

    public CoverOptionItem(kotlin.enums.EnumEntries list, HomeViewModel homeViewModel, E.f0_2 mutableValue, int i) {
        super(4);
        this.mode = i;
        this.items = list;
        this.state = homeViewModel;
        this.stateHolder = mutableValue;
    }

    @Override
    public final Object g(Object obj, Comparable comparable, Object obj2, Object obj3) {
        int i;
        switch (this.mode) {
            case 0:
                s.c_2 itemScope = (s.c_2) obj;
                int intValue = ((Number) comparable).intValue();
                E.p_2 composer = (E.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Mask-6 bits are filled only when the caller left them unset: 4 if
                // composer.f(itemScope) is true and 2 otherwise. Mask-48 bits likewise get 32 or
                // 16 from composer.d(index). Example: incoming 0, f true and d false give 20.
                if ((intValue2 & 6) == 0) {
                    i = (composer.f(itemScope) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.d(intValue) ? 32 : 16;
                }
                // Mask 147 covers bits 1, 2, 16 and 128, and the skip test needs exactly 146 =
                // 128+16+2. Incoming 128 with f and d both false gives 146 and reaches
                // composer.B(), while 20 always draws.
                int i2 = i;
                // Skip the row when nothing it depends on has changed
                if ((i2 & 147) == 146 && composer.B()) {
                    composer.P();
                } else {
                    CoverSlotMode coverSlotMode = (CoverSlotMode) this.items.get(intValue);
                    // Each composer.U call is matched by a later composer.p(false) in nested
                    // order: the inner pair wraps the callback lookup and the outer pair wraps the
                    // row.
                    composer.U(-1883941047);
                    String str = coverSlotMode.label;
                    LauncherSettings launcherSettings = (LauncherSettings) this.stateHolder.getValue();
                    boolean z = launcherSettings.coverSlotMode == coverSlotMode;
                    composer.U(2017439798);
                    HomeViewModel homeViewModel = this.state;
                    // Uses | so that every comparison call runs. The value from composer.K() is
                    // kept unless one call reports a change or the value is the E.l_2.a marker;
                    // then a new StateCallbackAction is stored through composer.e0.
                    boolean changed = composer.h(homeViewModel) | composer.f(coverSlotMode);
                    Object rememberedValue = composer.K();
                    if (changed || rememberedValue == E.l_2.a) {
                        rememberedValue = new StateCallbackAction(homeViewModel, 9, coverSlotMode);
                        composer.e0(rememberedValue);
                    }
                    composer.p(false);
                    // Only this variant passes a subtitle, "Cover area"; all three variants pass
                    // 48 as the last argument.
                    LauncherComposables.InfoRow(str, "Cover area", z, (Function0) rememberedValue, composer, 48);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            case 1:
                s.c_2 itemScope2 = (s.c_2) obj;
                int intValue3 = ((Number) comparable).intValue();
                E.p_2 composer2 = (E.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(itemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                if ((intValue4 & 147) == 146 && composer2.B()) {
                    composer2.P();
                } else {
                    SearchGesture searchGesture = (SearchGesture) this.items.get(intValue3);
                    composer2.U(-1881586070);
                    String str2 = searchGesture.label;
                    LauncherSettings launcherSettings2 = (LauncherSettings) this.stateHolder.getValue();
                    boolean z2 = launcherSettings2.searchGesture == searchGesture;
                    composer2.U(2017515641);
                    HomeViewModel homeViewModel2 = this.state;
                    boolean changed2 = composer2.h(homeViewModel2) | composer2.f(searchGesture);
                    Object rememberedValue2 = composer2.K();
                    if (changed2 || rememberedValue2 == E.l_2.a) {
                        // The variants differ in entry type, compared settings field, subtitle and
                        // the StateCallbackAction integer: 9 for cover slot, 3 for search gesture,
                        // 7 for appearance.
                        rememberedValue2 = new StateCallbackAction(homeViewModel2, 3, searchGesture);
                        composer2.e0(rememberedValue2);
                    }
                    composer2.p(false);
                    LauncherComposables.InfoRow(str2, "", z2, (Function0) rememberedValue2, composer2, 48);
                    composer2.p(false);
                }
                return Unit.INSTANCE;
            default:
                s.c_2 itemScope3 = (s.c_2) obj;
                int intValue5 = ((Number) comparable).intValue();
                E.p_2 composer3 = (E.p_2) obj2;
                int intValue6 = ((Number) obj3).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer3.f(itemScope3) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= composer3.d(intValue5) ? 32 : 16;
                }
                if ((intValue6 & 147) == 146 && composer3.B()) {
                    composer3.P();
                } else {
                    Appearance appearance = (Appearance) this.items.get(intValue5);
                    composer3.U(-1884083399);
                    String str3 = appearance.label;
                    LauncherSettings launcherSettings3 = (LauncherSettings) this.stateHolder.getValue();
                    boolean z3 = launcherSettings3.appearance == appearance;
                    composer3.U(2017434803);
                    HomeViewModel homeViewModel3 = this.state;
                    boolean changed3 = composer3.h(homeViewModel3) | composer3.f(appearance);
                    Object rememberedValue3 = composer3.K();
                    if (changed3 || rememberedValue3 == E.l_2.a) {
                        rememberedValue3 = new StateCallbackAction(homeViewModel3, 7, appearance);
                        composer3.e0(rememberedValue3);
                    }
                    composer3.p(false);
                    LauncherComposables.InfoRow(str3, "", z3, (Function0) rememberedValue3, composer3, 48);
                    composer3.p(false);
                }
                return Unit.INSTANCE;
        }
    }
}
