/*
 * Draws one of three small composables, picked by `kind`, each opening a layout node and filling
 * it when the composer cannot skip. Kind 0 is a row with an app icon, its label, and a button
 * whose icon shows check or pin. Kind 1 is a column with a text label over a one-unit divider,
 * both emphasised when a shared boolean state equals `selected`. Any other kind is a rounded,
 * bordered chip of text, filled and with inverted text colour when `selected` is true. All three
 * branches build the node the same way: measure policy, locals, key hash, then modifier, with the
 * node closed by end(true).
 */
package app.opds.ui;

import base.Unit;
import app.catalog.AppInfo;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import compose.DropCapSpan;
import app.compose.MutableValue;
import functions.Function0;
import functions.Function2;
import graphics.ColorValue;
import app.catalog.ui.ComposeHelpersKt;
import internal.Intrinsics;
import lambdas.ComposableLambdaImpl;
import lambdas.ComposableLambdaKt;
import layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicy;
import layout.Columns;
import layout.RowModifiers;
import layout.RowPolicy;
import layout.Rows;
import layout.Spacers;
import measure.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeCompanion;
import shape.Shapes;
import text.FontWeight;
import theme.ThemeColors;
import theme.ThemeLocals;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import app.loader.PathUtils;
import app.ui2.BookUiKt;

public final class PinFieldLambda implements Function2 {
    /**
     * 0 draws the app row, 1 the labelled divider, and every other value the chip.
     */
    public final int kind;
    public final boolean selected;
    /**
     * Cast per branch: AppInfo for kind 0, String for kind 1, ThemeColors for the chip.
     */
    public final Object content;
    /**
     * Cast per branch: the button callback (Function0) for kind 0, a MutableValue holding a
     * Boolean for kind 1, and the chip text (String) for the chip.
     */
    public final Object extra;

    /**
     * Note the order: kind, content, extra, then selected, which differs from the field order.
     */
    public PinFieldLambda(int kind, Object content, Object extra, boolean selected) {
        this.kind = kind;
        this.selected = selected;
        this.content = content;
        this.extra = extra;
    }

