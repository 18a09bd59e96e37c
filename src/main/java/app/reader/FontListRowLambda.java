/*
 * Renders one row of a lazily composed list, with switchIndex choosing among three row kinds.
 * Kinds 0 and 1 read a JSONObject from items at the given index and place a HighlightItemContent
 * inside BookUiKt.clickableContainer with two click actions: one built from the callback held in
 * state, and one BookmarkTask bound to host, the row object and scope. Any other switchIndex reads
 * a String font name, works out a source label for it, loads its typeface and draws it through
 * ReaderComposables.fontRow. Each action object is created anew only when one of the composer's f
 * or h checks on its inputs returns true or K returns the E.l_2.a object; otherwise the object
 * returned by K is reused.
 */
package app.reader;

import android.graphics.Typeface;

import app.opds.ui.StateCallbackAction;
import app.search.FontFamilySaver;
import app.opds.ui2.ReaderNavigationActions;
import app.reader.compose.ReaderComposables;
import app.ui2.BookUiKt;

import com.garsavia.launcher.reader.ReaderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class FontListRowLambda extends Lambda<Object> implements j2.g_2 {
    /**
     * Chooses the branch in g: 0 and 1 select the two JSONObject row kinds, and every other value
     * selects the font row. The four-argument constructor always sets 0.
     */
    public final /* synthetic */ int switchIndex;
    public final /* synthetic */ List items;
    /**
     * Kinds 0 and 1 need a Function1 here and the font kind needs a ReaderSettings. g casts it
     * accordingly, so a mismatched type fails with ClassCastException only when a row is drawn.
     */
    public final /* synthetic */ Object state;
    /**
     * For the font kind this must be a ReaderActivity, because g casts it to that class.
     */
    public final /* synthetic */ ReaderHost host;
    public final /* synthetic */ E.j0_2 scope;

    /**
     * Shortcut for kind 0, which stores the callback in the state slot.
     */
    public FontListRowLambda(List items, Function1 callback, ReaderHost host, E.j0_2 scope) {
        // Arity 4 matches the four parameters that g takes.
        super(4);
        this.switchIndex = 0;
        this.items = items;
        this.state = callback;
        this.host = host;
        this.scope = scope;
    }

    public FontListRowLambda(List items, ReaderHost host, Object state, E.j0_2 scope, int switchIndex) {
        super(4);
        this.switchIndex = switchIndex;
        this.items = items;
        this.host = host;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object g(Object o1, Comparable comparable, Object o2, Object o3) {
        E.j0_2 scopeState = this.scope;
        ReaderHost readerHost = this.host;
        Q.l_2 modifierBase = Q.l_2.a;
        Unit unit = Unit.INSTANCE;
        Object empty = E.l_2.a;
        Object state = this.state;
        List items = this.items;
        // Bit 32 is OR-ed into dirty when composer.d(index) returns true, and 16 when it returns
        // false.
        int changedIndexBits = 32;
        int sameScopeBits = 2;
        switch (this.switchIndex) {
            case 0: {
                s.c_2 itemScope = (s.c_2) o1;
                int index = ((Number) comparable).intValue();
                E.p_2 composer = (E.p_2) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                // The scope is checked only when both bits of 6 are clear in changedFlags. An f
                // result of true adds 4, and false adds 2.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.f(itemScope) ? 4 : sameScopeBits);
                } else {
                    dirty = changedFlags;
                }
                // Skip the row when neither the scope nor the index changed
                if ((((changedFlags & 0x30) == 0 ? dirty | (!composer.d(index) ? 16 : changedIndexBits) : dirty) & 0x93) == 146 && composer.B()) {
                    // Worked case: changedFlags 0x80 with f false and d false gives 0x80|2|16 =
                    // 0x92, and 0x92 & 0x93 = 146, so the row is skipped when B() also returns
                    // true. If f returns true, 4 replaces 2, 0x94 & 0x93 = 0x90, and the row is
                    // composed.
                    composer.P();
                } else {
                    // In kinds 0 and 1, items must hold JSONObject values. An index past the end
                    // throws IndexOutOfBoundsException.
                    JSONObject object = (JSONObject) items.get(index);
                    composer.U(-824979600);
                    Q.o_2 modifier = androidx.compose.foundation.layout.b_2.b(modifierBase, 1.0F);
                    composer.U(250482211);
                    Function1 callback = (Function1) state;
                    boolean invalid = composer.f(callback) | composer.h(object);
                    Object remembered = composer.K();
                    // Rebuilt when f(callback) or h(object) returns true, or when K returns
                    // E.l_2.a. In both cases the new StateCallbackAction, created with the
                    // constant 10, is stored through e0.
                    if (invalid || remembered == empty) {
                        remembered = new StateCallbackAction(callback, 10, object);
                        composer.e0(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.p(false);
                    composer.U(250484003);
                    boolean invalidSecond = composer.h(readerHost) | composer.h(object);
                    Object rememberedSecond = composer.K();
                    if (invalidSecond || rememberedSecond == empty) {
                        // The second action is a BookmarkTask tagged 0 here and 1 in the next
                        // branch, so the two JSON kinds share that class and differ in that last
                        // argument. Its rebuild check covers host and object but not scope.
                        rememberedSecond = new BookmarkTask(readerHost, object, scopeState, 0);
                        composer.e0(rememberedSecond);
                    }
                    Function0 action1 = (Function0) rememberedSecond;
                    composer.p(false);
                    // The row content is a HighlightItemContent for the same object, carrying the
                    // branch number: 0 here and 1 in the next branch.
                    BookUiKt.clickableContainer(action, modifier, action1, 0.0F, M.f_2.b(-2091175727, new HighlightItemContent(object, 0), composer), composer, 24624, 8);
                    composer.p(false);
                }
                return unit;
            }
            case 1: {
                // Same as case 0, except that the first action is a ReaderNavigationActions built
                // from host, object and callback with the value 3, so its rebuild check also
                // covers host.
                s.c_2 itemScope = (s.c_2) o1;
                int index = ((Number) comparable).intValue();
                E.p_2 composer = (E.p_2) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.f(itemScope) ? 4 : sameScopeBits);
                } else {
                    dirty = changedFlags;
                }
                if ((((changedFlags & 0x30) == 0 ? dirty | (!composer.d(index) ? 16 : changedIndexBits) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    JSONObject object = (JSONObject) items.get(index);
                    composer.U(-822571985);
                    Q.o_2 modifier = androidx.compose.foundation.layout.b_2.b(modifierBase, 1.0F);
                    composer.U(250559850);
                    boolean invalid = composer.h(readerHost) | composer.h(object);
                    Function1 callback = (Function1) state;
                    boolean invalidAny = invalid | composer.f(callback);
                    Object remembered = composer.K();
                    if (invalidAny || remembered == empty) {
                        remembered = new ReaderNavigationActions(readerHost, object, callback, 3);
                        composer.e0(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.p(false);
                    composer.U(250562887);
                    boolean invalidSecond = composer.h(readerHost) | composer.h(object);
                    Object rememberedSecond = composer.K();
                    if (invalidSecond || rememberedSecond == empty) {
                        rememberedSecond = new BookmarkTask(readerHost, object, scopeState, 1);
                        composer.e0(rememberedSecond);
                    }
                    Function0 action1 = (Function0) rememberedSecond;
                    composer.p(false);
                    BookUiKt.clickableContainer(action, modifier, action1, 0.0F, M.f_2.b(2053643112, new HighlightItemContent(object, 1), composer), composer, 24624, 8);
                    composer.p(false);
                }
                return unit;
            }
            default: {
                s.c_2 itemScope = (s.c_2) o1;
                int index = ((Number) comparable).intValue();
                E.p_2 composer = (E.p_2) o2;
                int changedFlags = ((Number) o3).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.f(itemScope) ? 4 : sameScopeBits);
                } else {
                    dirty = changedFlags;
                }
                if ((((changedFlags & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.P();
                } else {
                    // The font kind requires items to be an ArrayList of String. Any other List
                    // implementation fails this cast.
                    String fontName = (String) ((ArrayList) this.items).get(index);
                    composer.U(-820306009);
                    E.j0_2 fontState = this.scope;
                    // refreshState runs on scope every time this row is composed rather than
                    // skipped.
                    ReaderComposables.refreshState(fontState);
                    ReaderHost fontHost = this.host;
                    ReaderActivity activity = (ReaderActivity) fontHost;
                    // getClass here only forces a NullPointerException when host is null.
                    activity.getClass();
                    Intrinsics.checkNotNullParameter(fontName, "name");
                    ReaderUtils fontProvider = ReaderSettings.fontProvider;
                    String source;
                    // A name found in fontResourceIds is labelled "Built in". Otherwise the file
                    // that X1.n_2.E0 picks from listFontFiles(activity) for this name has its path
                    // tested against getFontsDir(activity) through s2.q_2.L, and a true result
                    // gives "Sent with Wi-Fi transfer". A missing list, file or path, or a false
                    // result, each falls back to "Fonts folder".
                    if (ReaderSettings.fontResourceIds.containsKey(fontName)) {
                        source = "Built in";
                    } else {
                        List fontFiles = (List) ReaderUtils.listFontFiles(activity).get(fontName);
                        if (fontFiles != null) {
                            File file = (File) X1.n_2.E0(fontFiles);
                            if (file != null) {
                                String path = file.getPath();
                                if (path != null) {
                                    String filesDir = ReaderUtils.getFontsDir(activity).getPath();
                                    Intrinsics.checkNotNullExpressionValue(filesDir, "getPath(...)");
                                    if (s2.q_2.L(path, filesDir, false)) {
                                        source = "Sent with Wi-Fi transfer";
                                    } else {
                                        source = "Fonts folder";
                                    }
                                } else {
                                    source = "Fonts folder";
                                }
                            } else {
                                source = "Fonts folder";
                            }
                        } else {
                            source = "Fonts folder";
                        }
                    }
                    activity.getSettings().getClass();
                    // The typeface is looked up by name on every composition of the row and is not
                    // remembered.
                    Typeface typeface = ReaderSettings.getTypeface(activity, fontName);
                    ReaderSettings settings = (ReaderSettings) state;
                    // True only for the row whose name equals settings.getFontFamily(); a null
                    // font family yields false.
                    boolean equals = fontName.equals(settings.getFontFamily());
                    composer.U(250639400);
                    boolean invalid = composer.h(settings) | composer.f(fontName) | composer.h(fontHost);
                    Object remembered = composer.K();
                    if (invalid || remembered == empty) {
                        // FontFamilySaver is rebuilt when the checks on settings, fontName or host
                        // return true. scope is passed in but not checked, so a new scope alone
                        // reuses the earlier saver.
                        remembered = new FontFamilySaver(settings, fontName, fontHost, fontState, 1);
                        composer.e0(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.p(false);
                    composer.U(250642293);
                    Function0 action1;
                    // Only fonts sent over Wi-Fi get a second action
                    if (source.equals("Sent with Wi-Fi transfer")) {
                        composer.U(250643615);
                        boolean invalidSecond = composer.h(fontHost) | composer.f(fontName);
                        Object rememberedSecond = composer.K();
                        if (invalidSecond || rememberedSecond == empty) {
                            rememberedSecond = new ReaderSettingAction(fontHost, fontName, fontState, 1);
                            composer.e0(rememberedSecond);
                        }
                        action1 = (Function0) rememberedSecond;
                        composer.p(false);
                    } else {
                        // fontRow receives a null action1 for built-in fonts and for fonts
                        // labelled "Fonts folder".
                        action1 = null;
                    }
                    composer.p(false);
                    ReaderComposables.fontRow(fontName, typeface, source, equals, action, action1, composer, 0);
                    composer.p(false);
                }
                return unit;
            }
        }
    }
}
