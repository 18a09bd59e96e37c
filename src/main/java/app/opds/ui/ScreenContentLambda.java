/*
 * Draws one of seven small composable pieces, chosen by kind and fed by two untyped arguments
 * whose types depend on the kind. Kind 0 is a settings text field, 1 a menu row with icon, title
 * and pin button, 2 a Metrics-sized menu row, 3 an app row, 4 a pinned app's icon box, 5 a version
 * or update label, and any other kind an icon-style option row with a selection mark. invoke
 * receives the composer and a change mask. Each layout node is opened with startReusableNode and
 * must be closed by composer.end(true), innermost first.
 */
package app.opds.ui;

import app.home.PinnedApp;
import app.home.HomeEntry;

import app.compose.EmptyComposerKey;
import app.compose.ComposerEmpty;
import app.compose.Composer;
import app.compose.ComposeUpdater;
import app.compose.MutableValue;
import app.compose.ModifierBlock;
import app.compose.ReadableValue;

import check.Checks;
import app.font.TextWeight;
import app.func.Action0;
import app.func.Action1;
import kotlin.jvm.functions.Function2;
import app.icons.AppIcon;
import app.lambda.ComposableLambdas;
import kotlin.Unit;
import app.launcher.ui.LauncherComposables;
import app.loader.PathUtils;
import app.measure.LayoutPolicy;
import app.catalog.AppInfo;
import app.catalog.NavTarget;
import app.catalog.LauncherIconStyle;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.UiNodeOps;
import app.opds.LauncherSettings;
import app.update.Release;
import kotlin.jvm.functions.Function1;
import eink.EinkColors;
import eink.Metrics;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import app.widgets.Widgets;

