/*
 * Renders one item of a lazy list, called with the item scope, the index, the composer and the
 * changed flags; `kind` picks what it draws. Kind 0 draws an app row marked by whether the app is
 * in a set, kind 1 draws a full-width button for an app, and any other kind draws a home entry
 * row. Every branch first works out whether the scope and index changed. It then skips the item or
 * rebuilds it, remembering its click callbacks so they are recreated only when their inputs
 * change. The fields are untyped and cast per kind, so each constructor's arguments must match the
 * branch that kind selects.
 */
package app.opds.ui;

import app.search.FontFamilySaver;
import kotlin.Function;
import base.Unit;
import app.catalog.AppInfo;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.EmptyComposerKey;
import app.compose.MutableValue;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;
import app.settings.LibraryUpdateHandler;
import app.home.HomeEntry;
import internal.Lambda;
import lambdas.ComposableLambdaKt;
import lazy.ItemScope;
import platform.PlatformController;
import app.launcher.ui.LauncherComposables;
import app.opds.LauncherSettings;
import ui.ModifierCompanion;
import app.home2.HomeViewModel;
import app.ui2.BookUiKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ListItemsLambda extends Lambda implements Function4 {
    /**
     * Branch selector: 0 is the app row, 1 is the app button, and every other value, including the
     * 2 set by the five-argument constructor, is the home entry row.
     */
    public final int kind;
    public final List items;
    /**
     * Cast per branch: a Set of strings for kind 0, a PlatformController for kind 1, and an
     * ArrayList for the home entry branch.
     */
    public final Object options;
    /**
     * Cast to Function2 for kinds 0 and 1, and to HomeViewModel for the home entry branch.
     */
    public final Object onAction;
    /**
     * A MutableValue for kind 0 and the home entry branch, whose value is read as LauncherSettings
     * there; a LauncherSettings for kind 1.
     */
    public final Object state;
    /**
     * Cast to Function1 for kind 0, Function0 for kind 1, and MutableValue for the home entry
     * branch.
     */
    public final Object onSelect;

    /**
     * Fixes kind to 2, so it feeds the home entry branch; that branch casts items to ArrayList,
     * which this parameter type guarantees.
     */
    public ListItemsLambda(ArrayList list, ArrayList list2, HomeViewModel homeViewModel, MutableValue mutableValue, MutableValue mutableValue2) {
        super(4);
        this.kind = 2;
        this.items = list;
        this.options = list2;
        this.onAction = homeViewModel;
        this.state = mutableValue;
        this.onSelect = mutableValue2;
    }

    /**
     * Parameter order differs from field order: onSelect comes before state here, so callers must
     * pass them in this order.
     */
    public ListItemsLambda(List list, Object options, Function2 onAction, Function onSelect, Object state, int kind) {
        super(4);
        this.kind = kind;
        this.items = list;
        this.options = options;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Comparable indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ItemScope scope = (ItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                // Mark which arguments changed so the item can be skipped when none did
                if ((flags & 6) == 0) {
                    // The low two flag bits record the scope: 4 when the composer sees it as
                    // changed, 2 when not.
                    int scopeChanged = composer.changed(scope) ? 4 : 2;
                    flags |= scopeChanged;
                }
                if ((flags & 48) == 0) {
                    // Bits 16 and 32 record the index in the same way: 32 when changed, 16 when
                    // not.
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // 147 masks bits 1, 2, 16 and 128, and the test needs 2, 16 and 128 set with bit 1
                // clear. Example: with incoming flags 0 and nothing changed, the flags become 18,
                // and 18 & 147 is 18, not 146. The item therefore recomposes unless the caller
                // also passed bit 128.
                if ((flags & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The index must be within the list's bounds, or get throws.
                    AppInfo appInfo = (AppInfo) this.items.get(index);
                    composer.startReplaceGroup(-2135785320);
                    // The key joins the package and activity names with a slash, for example "pkg"
                    // and "Main" give "pkg/Main".
                    String key = appInfo.packageName + "/" + appInfo.activityName;
                    Set set = (Set) this.options;
                    // The app counts as listed if the set holds either this exact activity key or
                    // the bare package name.
                    boolean listed = set.contains(key) || set.contains(appInfo.packageName);
                    Function2 action = (Function2) this.onAction;
                    composer.startReplaceGroup(-345982691);
                    // Uses | rather than || so both change checks run on every pass instead of
                    // stopping at the first true.
                    boolean actionChanged = composer.changed(action) | composer.changedInstance(appInfo);
                    Object clickCallback = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    // EMPTY means nothing was remembered yet, as on first composition, so a
                    // callback is built then as well as when an input changed.
                    if (actionChanged || clickCallback == empty) {
                        clickCallback = new StateCallbackAction(action, 0, appInfo);
                        composer.updateRememberedValue(clickCallback);
                    }
                    Function0 onClick = (Function0) clickCallback;
                    // Closes the group opened just above; each startReplaceGroup here is paired
                    // with one end(false).
                    composer.end(false);
                    Function1 selectHandler = (Function1) this.onSelect;
                    composer.startReplaceGroup(-345980062);
                    // The select callback depends on the handler and the key string, not on the
                    // AppInfo instance, so an app whose key stays the same keeps its callback.
                    boolean selectChanged = composer.changed(selectHandler) | composer.changed(key);
                    Object selectCallback = composer.rememberedValue();
                    if (selectChanged || selectCallback == empty) {
                        selectCallback = new TextCallbackAction(0, key, selectHandler);
                        composer.updateRememberedValue(selectCallback);
                    }
                    Function0 onSelectKey = (Function0) selectCallback;
                    composer.end(false);
                    composer.startReplaceGroup(-345978273);
                    boolean appChanged = composer.changedInstance(appInfo);
                    Object stateCallback = composer.rememberedValue();
                    // Rebuilt only when the AppInfo instance changes; the state field is not
                    // checked, so a new MutableValue alone does not replace the callback.
                    if (appChanged || stateCallback == empty) {
                        stateCallback = new StateCallbackAction(appInfo, (MutableValue) this.state);
                        composer.updateRememberedValue(stateCallback);
                    }
                    Function0 onStateAction = (Function0) stateCallback;
                    composer.end(false);
                    LauncherComposables.appRow(appInfo, listed, onClick, onSelectKey, onStateAction, composer, 0);
                    // Closes the outer group opened before the three callback groups.
                    composer.end(false);
                }
                return Unit.INSTANCE;
            case 1:
                ItemScope scope2 = (ItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int flags2 = ((Number) changedArg).intValue();
                if ((flags2 & 6) == 0) {
                    int scopeChanged2 = composer2.changed(scope2) ? 4 : 2;
                    flags2 |= scopeChanged2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= composer2.changedInt(index2) ? 32 : 16;
                }
                if ((flags2 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    AppInfo appInfo2 = (AppInfo) this.items.get(index2);
                    composer2.startReplaceGroup(-1940177928);
                    composer2.startReplaceGroup(-201133592);
                    // Kind 1 expects a PlatformController in options; any other type throws
                    // ClassCastException here.
                    PlatformController controller = (PlatformController) this.options;
                    boolean controllerChanged = composer2.changed(controller);
                    Function2 action2 = (Function2) this.onAction;
                    boolean actionChanged2 = controllerChanged | composer2.changed(action2);
                    Function0 select = (Function0) this.onSelect;
                    // The click callback is rebuilt if any of the controller, action, select
                    // callback or app instance changed.
                    boolean changed2 = actionChanged2 | composer2.changed(select) | composer2.changedInstance(appInfo2);
                    Object clickCallback2 = composer2.rememberedValue();
                    if (changed2 || clickCallback2 == ComposerEmpty.EMPTY) {
                        clickCallback2 = new FontFamilySaver(appInfo2, controller, action2, select, 0);
                        composer2.updateRememberedValue(clickCallback2);
                    }
                    Function0 onClick2 = (Function0) clickCallback2;
                    composer2.end(false);
                    // The button gets a modifier built with fraction 1.0f, and its content is a
                    // remembered lambda drawing the app with the LauncherSettings held in state.
                    BookUiKt.button(onClick2, androidx.compose.foundation.layout.b_2.b(ModifierCompanion.INSTANCE, 1.0f), null, 0.0f, ComposableLambdaKt.rememberComposableLambda(-948847670, new ScreenContentLambda(appInfo2, 3, (LauncherSettings) this.state), composer2), composer2, 24624, 12);
                    composer2.end(false);
                }
                return Unit.INSTANCE;
            default:
                ItemScope scope3 = (ItemScope) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                Composer composer3 = (Composer) composerArg;
                int flags3 = ((Number) changedArg).intValue();
                if ((flags3 & 6) == 0) {
                    int scopeChanged3 = composer3.changed(scope3) ? 4 : 2;
                    flags3 |= scopeChanged3;
                }
                if ((flags3 & 48) == 0) {
                    flags3 |= composer3.changedInt(index3) ? 32 : 16;
                }
                if ((flags3 & 147) == 146 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // items is cast to ArrayList here, which the five-argument constructor
                    // guarantees.
                    HomeEntry homeEntry = (HomeEntry) ((ArrayList) this.items).get(index3);
                    composer3.startReplaceGroup(-1877633787);
                    // Reads the current settings on each recomposition, so the row always gets the
                    // value held at that moment.
                    LauncherSettings launcherSettings = (LauncherSettings) ((MutableValue) this.state).getValue();
                    HomeViewModel homeViewModel = (HomeViewModel) this.onAction;
                    composer3.startReplaceGroup(2017642448);
                    boolean modelChanged = composer3.changedInstance(homeViewModel);
                    Object updateHandler = composer3.rememberedValue();
                    Object empty3 = ComposerEmpty.EMPTY;
                    // The update handler depends only on the view model instance and is reused
                    // until it changes.
                    if (modelChanged || updateHandler == empty3) {
                        updateHandler = new LibraryUpdateHandler(homeViewModel);
                        composer3.updateRememberedValue(updateHandler);
                    }
                    kotlin.jvm.functions.Function1 onUpdate = (kotlin.jvm.functions.Function1) updateHandler;
                    composer3.end(false);
                    composer3.startReplaceGroup(2017643350);
                    // Compared with changed rather than changedInstance, so an entry the composer
                    // treats as equal keeps its callback.
                    boolean entryChanged = composer3.changed(homeEntry);
                    Object entryCallback = composer3.rememberedValue();
                    if (entryChanged || entryCallback == empty3) {
                        entryCallback = new StateCallbackAction(homeEntry, 6, (MutableValue) this.onSelect);
                        composer3.updateRememberedValue(entryCallback);
                    }
                    kotlin.jvm.functions.Function0 onEntrySelect = (kotlin.jvm.functions.Function0) entryCallback;
                    composer3.end(false);
                    // options is passed as the ArrayList given to the five-argument constructor.
                    LauncherComposables.homeEntryRow(homeEntry, launcherSettings, (ArrayList) this.options, onUpdate, onEntrySelect, composer3, 0);
                    composer3.end(false);
                }
                return Unit.INSTANCE;
        }
    }
}
