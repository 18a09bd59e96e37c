/*
 * Renders one row of the launcher settings list, chosen by variant: toggles for clock, battery,
 * Wi-Fi, keyboard, single-result opening, double-tap refresh and date; action cards for fetching
 * covers and disconnecting; a reader info row; and an icon style picker. Toggle rows read their
 * flag from the LauncherSettings held in the shared state, and clicks go to callbacks built from
 * the view model. Each callback is remembered inside a replace group and rebuilt only when its
 * keys change or when its slot is still empty.
 */
package app.settings;

import app.catalog.LauncherIconStyle;
import kotlin.jvm.internal.Intrinsics;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ModifierBlock;
import app.compose.MutableValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.TriCallback;
import app.home.ViewModelActions;
import app.home2.HomeViewModel;
import app.lambdas.ComposableLambdas;
import app.launcher.ui.LauncherComposables;
import app.layout.Arrangements;
import app.layout.ColumnMeasurePolicy;
import app.layout.ColumnPolicies;
import app.layout.RowCells;
import app.layout.RowMeasurePolicy;
import app.layout.RowPolicies;
import app.lazy.ItemScope;
import app.loader.PathUtils;
import app.modifier.Alignments;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierMaterializer;
import app.node.NodeFactory;
import app.node.NodeOps;
import app.node.NodeSetter;
import app.opds.LauncherSettings;
import app.opds.ui.ActionCallback;
import app.opds.ui.ScreenContentLambda;
import app.ui2.BookUiKt;

/**
 * One class covers every row. The variant, fixed at construction, picks the branch in invoke, and
 * both fields are read by most branches.
 */
public final class SettingsItems implements TriCallback {
    public final int variant;
    /**
     * Must hold a LauncherSettings, because every branch that reads it casts its value to that
     * type; any other content throws ClassCastException.
     */
    public final MutableValue $state;
    public final HomeViewModel $viewModel;

    public SettingsItems(MutableValue mutableValue, HomeViewModel homeViewModel, int i) {
        this.variant = i;
        this.$state = mutableValue;
        this.$viewModel = homeViewModel;
    }

