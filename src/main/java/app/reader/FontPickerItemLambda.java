/*
 * Renders one item of a lazily composed list, with switchIndex choosing among five branches.
 * Branches 0 to 3 differ only in the group key passed to U: each reads a StatCard at the index and
 * hands it to ReaderComposables.statCardItem, together with the state, host, callback, data and
 * scope fields cast to the types that call needs. Any other switchIndex reads a W1.h_2 entry,
 * builds or reuses a StoreActionHandler as the click action, and draws a SettingsRowComposable
 * inside BookUiKt.clickableContainer. The same field slots hold different types per branch, so
 * callers must pass objects that match the branch they select.
 */
package app.reader;

import android.content.Context;

import app.home.SettingsRowComposable;
import app.reader.compose.ReaderComposables;
import app.settings.StoreActionHandler;
import app.ui2.BookUiKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontPickerItemLambda extends Lambda<Object> implements j2.g_2 {
    /**
     * Values 0 to 3 give the StatCard branches. Every other value, negative ones included, takes
     * the entry branch.
     */
    public final /* synthetic */ int switchIndex;
    public final /* synthetic */ List items;
    /**
     * A ReaderSettings for branches 0 to 3 and a Context for the entry branch.
     */
    public final /* synthetic */ Object state;
    /**
     * A ReaderHost for branches 0 to 3 and a z2.d_2 for the entry branch.
     */
    public final /* synthetic */ Object host;
    public final /* synthetic */ Object callback;
    public final /* synthetic */ Object data;
    /**
     * Declared as E.f0_2, yet branches 0 to 3 cast it to E.j0_2, so those branches need an object
     * of both types.
     */
    public final /* synthetic */ E.f0_2 scope;

    public FontPickerItemLambda(List items, Object state, Object host, Object callback, Object data, E.f0_2 scope, int switchIndex) {
        // Arity 4 matches the four parameters of g.
        super(4);
        this.switchIndex = switchIndex;
        this.items = items;
        this.state = state;
        this.host = host;
        this.callback = callback;
        this.data = data;
        this.scope = scope;
    }

    @Override
    public final Object g(Object o1, Comparable comparable, Object o2, Object o3) {
        switch (this.switchIndex) {
            case 0: {
                s.c_2 itemScope = (s.c_2) o1;
                int index = ((Number) comparable).intValue();
                E.p_2 composer = (E.p_2) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                // The scope check runs only when neither bit of 6 is set in changedFlags. It adds
                // 4 when f returns true and 2 otherwise.
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                // Skip the item when neither the scope nor the index changed
                if ((((changedFlags & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    // With changedFlags 0x90 and f false, dirty is 0x92, and because bit 0x10 is
                    // already set no index bit is added. Then 0x92 & 0x93 = 146, and the item is
                    // skipped if B() returns true. With 0x91, the low bit makes the masked value
                    // 147, and the item is composed.
                    composer.P();
                } else {
                    // items must hold StatCard objects here; any other element type fails the
                    // cast.
                    StatCard statCard = (StatCard) this.items.get(index);
                    composer.U(-826602915);
                    SettingsNode settingsNode = (SettingsNode) this.data;
                    ReaderHost readerHost = (ReaderHost) this.host;
                    E.j0_2 sharedState = (E.j0_2) this.scope;
                    // All four StatCard branches forward these six values plus the composer, and
                    // nothing is remembered for them in this class.
                    ReaderComposables.statCardItem((ReaderSettings) this.state, readerHost, (Function1) this.callback, settingsNode, sharedState, statCard, composer);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            // Same body as branch 0; only the key passed to U differs.
            case 1: {
                s.c_2 itemScope = (s.c_2) o1;
                int index = ((Number) comparable).intValue();
                E.p_2 composer = (E.p_2) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((((changedFlags & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    StatCard statCard = (StatCard) this.items.get(index);
                    composer.U(-826454115);
                    SettingsNode settingsNode = (SettingsNode) this.data;
                    ReaderHost readerHost = (ReaderHost) this.host;
                    E.j0_2 sharedState = (E.j0_2) this.scope;
                    ReaderComposables.statCardItem((ReaderSettings) this.state, readerHost, (Function1) this.callback, settingsNode, sharedState, statCard, composer);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            // Same body as branch 0, with its own key for U.
            case 2: {
                s.c_2 itemScope = (s.c_2) o1;
                int index = ((Number) comparable).intValue();
                E.p_2 composer = (E.p_2) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((((changedFlags & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    StatCard statCard = (StatCard) this.items.get(index);
                    composer.U(-827822083);
                    SettingsNode settingsNode = (SettingsNode) this.data;
                    ReaderHost readerHost = (ReaderHost) this.host;
                    E.j0_2 sharedState = (E.j0_2) this.scope;
                    ReaderComposables.statCardItem((ReaderSettings) this.state, readerHost, (Function1) this.callback, settingsNode, sharedState, statCard, composer);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            // Same body as branch 0, with its own key for U.
            case 3: {
                s.c_2 itemScope = (s.c_2) o1;
                int index = ((Number) comparable).intValue();
                E.p_2 composer = (E.p_2) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((((changedFlags & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    StatCard statCard = (StatCard) this.items.get(index);
                    composer.U(-826676323);
                    SettingsNode settingsNode = (SettingsNode) this.data;
                    ReaderHost readerHost = (ReaderHost) this.host;
                    E.j0_2 sharedState = (E.j0_2) this.scope;
                    ReaderComposables.statCardItem((ReaderSettings) this.state, readerHost, (Function1) this.callback, settingsNode, sharedState, statCard, composer);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                s.c_2 itemScope = (s.c_2) o1;
                int index = ((Number) comparable).intValue();
                E.p_2 composer = (E.p_2) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changedFlags;
                } else {
                    dirty = changedFlags;
                }
                if ((((changedFlags & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    // The entry's d and e values are both cast to String: d becomes first and e
                    // becomes second.
                    W1.h_2 entry = (W1.h_2) this.items.get(index);
                    composer.U(-1885531223);
                    String first = (String) entry.d;
                    String second = (String) entry.e;
                    composer.U(2017386437);
                    // The handler is rebuilt when the checks on first, the Context or holder
                    // return true, or when K returns E.l_2.a. A change to callback, data or scope
                    // alone keeps the earlier handler with its earlier references.
                    boolean invalid = composer.f(first) | composer.h((Context) this.state);
                    z2.d_2 holder = (z2.d_2) this.host;
                    boolean invalidAny = invalid | composer.h(holder);
                    Object remembered = composer.K();
                    if (invalidAny || remembered == E.l_2.a) {
                        E.f0_2 scopeValue = this.scope;
                        Context context = (Context) this.state;
                        E.f0_2 callbackValue = (E.f0_2) this.callback;
                        E.f0_2 dataValue = (E.f0_2) this.data;
                        StoreActionHandler storeAction;
                        // The local and remembered both point to the same new handler, which is
                        // stored through e0 before it is used below.
                        remembered = storeAction = new StoreActionHandler(first, context, callbackValue, holder, dataValue, scopeValue);
                        composer.e0(storeAction);
                    }
                    Function0 action = (Function0) remembered;
                    composer.p(false);
                    // Unlike the StatCard branches, this branch draws the row itself and passes
                    // null as the third clickableContainer argument.
                    Q.o_2 modifier = androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0F);
                    E.f0_2 callbackValue = (E.f0_2) this.callback;
                    // SettingsRowComposable receives second before first, then callback and the
                    // value 3.
                    BookUiKt.clickableContainer(action, modifier, null, 0.0F, M.f_2.b(-41736558, new SettingsRowComposable(second, first, callbackValue, 3), composer), composer, 24624, 12);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