import app.layout.Arrangements;
import layout.BoxPolicies;
import app.layout.Gap;
import app.layout.ItemRef;
import app.layout.OptionRowPolicies;
import app.layout.OptionRowPolicy;
import app.layout.RowItems;
import app.layout.RowPolicies;
import app.layout.SpacedArrangement;
import app.layout.SpacingAlignment;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * This is the only way to get kind 5: firstArg holds the optional label text and secondArg the
     * optional Release.
     */
    public ScreenContentLambda(MutableValue mutableValue, MutableValue mutableValue2) {
        this.kind = 5;
        this.firstArg = mutableValue;
        this.secondArg = mutableValue2;
    }

    /**
     * The arguments are swapped on storage: the first parameter lands in secondArg and the last in
     * firstArg, so callers pass (data, kind, settings or callback); case 3, for example, expects
     * obj to be the AppInfo and obj2 the LauncherSettings.
     */
    public ScreenContentLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        Object emptyComposerKey = ComposerEmpty.EMPTY;
        switch (this.kind) {
            case 0:
                // The body is skipped only when the mask's two low bits equal 2 and the composer
                // reports skipping; mask 6 masks to 2 and may skip, while mask 7 masks to 3 and
                // always redraws.
                if ((intValue & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object obj4 = this.secondArg;
                    MutableValue mutableValue = (MutableValue) this.firstArg;
                    EinkColors eInkColors = (EinkColors) obj4;
                    // The field shows the string the MutableValue holds at this pass, and the cast
                    // requires that value to be a String.
                    String str = (String) mutableValue.getValue();
                    x0.F_2 textStyle = new x0.F_2(eInkColors.foreground, LauncherComposables.textSize(16), null, 0L, 0, 0L, 16777212);
                    X.L_2 textSelectionColors = new X.L_2(eInkColors.foreground);
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier fieldModifier = androidx.compose.foundation.layout.b_2.b(companion, 1.0f);
                    // The replace group with a fixed key brackets the remembered setter so its
                    // slot stays stable across recompositions, and end(false) closes it before the
                    // field is emitted.
                    composer.startReplaceGroup(1602461758);
                    Object rememberedChange = composer.rememberedValue();
                    // The StateSetter is built only while the slot still holds EMPTY, that is on
                    // first composition; later passes reuse it, so it stays bound to the
                    // MutableValue seen first even if firstArg later differs.
                    if (rememberedChange == emptyComposerKey) {
                        rememberedChange = new StateSetter(mutableValue, 0);
                        composer.updateRememberedValue(rememberedChange);
                    }
                    Function1 onValueChange = (Function1) rememberedChange;
                    composer.end(false);
                    // The same MutableValue is also handed to a SettingsContent lambda remembered
                    // under its own fixed key, so both pieces read one shared state.
                    w.i_2.a(str, onValueChange, fieldModifier, false, false, textStyle, null, null, true, 0, 0, null, null, null, textSelectionColors, ComposableLambdas.remember(1783833356, new SettingsContent(mutableValue, 0), composer), composer, 100663728, 196608, 16088);
                }
                return unit;
            case 1:
                if ((intValue & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Here firstArg is the menu callback and secondArg the entry, matching the
                    // swapped constructor.
                    Action1 onMenu = (Action1) this.firstArg;
                    NavTarget menuEntry = (NavTarget) this.secondArg;
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(ModifierCompanion.INSTANCE, 1.0f), 56), 4, 0.0f, 2);
                    ItemRef rowPolicy = RowPolicies.of(Arrangements.DEFAULT, Alignments.itemAlign, composer, 48);
                    int rowKeyHash = composer.keyHash;
                    ModifierBlock rowLocals = composer.currentLocals();
                    Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
                    NodeFactory nodeFactory = UiNodeOps.create;
                    // Every layout case opens its node this way: it creates a node when the
                    // composer is inserting and otherwise reuses the existing one, then pushes
                    // policy, locals, key hash and modifier onto it in that order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setPolicy, rowPolicy);
                    ComposeUpdater.set(composer, UiNodeOps.setLocals, rowLocals);
                    NodeSetter keyHashSetter = UiNodeOps.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs; a hash of 42 that is remembered as 42 is not written again.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        PathUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, keyHashSetter);
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setModifier, rowMaterialized);
                    ModifierCompanion companion2 = ModifierCompanion.INSTANCE;
                    Modifier boxModifier = androidx.compose.foundation.layout.b_2.f(companion2, 32);
                    LayoutPolicy boxPolicy = BoxPolicies.policyFor(Alignments.boxAlign, false);
                    int boxKeyHash = composer.keyHash;
                    ModifierBlock boxLocals = composer.currentLocals();
                    Modifier boxMaterialized = ComposedModifiers.materialize(composer, boxModifier);
                    // This nested box holds only the icon. The end(true) right after AppIcon.show
                    // closes it, so the gap, title and button that follow become children of the
                    // row, not of the box.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setPolicy, boxPolicy);
                    ComposeUpdater.set(composer, UiNodeOps.setLocals, boxLocals);
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                        PathUtils.applyKeyHash(boxKeyHash, composer, boxKeyHash, keyHashSetter);
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setModifier, boxMaterialized);
                    AppIcon.show(menuEntry.icon, androidx.compose.foundation.layout.b_2.f(companion2, 24), null, composer, 48, 4);
                    composer.end(true);
                    Gap.place(composer, androidx.compose.foundation.layout.b_2.i(companion2, 16));
                    // RowItems.fillRest lets the title take the space left between the icon box
                    // and the trailing pin button.
                    Widgets.label(menuEntry.title, RowItems.fillRest(), 17, TextWeight.TITLE, false, 0, null, composer, 3456, 112);
                    composer.startReplaceGroup(652962638);
                    // The non-short-circuit | makes both changed calls run on every pass, so a
                    // change in either the callback or the entry rebuilds the action.
                    boolean changed = composer.changed(onMenu) | composer.changed(menuEntry);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyComposerKey) {
                        // Kind 1 makes the action send "menu:" plus the entry id to onMenu rather
                        // than the entry itself; an entry with id 7 sends "menu:7".
                        remembered = new SinkCallbackAction(onMenu, menuEntry, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Action0 menuAction = (Action0) remembered;
                    composer.end(false);
                    Widgets.button(menuAction, null, null, 0.0f, PinComposables.pinLambda, composer, 24576, 14);
                    // Closes the row opened at the top of this case and balances its
                    // startReusableNode.
                    composer.end(true);
                }
                return unit;
            case 2:
                if ((intValue & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike cases 1 and 3, this row takes its size and icon size from Metrics
                    // (rowHeight and iconSize) rather than fixed numbers.
                    Metrics metrics = (Metrics) this.secondArg;
                    Modifier rowModifier2 = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(ModifierCompanion.INSTANCE, metrics.rowHeight), 8, 0.0f, 2);
                    ItemRef rowPolicy2 = RowPolicies.of(Arrangements.DEFAULT, Alignments.itemAlign, composer, 48);
                    int rowKeyHash2 = composer.keyHash;
                    ModifierBlock rowLocals2 = composer.currentLocals();
                    Modifier rowMaterialized2 = ComposedModifiers.materialize(composer, rowModifier2);
                    NodeFactory nodeFactory2 = UiNodeOps.create;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setPolicy, rowPolicy2);
                    ComposeUpdater.set(composer, UiNodeOps.setLocals, rowLocals2);
                    NodeSetter keyHashSetter2 = UiNodeOps.setKeyHash;
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash2))) {
                        PathUtils.applyKeyHash(rowKeyHash2, composer, rowKeyHash2, keyHashSetter2);
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setModifier, rowMaterialized2);
                    NavTarget menuEntry2 = (NavTarget) this.firstArg;
                    ModifierCompanion companion3 = ModifierCompanion.INSTANCE;
                    AppIcon.show(menuEntry2.icon, androidx.compose.foundation.layout.b_2.f(companion3, metrics.iconSize), null, composer, 0, 4);
                    Gap.place(composer, androidx.compose.foundation.layout.b_2.i(companion3, 14));
                    // This row has no trailing button and passes no modifier to the label, so it
                    // ends after the title.
                    Widgets.label(menuEntry2.title, null, 16, TextWeight.LABEL, false, 0, null, composer, 3456, 114);
                    composer.end(true);
                }
                return unit;
            case 3:
                if ((intValue & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier rowModifier3 = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(ModifierCompanion.INSTANCE, 1.0f), 56), 4, 0.0f, 2);
                    ItemRef rowPolicy3 = RowPolicies.of(Arrangements.DEFAULT, Alignments.itemAlign, composer, 48);
                    int rowKeyHash3 = composer.keyHash;
                    ModifierBlock rowLocals3 = composer.currentLocals();
                    Modifier rowMaterialized3 = ComposedModifiers.materialize(composer, rowModifier3);
                    NodeFactory nodeFactory3 = UiNodeOps.create;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory3);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setPolicy, rowPolicy3);
                    ComposeUpdater.set(composer, UiNodeOps.setLocals, rowLocals3);
                    NodeSetter keyHashSetter3 = UiNodeOps.setKeyHash;
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash3))) {
                        PathUtils.applyKeyHash(rowKeyHash3, composer, rowKeyHash3, keyHashSetter3);
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setModifier, rowMaterialized3);
                    // secondArg is the AppInfo and firstArg the LauncherSettings passed to
                    // itemIcon, both arriving through the swapped constructor.
                    AppInfo appInfo = (AppInfo) this.secondArg;
                    Widgets.itemIcon(appInfo, (LauncherSettings) this.firstArg, 32, null, composer, 384);
                    Gap.place(composer, androidx.compose.foundation.layout.b_2.i(ModifierCompanion.INSTANCE, 16));
                    Widgets.label(appInfo.label, null, 17, TextWeight.TITLE, false, 0, null, composer, 3456, 114);
                    // This case opens only one node, so a single end(true) balances it.
                    composer.end(true);
                }
                return unit;
            case 4:
                if ((intValue & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier boxModifier2 = androidx.compose.foundation.layout.b_2.f(ModifierCompanion.INSTANCE, 48);
                    LayoutPolicy boxPolicy2 = BoxPolicies.policyFor(Alignments.boxAlign, false);
                    int boxKeyHash2 = composer.keyHash;
                    ModifierBlock boxLocals2 = composer.currentLocals();
                    Modifier boxMaterialized2 = ComposedModifiers.materialize(composer, boxModifier2);
                    NodeFactory nodeFactory4 = UiNodeOps.create;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory4);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setPolicy, boxPolicy2);
                    ComposeUpdater.set(composer, UiNodeOps.setLocals, boxLocals2);
                    NodeSetter keyHashSetter4 = UiNodeOps.setKeyHash;
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash2))) {
                        PathUtils.applyKeyHash(boxKeyHash2, composer, boxKeyHash2, keyHashSetter4);
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setModifier, boxMaterialized2);
                    // secondArg must be a PinnedApp behind the HomeEntry type or the cast throws
                    // ClassCastException; only its app is drawn, at size 32, using the
                    // LauncherSettings in firstArg.
                    Widgets.itemIcon(((PinnedApp) ((HomeEntry) this.secondArg)).app, (LauncherSettings) this.firstArg, 32, null, composer, 384);
                    composer.end(true);
                }
                return unit;
            case 5:
                // This is the same skip test as the other cases, written in negated form: the
                // label is drawn unless the masked bits are 2 and the composer is skipping.
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    String str2 = (String) ((MutableValue) this.firstArg).getValue();
                    // The Release is read twice: once for the text and once for the weight, so a
                    // known release also switches the label to HIGHLIGHT, and with none it is
                    // PLAIN.
                    ReadableValue mutableValue2 = (MutableValue) this.secondArg;
                    // Without an explicit label: "Update" when a release is known, else the version
                    Widgets.label(str2 == null ? ((Release) mutableValue2.getValue()) != null ? "Update" : "v1.5.4" : str2, androidx.compose.foundation.layout.a_2.d(ModifierCompanion.INSTANCE, 4, 8), 14, ((Release) mutableValue2.getValue()) != null ? TextWeight.HIGHLIGHT : TextWeight.PLAIN, false, 1, null, composer, 197040, 80);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // In option rows, firstArg is a MutableValue holding LauncherSettings and
                    // secondArg is the LauncherIconStyle this row stands for.
                    Modifier optionModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(ModifierCompanion.INSTANCE, 1.0f), 56);
                    androidx.compose.foundation.layout.Arrangement.Horizontal spacing = Arrangements.DEFAULT;
                    // Children are spaced by a SpacedArrangement built here, not by the default
                    // arrangement the other rows use.
                    OptionRowPolicy optionPolicy = OptionRowPolicies.of(new SpacedArrangement(4, false, new SpacingAlignment(2, 1)), Alignments.optionAlign, composer, 54);
                    int optionKeyHash = composer.keyHash;
                    ModifierBlock optionLocals = composer.currentLocals();
                    Modifier optionMaterialized = ComposedModifiers.materialize(composer, optionModifier);
                    NodeFactory nodeFactory5 = UiNodeOps.create;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory5);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setPolicy, optionPolicy);
                    ComposeUpdater.set(composer, UiNodeOps.setLocals, optionLocals);
                    NodeSetter keyHashSetter5 = UiNodeOps.setKeyHash;
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(optionKeyHash))) {
                        PathUtils.applyKeyHash(optionKeyHash, composer, optionKeyHash, keyHashSetter5);
                    }
                    ComposeUpdater.set(composer, UiNodeOps.setModifier, optionMaterialized);
                    LauncherIconStyle current = ((LauncherSettings) ((MutableValue) this.firstArg).getValue()).launcherIconStyle;
                    LauncherIconStyle settingOption = (LauncherIconStyle) this.secondArg;
                    // The styles are compared with ==, so the mark is on only when the settings
                    // hold this exact option object.
                    LauncherComposables.selectionMark(0, composer, current == settingOption);
                    Widgets.label(settingOption.title, null, 14, null, false, 0, null, composer, 384, 122);
                    // Closes the option row node, whose only children are the mark and the label.
                    composer.end(true);
                }
                return unit;
        }
    }
}