    /**
     * Sets the same fields as the other constructor, with the view model first. Neither
     * constructor checks its arguments for null.
     */
    public SettingsItems(HomeViewModel homeViewModel, MutableValue mutableValue, int i) {
        this.variant = i;
        this.$viewModel = homeViewModel;
        this.$state = mutableValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = Unit.INSTANCE;
        // the variant selects which settings row this item renders
        switch (this.variant) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // When the change flags masked with 17 equal 16 and the composer allows skipping,
                // the row keeps what was composed before and nothing below runs, including the
                // settings read.
                if ((intValue & 17) == 16 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The flag is read outside the replace group, so the toggle shows the current
                    // setting on every pass while its click handler stays cached.
                    boolean enabled = ((LauncherSettings) this.$state.getValue()).showLauncherClock;
                    composer2.startReplaceGroup(2017498481);
                    MutableValue mutableValue = this.$state;
                    // The bitwise | instead of || makes both comparisons run on every pass, so the
                    // composer reads the same slots in the same order each time. A change in
                    // either one rebuilds the handler.
                    boolean changed = composer2.changedInstance(this.$viewModel) | composer2.changed(mutableValue);
                    HomeViewModel homeViewModel = this.$viewModel;
                    Object rememberedValue = composer2.rememberedValue();
                    // EMPTY means first composition. Otherwise the cached handler is reused, and
                    // the view model and state it captured are the ones current when it was last
                    // rebuilt.
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        // ToggleActionHandler takes the view model, the state holder and an index. Index 0
                        // here matches variant 0, but the later rows diverge from this switch's
                        // numbering.
                        rememberedValue = new ToggleActionHandler(homeViewModel, mutableValue, 0);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    // Closing the replace group before the composable call keeps groups balanced;
                    // a missing or extra endGroup would corrupt the composer's slot layout.
                    composer2.endGroup(false);
                    LauncherComposables.IconToggle("Show Clock", "clock", enabled, onClick, composer2, 54);
                }
                return unit;
            case 1:
                ItemScope itemScope2 = (ItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((intValue2 & 17) == 16 && composer3.skipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Follows the clock row exactly; only the flag read, the group key, the
                    // handler index and the label differ.
                    boolean enabled2 = ((LauncherSettings) this.$state.getValue()).showLauncherBattery;
                    composer3.startReplaceGroup(2017503381);
                    MutableValue mutableValue2 = this.$state;
                    boolean changed2 = composer3.changedInstance(this.$viewModel) | composer3.changed(mutableValue2);
                    HomeViewModel homeViewModel2 = this.$viewModel;
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerEmpty.EMPTY) {
                        rememberedValue2 = new ToggleActionHandler(homeViewModel2, mutableValue2, 1);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer3.endGroup(false);
                    LauncherComposables.IconToggle("Show Battery", "battery", enabled2, onClick2, composer3, 54);
                }
                return unit;
            case 2:
                ItemScope itemScope3 = (ItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope3, "$this$item");
                if ((intValue3 & 17) == 16 && composer4.skipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Reads showLauncherWifi and passes handler index 2. The caching follows the
                    // clock row.
                    boolean enabled3 = ((LauncherSettings) this.$state.getValue()).showLauncherWifi;
                    composer4.startReplaceGroup(2017508143);
                    MutableValue mutableValue3 = this.$state;
                    boolean changed3 = composer4.changedInstance(this.$viewModel) | composer4.changed(mutableValue3);
                    HomeViewModel homeViewModel3 = this.$viewModel;
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (changed3 || rememberedValue3 == ComposerEmpty.EMPTY) {
                        rememberedValue3 = new ToggleActionHandler(homeViewModel3, mutableValue3, 2);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    Function0 onClick3 = (Function0) rememberedValue3;
                    composer4.endGroup(false);
                    LauncherComposables.IconToggle("Show Wi-Fi", "wifi", enabled3, onClick3, composer4, 54);
                }
                return unit;
            case 3:
                ItemScope itemScope4 = (ItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope4, "$this$item");
                if ((intValue4 & 17) == 16 && composer5.skipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Reads showKeyboardAutomatically with handler index 3. The icon name is
                    // search, not a keyboard icon.
                    boolean enabled4 = ((LauncherSettings) this.$state.getValue()).showKeyboardAutomatically;
                    composer5.startReplaceGroup(2017520449);
                    MutableValue mutableValue4 = this.$state;
                    boolean changed5 = composer5.changedInstance(this.$viewModel) | composer5.changed(mutableValue4);
                    HomeViewModel homeViewModel4 = this.$viewModel;
                    Object rememberedValue4 = composer5.rememberedValue();
                    if (changed5 || rememberedValue4 == ComposerEmpty.EMPTY) {
                        rememberedValue4 = new ToggleActionHandler(homeViewModel4, mutableValue4, 3);
                        composer5.updateRememberedValue(rememberedValue4);
                    }
                    Function0 onClick4 = (Function0) rememberedValue4;
                    composer5.endGroup(false);
                    LauncherComposables.IconToggle("Show Keyboard Automatically", "search", enabled4, onClick4, composer5, 54);
                }
                return unit;
            case 4:
                ItemScope itemScope5 = (ItemScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope5, "$this$item");
                if ((intValue5 & 17) == 16 && composer6.skipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Variants 0 to 4 share one shape: read a boolean from LauncherSettings, cache
                    // a ToggleActionHandler keyed on the view model and the state, then draw an
                    // IconToggle.
                    boolean enabled5 = ((LauncherSettings) this.$state.getValue()).autoOpenSingleResult;
                    composer6.startReplaceGroup(2017526167);
                    MutableValue mutableValue5 = this.$state;
                    boolean changed7 = composer6.changedInstance(this.$viewModel) | composer6.changed(mutableValue5);
                    HomeViewModel homeViewModel5 = this.$viewModel;
                    Object rememberedValue5 = composer6.rememberedValue();
                    if (changed7 || rememberedValue5 == ComposerEmpty.EMPTY) {
                        rememberedValue5 = new ToggleActionHandler(homeViewModel5, mutableValue5, 4);
                        composer6.updateRememberedValue(rememberedValue5);
                    }
                    Function0 onClick5 = (Function0) rememberedValue5;
                    composer6.endGroup(false);
                    LauncherComposables.IconToggle("Auto-Open Single Result", "check", enabled5, onClick5, composer6, 54);
                }
                return unit;
            case 5:
                ItemScope itemScope6 = (ItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope6, "$this$item");
                if ((intValue6 & 17) == 16 && composer7.skipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Action cards show no setting, yet they still key their handler on the state
                    // as well as the view model, so a new state holder rebuilds it.
                    composer7.startReplaceGroup(2017540419);
                    MutableValue mutableValue6 = this.$state;
                    // The two changed calls come in the opposite order from the toggle rows. What
                    // the composer needs is that the order stays the same within this branch on
                    // every pass.
                    boolean changed9 = composer7.changed(mutableValue6) | composer7.changedInstance(this.$viewModel);
                    HomeViewModel homeViewModel6 = this.$viewModel;
                    Object rememberedValue6 = composer7.rememberedValue();
                    if (changed9 || rememberedValue6 == ComposerEmpty.EMPTY) {
                        rememberedValue6 = new ToggleActionHandler(homeViewModel6, mutableValue6, 5);
                        composer7.updateRememberedValue(rememberedValue6);
                    }
                    Function0 onClick6 = (Function0) rememberedValue6;
                    composer7.endGroup(false);
                    // Fetch Missing Covers goes through ToggleActionHandler index 5, even though
                    // it is drawn as an ActionCard rather than a toggle.
                    LauncherComposables.ActionCard("Fetch Missing Covers", "Adds books to your synced library", "download", onClick6, composer7, 438);
                }
                return unit;
            case 6:
                ItemScope itemScope7 = (ItemScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope7, "$this$item");
                if ((intValue7 & 17) == 16 && composer8.skipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    composer8.startReplaceGroup(2017561311);
                    MutableValue mutableValue7 = this.$state;
                    boolean changed11 = composer8.changed(mutableValue7) | composer8.changedInstance(this.$viewModel);
                    HomeViewModel homeViewModel7 = this.$viewModel;
                    Object rememberedValue7 = composer8.rememberedValue();
                    if (changed11 || rememberedValue7 == ComposerEmpty.EMPTY) {
                        rememberedValue7 = new ToggleActionHandler(homeViewModel7, mutableValue7, 6);
                        composer8.updateRememberedValue(rememberedValue7);
                    }
                    Function0 onClick7 = (Function0) rememberedValue7;
                    composer8.endGroup(false);
                    // Disconnect uses handler index 6, the last index that equals its variant
                    // number.
                    LauncherComposables.ActionCard("Disconnect", "Keep downloaded covers", "x", onClick7, composer8, 438);
                }
                return unit;
            case 7:
                ItemScope itemScope8 = (ItemScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope8, "$this$item");
                if ((intValue8 & 17) == 16 && composer9.skipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // The built-in reader row shows as selected only when no defaultReaderPackage
                    // is stored.
                    boolean enabled6 = ((LauncherSettings) this.$state.getValue()).defaultReaderPackage == null;
                    composer9.startReplaceGroup(2017572054);
                    HomeViewModel homeViewModel8 = this.$viewModel;
                    // This handler depends only on the view model, so a new state holder does not
                    // rebuild it. The selected flag is still read fresh above on every pass.
                    boolean changed13 = composer9.changedInstance(homeViewModel8);
                    Object rememberedValue8 = composer9.rememberedValue();
                    if (changed13 || rememberedValue8 == ComposerEmpty.EMPTY) {
                        rememberedValue8 = new ViewModelActions(5, homeViewModel8);
                        composer9.updateRememberedValue(rememberedValue8);
                    }
                    Function0 onClick8 = (Function0) rememberedValue8;
                    composer9.endGroup(false);
                    LauncherComposables.InfoRow("CrossPoint Reader", "Built-in EPUB reader", enabled6, onClick8, composer9, 54);
                }
                return unit;
            case 8:
                ItemScope itemScope9 = (ItemScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope9, "$this$item");
                if ((intValue9 & 17) == 16 && composer10.skipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Builds a column by hand. The measure policy, composition locals, key hash
                    // and materialized modifier are set on a node that is created on first
                    // composition and reused afterwards.
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier columnModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.b(modifierCompanion, 1.0f), 0.0f, 12, 1);
                    // Children are spaced 8 apart and use the shared column alignment.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(8), Alignments.columnAlignment, composer10, 6);
                    // The compound key hash and the composition locals are captured before
                    // startNode, and both are then written onto the node.
                    int keyHash = composer10.currentCompoundKeyHash;
                    ModifierBlock currentCompositionLocalScope = composer10.currentCompositionLocalScope();
                    Modifier materializedColumn = ModifierMaterializer.materialize(composer10, columnModifier);
                    NodeFactory nodeFactory = NodeOps.factory;
                    // Opens the column node. inserting is true only while this content is first
                    // being added, which decides between createNode and useNode.
                    composer10.startNode();
                    if (composer10.inserting) {
                        composer10.createNode(nodeFactory);
                    } else {
                        composer10.useNode();
                    }
                    NodeSetter policySetter = NodeOps.setPolicy;
                    ComposeUpdater.set(composer10, policySetter, columnPolicy);
                    NodeSetter localsSetter = NodeOps.setLocals;
                    ComposeUpdater.set(composer10, localsSetter, currentCompositionLocalScope);
                    NodeSetter keyHashSetter = NodeOps.setKeyHash;
                    // The key hash is written only when the node is new or the stored hash
                    // differs, so an unchanged node is not set again on recomposition.
                    if (composer10.inserting || !Intrinsics.areEqual(composer10.rememberedValue(), keyHash)) {
                        PathUtils.updateNodeKey(keyHash, composer10, keyHash, keyHashSetter);
                    }
                    NodeSetter modifierSetter = NodeOps.setModifier;
                    ComposeUpdater.set(composer10, modifierSetter, materializedColumn);
                    // The section title is the column's first child and appears above the style
                    // cells.
                    BookUiKt.bodyText("App Icon Style", null, 14, null, true, 0, null, composer10, 24966, 106);
                    // The row of style cells repeats the column's node setup and reuses the same
                    // factory and setters; the only changes are its modifier and measure policy.
                    Modifier rowModifier = androidx.compose.foundation.layout.b_2.b(modifierCompanion, 1.0f);
                    RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.DEFAULT, Alignments.rowAlignment, composer10, 0);
                    int rowKeyHash = composer10.currentCompoundKeyHash;
                    ModifierBlock currentCompositionLocalScope2 = composer10.currentCompositionLocalScope();
                    Modifier materializedRow = ModifierMaterializer.materialize(composer10, rowModifier);
                    // Opens the row node, which the first endGroup(true) below closes.
                    composer10.startNode();
                    if (composer10.inserting) {
                        composer10.createNode(nodeFactory);
                    } else {
                        composer10.useNode();
                    }
                    ComposeUpdater.set(composer10, policySetter, rowPolicy);
                    ComposeUpdater.set(composer10, localsSetter, currentCompositionLocalScope2);
                    if (composer10.inserting || !Intrinsics.areEqual(composer10.rememberedValue(), rowKeyHash)) {
                        PathUtils.updateNodeKey(rowKeyHash, composer10, rowKeyHash, keyHashSetter);
                    }
                    ComposeUpdater.set(composer10, modifierSetter, materializedRow);
                    // The loop sits in its own replace group, so the number of styles can change
                    // between passes without shifting the groups around it.
                    composer10.startReplaceGroup(395020358);
                    // Adds one clickable cell for each LauncherIconStyle.ALL entry. An empty
                    // collection leaves the row empty while the title still shows.
                    for (LauncherIconStyle style : (Iterable<LauncherIconStyle>) LauncherIconStyle.ALL) {
                        composer10.startReplaceGroup(-853186920);
                        HomeViewModel homeViewModel9 = this.$viewModel;
                        // Each cell's handler is keyed on both the view model and its style, so a
                        // cell whose style has changed gets a fresh ActionCallback.
                        boolean changed30 = composer10.changedInstance(homeViewModel9) | composer10.changed(style);
                        Object rememberedValue13 = composer10.rememberedValue();
                        if (changed30 || rememberedValue13 == ComposerEmpty.EMPTY) {
                            rememberedValue13 = new ActionCallback(homeViewModel9, 9, style);
                            composer10.updateRememberedValue(rememberedValue13);
                        }
                        Function0 onClick9 = (Function0) rememberedValue13;
                        composer10.endGroup(false);
                        // The cell's content is a composable lambda built from the style and the
                        // shared state. The click goes to the cached ActionCallback.
                        BookUiKt.clickableContainer(onClick9, RowCells.cellModifier(), null, 0.0f, ComposableLambdas.composableLambda(1077419553, new ScreenContentLambda(style, 6, this.$state), composer10), composer10, 24576, 12);
                    }
                    // Closes, in this order, the loop's replace group, the row node and the column
                    // node. Any other order would unbalance the composer's groups.
                    composer10.endGroup(false);
                    composer10.endGroup(true);
                    composer10.endGroup(true);
                }
                return unit;
            case 9:
                ItemScope itemScope10 = (ItemScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope10, "$this$item");
                if ((intValue10 & 17) == 16 && composer11.skipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Reads doubleTapRefresh; apart from the handler index, this row matches the
                    // toggles in variants 0 to 4.
                    boolean enabled7 = ((LauncherSettings) this.$state.getValue()).doubleTapRefresh;
                    composer11.startReplaceGroup(2017683567);
                    MutableValue mutableValue8 = this.$state;
                    boolean changed16 = composer11.changedInstance(this.$viewModel) | composer11.changed(mutableValue8);
                    HomeViewModel homeViewModel10 = this.$viewModel;
                    Object rememberedValue16 = composer11.rememberedValue();
                    if (changed16 || rememberedValue16 == ComposerEmpty.EMPTY) {
                        // Variant 9 passes ToggleActionHandler index 7, so the two numberings no longer
                        // line up.
                        rememberedValue16 = new ToggleActionHandler(homeViewModel10, mutableValue8, 7);
                        composer11.updateRememberedValue(rememberedValue16);
                    }
                    Function0 onClick10 = (Function0) rememberedValue16;
                    composer11.endGroup(false);
                    LauncherComposables.IconToggle("Double-Tap Header to Refresh", "rotate_cw", enabled7, onClick10, composer11, 54);
                }
                return unit;
            default:
                // Any variant outside 0 to 9 lands here and renders the Show Date toggle with
                // ToggleActionHandler index 8.
                ItemScope itemScope11 = (ItemScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope11, "$this$item");
                if ((intValue11 & 17) == 16 && composer12.skipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // Reads showLauncherDate and caches its handler the same way the other toggle
                    // rows do.
                    boolean enabled8 = ((LauncherSettings) this.$state.getValue()).showLauncherDate;
                    composer12.startReplaceGroup(2017493839);
                    MutableValue mutableValue9 = this.$state;
                    boolean changed18 = composer12.changedInstance(this.$viewModel) | composer12.changed(mutableValue9);
                    HomeViewModel homeViewModel11 = this.$viewModel;
                    Object rememberedValue17 = composer12.rememberedValue();
                    if (changed18 || rememberedValue17 == ComposerEmpty.EMPTY) {
                        rememberedValue17 = new ToggleActionHandler(homeViewModel11, mutableValue9, 8);
                        composer12.updateRememberedValue(rememberedValue17);
                    }
                    Function0 onClick11 = (Function0) rememberedValue17;
                    composer12.endGroup(false);
                    LauncherComposables.IconToggle("Show Date", "calendar", enabled8, onClick11, composer12, 54);
                }
                return unit;
        }
    }
}