    /**
     * Always builds the app row, so content and extra have the types that branch casts to.
     */
    public PinFieldLambda(AppInfo content, Function0 extra, boolean selected) {
        this.kind = 0;
        this.content = content;
        this.extra = extra;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Low bits equal to 2 mean the composer reported no change; the body is skipped
                // only if the composer is also in skipping mode.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // Row modifier built from helpers given fraction 1.0f, a height of 56 and a
                    // value of 4.
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifier, 1.0f), 56), 4, 0.0f, 2);
                    VerticalAlignment alignment = Alignments.rowAlignment;
                    RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.rowArrangement, alignment, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    DropCapSpan localMap = composer.getCurrentLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, rowModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = UiNodeCompanion.constructor;
                    // Starts a reusable node; a new node is created only while inserting,
                    // otherwise the current one is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Properties are applied through ComposeUpdater, so they are written onto the
                    // node created or reused above.
                    ComposeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
                    ComposeUpdater.set(composer, UiNodeCompanion.setLocalMap, localMap);
                    NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
                    // Store the key hash on new nodes or when it changed
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        PathUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.set(composer, UiNodeCompanion.setModifier, materialized);
                    AppInfo appInfo = (AppInfo) this.content;
                    // App icon at size 32, with the app label passed alongside it.
                    BookUiKt.icon(appInfo.icon, appInfo.label, 32, null, composer, 384, 8);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.i(modifier, 16));
                    FontWeight labelWeight = FontWeight.MEDIUM;
                    // The label uses the row weight modifier, while the icon and spacer before it
                    // keep fixed sizes.
                    Modifier labelModifier = RowModifiers.weighted();
                    BookUiKt.text(appInfo.label, labelModifier, 17, labelWeight, false, 0, null, composer, 3456, 112);
                    // The toggle icon lambda is remembered under a fixed key and draws check when
                    // selected, pin otherwise.
                    ComposableLambdaImpl toggleIcon = ComposableLambdaKt.rememberComposableLambda(-1614956140, new ToggleLabelLambda(this.selected), composer);
                    // extra must be a Function0 here; the three-argument constructor guarantees
                    // this.
                    BookUiKt.button((Function0) this.extra, null, null, 0.0f, toggleIcon, composer, 24576, 14);
                    // end(true) closes the reusable node started above.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
                    Modifier columnModifier = androidx.compose.foundation.layout.b_2.b(modifier2, 1.0f);
                    HorizontalAlignment alignment2 = Alignments.columnAlignment;
                    ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.columnArrangement, alignment2, composer2, 48);
                    int keyHash2 = composer2.compoundKeyHash;
                    DropCapSpan localMap2 = composer2.getCurrentLocalMap();
                    Modifier materialized2 = ComposedModifiers.materialize(composer2, columnModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory2 = UiNodeCompanion.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUpdater.set(composer2, UiNodeCompanion.setMeasurePolicy, columnPolicy);
                    ComposeUpdater.set(composer2, UiNodeCompanion.setLocalMap, localMap2);
                    NodeSetter setKeyHash2 = UiNodeCompanion.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash2)) {
                        PathUtils.applyKeyHash(keyHash2, composer2, keyHash2, setKeyHash2);
                    }
                    ComposeUpdater.set(composer2, UiNodeCompanion.setModifier, materialized2);
                    MutableValue state = (MutableValue) this.extra;
                    // Unboxes the state value, so the MutableValue must hold a non-null Boolean.
                    boolean stateValue = (Boolean) state.getValue();
                    // Bold when the state's boolean equals selected. Two instances sharing a
                    // state, one with selected true and one false, always have exactly one bold;
                    // for example, a state of false makes the false instance bold.
                    FontWeight weight = stateValue == this.selected ? FontWeight.BOLD : FontWeight.NORMAL;
                    String str = (String) this.content;
                    BookUiKt.text(str, androidx.compose.foundation.layout.a_2.e(modifier2, 0.0f, 12, 1), 16, weight, false, 0, null, composer2, 432, 112);
                    Modifier dividerModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifier2, 1.0f), 1);
                    long dividerColor;
                    // Same test as for the weight, read again from state; the two branches open
                    // groups with different keys so the composer can tell which path ran.
                    if (((Boolean) state.getValue()).booleanValue() == this.selected) {
                        composer2.startReplaceGroup(774359593);
                        composer2.startReplaceGroup(1690507628);
                        // Theme colours are read inside an inner group with the same key on both
                        // paths.
                        ThemeColors colors = (ThemeColors) composer2.consume(ThemeLocals.localColors);
                        composer2.end(false);
                        // The divider takes the accent colour when matched and the background
                        // colour otherwise.
                        dividerColor = colors.accent;
                    } else {
                        composer2.startReplaceGroup(774360748);
                        composer2.startReplaceGroup(1690507628);
                        ThemeColors colors2 = (ThemeColors) composer2.consume(ThemeLocals.localColors);
                        composer2.end(false);
                        dividerColor = colors2.background;
                    }
                    // Closes whichever outer group the branch above opened.
                    composer2.end(false);
                    // Draws the divider as a box filled with the chosen colour, using a modifier
                    // built with fraction 1.0f and a height of 1.
                    Boxes.box(androidx.compose.foundation.a_2.a(dividerColor, dividerModifier), composer2, 0);
                    composer2.end(true);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier modifier3 = ModifierCompanion.INSTANCE;
                    // Clips to a shape rounded by 6 before any fill, so the fill takes that shape.
                    Modifier clipped = ComposeHelpersKt.clip(modifier3, Shapes.rounded(6));
                    boolean highlighted = this.selected;
                    ThemeColors palette = (ThemeColors) this.content;
                    // When highlighted, the chip is filled with the foreground colour. It always
                    // gets a 1.5 accent border of the same rounded shape, then a padding helper
                    // given 18 and 10.
                    Modifier chipModifier = androidx.compose.foundation.layout.a_2.d(BookUiKt.border(clipped.then(highlighted ? androidx.compose.foundation.a_2.a(palette.foreground, modifier3) : modifier3), 1.5f, palette.accent, Shapes.rounded(6)), 18, 10);
                    MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.boxAlignment, false);
                    int keyHash3 = composer3.compoundKeyHash;
                    DropCapSpan localMap3 = composer3.getCurrentLocalMap();
                    Modifier materialized3 = ComposedModifiers.materialize(composer3, chipModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory3 = UiNodeCompanion.constructor;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory3);
                    } else {
                        composer3.useNode();
                    }
                    ComposeUpdater.set(composer3, UiNodeCompanion.setMeasurePolicy, boxPolicy);
                    ComposeUpdater.set(composer3, UiNodeCompanion.setLocalMap, localMap3);
                    NodeSetter setKeyHash3 = UiNodeCompanion.setCompositeKeyHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash3)) {
                        PathUtils.applyKeyHash(keyHash3, composer3, keyHash3, setKeyHash3);
                    }
                    ComposeUpdater.set(composer3, UiNodeCompanion.setModifier, materialized3);
                    FontWeight chipWeight = FontWeight.SEMI_BOLD;
                    // Text colour is inverted when highlighted: background colour on a foreground
                    // fill, otherwise foreground colour.
                    long textColor = highlighted ? palette.background : palette.foreground;
                    // extra must be the chip text as a String for this branch.
                    BookUiKt.text((String) this.extra, null, 14, chipWeight, false, 0, new ColorValue(textColor), composer3, 3456, 50);
                    composer3.end(true);
                }
                return Unit.INSTANCE;
        }
    }
}
