/*
 * Draws one of three pieces of home UI from captured state when invoked with a composer and a
 * changed mask, chosen by kind. Kind 0 is an external reading card with a cover and two text
 * lines. Kind 1 is a bordered row with an icon, two texts and a chevron. Any other kind is a "Go
 * to Position" panel with a percentage, an embedded view and Cancel/Go buttons. The four Object
 * fields mean different things in each branch, and every branch emits layout nodes by hand, so
 * each node or group it starts must be closed in reverse order.
 */
package app.home;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import app.opds.ui.ActionCallback;
import app.catalog.ui.ArrayUtils;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.EmptyComposerKey;
import app.compose.IntState;
import app.compose.LocalMap;
import app.compose.lambda.LambdaMemo;
import X.f_2;
import app.graphics.ShapeDefaults;
import app.icons.IconViews;
import app.layout.Arrangements;
import app.layout.ColumnPolicies;
import app.layout.ColumnPolicy;
import app.layout.RowPolicies;
import app.layout.RowPolicy;
import app.layout.RowWeight;
import layout.Spacers;
import app.catalog.ExternalReadingState;
import app.node.NodeFactory;
import app.node.NodeOps;
import app.node.NodeSetter;
import node.UiNode;
import app.opds.ui2.LabelComposable;
import shapes.RoundedShapes;
import androidx.compose.ui.graphics.Shape;
import app.text.TextStyleMode;
import ui.Alignments;
import app.ui.ModifierCompanion;
import modifier.ModifierMaterializer;
import ui.UiModifier;
import ui.VerticalAlign;
import app.ui2.BookUiKt;
import app.util.ProfileInstallerManager;
import eink.EinkColors;
import eink.Metrics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/** Lambdas with captured state (kind: 0 = external reading card, 1 = icon row, 2 = go-to-position card). */
public final class RowContentLambda implements Function2 {
    public final int kind;
    public final Object item;
    public final Object label;
    public final Object text;
    public final Object state;

    /**
     * Field types must match the kind. Kind 0 needs an ExternalReadingState, a subtitle String, an
     * f_2 value and Metrics. Kind 1 needs EinkColors, an icon name, a title and a description.
     * Other kinds need EinkColors, an IntState, a Cancel Function0 and a Go Function1. A mismatch
     * fails with ClassCastException in invoke.
     */
    public RowContentLambda(Object item, Object label, Object text, Object state, int kind) {
        this.kind = kind;
        this.item = item;
        this.label = label;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // The whole branch is skipped only when the low two bits of the mask equal 2
                    // and the composer allows skipping. For example, a mask of 6 gives 6 & 3 = 2;
                    // masks such as 1 or 3 always redraw.
                    if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ModifierCompanion modifier = ModifierCompanion.companion;
                        UiModifier rowModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.b(modifier,
                                1.0F), 6, 0.0F, 2);
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalStart, Alignments.top, composer, 0);
                        // The key hash and local map are read before the node starts, so they
                        // describe the enclosing scope and can be stored on the new node.
                        int keyHash = composer.compoundKeyHash;
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                        UiNode.companion.getClass();
                        NodeFactory factory = NodeOps.factory;
                        // A node is created only while the composer is inserting. On recomposition
                        // the existing node is reused, and the setters below update it in place.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                        ComposeUpdater.setNode(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocalMap = NodeOps.setLocalMap;
                        ComposeUpdater.setNode(composer, setLocalMap, localMap);
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        // The key hash is written only when inserting or when the remembered hash
                        // differs, so an unchanged node is not written again.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ProfileInstallerManager.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeOps.setModifier;
                        ComposeUpdater.setNode(composer, setModifier, materialized);
                        ExternalReadingState reading = (ExternalReadingState) item;
                        String title = reading.title;
                        Metrics metrics = (Metrics) state;
                        UiModifier coverHeight = androidx.compose.foundation.layout.b_2.c(modifier, metrics.coverHeight);
                        float height = metrics.coverHeight;
                        // The value passed with the cover height is coverWidthRatio × coverHeight;
                        // for example, a ratio of 0.7 and a height of 120 give 84.
                        UiModifier coverSize = androidx.compose.foundation.layout.b_2.i(coverHeight, metrics.coverWidthRatio * height);
                        String subtitle = (String) label;
                        // The cover receives the entry title and the captured subtitle, not the
                        // whole reading state.
                        BookUiKt.bookCover(title, subtitle, (f_2) text, coverSize, composer, 0);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.i(modifier, 16));
                        // The text column gets the same height value as the cover and a weight
                        // from RowWeight, and it is laid out with Arrangements.verticalCentered.
                        UiModifier columnModifier = androidx.compose.foundation.layout.b_2.c(RowWeight.weighted(), height);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.verticalCentered, Alignments.start, composer, 6);
                        int columnKeyHash = composer.compoundKeyHash;
                        LocalMap columnLocalMap = composer.currentLocalMap();
                        UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        // This second node is nested in the row after the cover and spacer. It
                        // reuses the row's factory and setters and follows the same
                        // create-or-reuse steps.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.setNode(composer, setMeasurePolicy, columnPolicy);
                        ComposeUpdater.setNode(composer, setLocalMap, columnLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            ProfileInstallerManager.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        ComposeUpdater.setNode(composer, setModifier, columnMaterialized);
                        TextStyleMode medium = TextStyleMode.MEDIUM;
                        // The title is drawn with TextStyleMode.MEDIUM at 28, and the captured
                        // subtitle at 18 with no style given.
                        BookUiKt.bodyText(reading.title, null, 28, medium, false, 4, null, composer, 200064, 82);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.c(modifier, 10));
                        BookUiKt.bodyText(subtitle, null, 18, null, true, 1, null, composer, 221568, 74);
                        // The first endGroup closes the text column and the second closes the
                        // outer row. Dropping or reordering either one leaves the composer's node
                        // tree unbalanced.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ModifierCompanion modifier = ModifierCompanion.companion;
                        // BookUiKt.border gets width 2, the outline colour from the captured
                        // EinkColors and RoundedShapes.rounded(8), and the bordered modifier is
                        // then passed on with 16.
                        UiModifier rowModifier = androidx.compose.foundation.layout.a_2.c(BookUiKt.border(androidx.compose.foundation.layout.b_2.b(modifier,
                                1.0F), 2, ((EinkColors) item).outline, RoundedShapes.rounded(8)), 16);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        // The row aligns its children with Alignments.centerVertically, so the
                        // icon, the text column and the chevron share one centre line.
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalStart, centerVertically, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                        UiNode.companion.getClass();
                        NodeFactory factory = NodeOps.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                        ComposeUpdater.setNode(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocalMap = NodeOps.setLocalMap;
                        ComposeUpdater.setNode(composer, setLocalMap, localMap);
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ProfileInstallerManager.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeOps.setModifier;
                        ComposeUpdater.setNode(composer, setModifier, materialized);
                        UiModifier iconSize = androidx.compose.foundation.layout.b_2.f(modifier, 24);
                        // label names the leading icon; the trailing icon is always the fixed
                        // "chevron_right".
                        IconViews.icon((String) label, iconSize, null, composer, 48, 4);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.i(modifier, 14));
                        // The text column is built only from RowWeight.weighted() and sits between
                        // the leading icon and the chevron.
                        UiModifier columnModifier = RowWeight.weighted();
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.verticalTop, Alignments.start, composer, 0);
                        int columnKeyHash = composer.compoundKeyHash;
                        LocalMap columnLocalMap = composer.currentLocalMap();
                        UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.setNode(composer, setMeasurePolicy, columnPolicy);
                        ComposeUpdater.setNode(composer, setLocalMap, columnLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            ProfileInstallerManager.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        ComposeUpdater.setNode(composer, setModifier, columnMaterialized);
                        TextStyleMode emphasized = TextStyleMode.EMPHASIZED;
                        // text becomes the title in EMPHASIZED style at 17, and state becomes the
                        // description at 14; both fields are cast to String.
                        BookUiKt.bodyText((String) text, null, 17, emphasized, false, 0, null, composer, 3456, 114);
                        BookUiKt.bodyText((String) state, null, 14, null, true, Integer.MAX_VALUE, null, composer, 221568, 74);
                        // Closing the column here, before the chevron, makes the chevron a child
                        // of the row rather than of the column. The last endGroup then closes the
                        // row.
                        composer.endGroup(true);
                        IconViews.icon("chevron_right", androidx.compose.foundation.layout.b_2.f(modifier, 20), null, composer, 54, 4);
                        composer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ModifierCompanion modifier = ModifierCompanion.companion;
                        UiModifier fillWidth = androidx.compose.foundation.layout.b_2.b(modifier, 1.0F);
                        EinkColors colors = (EinkColors) item;
                        // The panel background comes from the captured colours, and its width-1
                        // border uses their outline on ShapeDefaults.defaultShape.
                        UiModifier withBackground = androidx.compose.foundation.a_2.a(colors.background, fillWidth);
                        Shape shape = ShapeDefaults.defaultShape;
                        UiModifier bordered = BookUiKt.border(withBackground, 1, colors.outline, shape);
                        // The same padding value is used for the panel and as the top offset of
                        // the percentage text.
                        float padding = 16;
                        UiModifier padded = androidx.compose.foundation.layout.a_2.c(bordered, padding);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.verticalTop, Alignments.start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                        UiNode.companion.getClass();
                        NodeFactory factory = NodeOps.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                        ComposeUpdater.setNode(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocalMap = NodeOps.setLocalMap;
                        ComposeUpdater.setNode(composer, setLocalMap, localMap);
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ProfileInstallerManager.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeOps.setModifier;
                        ComposeUpdater.setNode(composer, setModifier, materialized);
                        BookUiKt.bodyText("Go to Position", null, 18, TextStyleMode.MEDIUM, false, 0, null, composer, 3462, 114);
                        IntState progress = (IntState) label;
                        // The percentage label is the IntState count followed by a percent sign;
                        // for example, a count of 42 shows "42%".
                        BookUiKt.bodyText(progress.getCount() + "%",
                                androidx.compose.foundation.layout.a_2.g(new HorizontalAlignElement(androidx.compose.ui.Alignment.Companion.getCenterHorizontally()), 0.0F, padding, 0.0F,
                                0.0F, 13), 18, null, false, 0, null, composer, 384, 120);
                        // Each fixed-key replaceable group wraps one remembered value and is
                        // closed with endGroup(false) right after it, which keeps slot positions
                        // stable across recompositions.
                        composer.startReplaceableGroup(-1091677110);
                        Object factoryValue = composer.rememberedValue();
                        Object empty = ComposerEmpty.INSTANCE;
                        // ComposerEmpty.INSTANCE marks an unfilled slot. The UiAction(9, progress)
                        // factory is therefore built on first composition only and is never
                        // replaced, so it keeps the IntState it saw first.
                        if (factoryValue == empty) {
                            factoryValue = new UiAction(9, progress);
                            composer.updateRemembered(factoryValue);
                        }
                        Function1 viewFactory = (Function1) factoryValue;
                        composer.endGroup(false);
                        UiModifier viewModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifier,
                                1.0F), 48);
                        composer.startReplaceableGroup(-1091615655);
                        boolean colorsChanged = composer.changed(colors);
                        Object updateValue = composer.rememberedValue();
                        // The update callback is rebuilt whenever the colours object changes or
                        // the slot is still empty. It is app.home's ActionCallback, not the
                        // imported ActionCallback used for Go.
                        if (colorsChanged || updateValue == empty) {
                            updateValue = new app.home.ActionCallback(colors, 4, progress);
                            composer.updateRemembered(updateValue);
                        }
                        Function1 viewUpdate = (Function1) updateValue;
                        composer.endGroup(false);
                        androidx.compose.ui.viewinterop.a_2.a(viewFactory, viewModifier, viewUpdate, composer, 54);
                        UiModifier buttonRowModifier = androidx.compose.foundation.layout.b_2.b(modifier, 1.0F);
                        // The button row uses Arrangements.horizontalSpaced, and its node is
                        // nested inside the panel column.
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalSpaced, Alignments.top, composer, 6);
                        int rowKeyHash = composer.compoundKeyHash;
                        LocalMap rowLocalMap = composer.currentLocalMap();
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.setNode(composer, setMeasurePolicy, rowPolicy);
                        ComposeUpdater.setNode(composer, setLocalMap, rowLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ProfileInstallerManager.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        ComposeUpdater.setNode(composer, setModifier, rowMaterialized);
                        // Group 162139986 stays open through the Go callback and the button loop.
                        // It is closed after the loop, before the row and column nodes.
                        composer.startReplaceableGroup(162139986);
                        // Cancel calls the captured Function0 directly. Go is an ActionCallback
                        // built from the onGo Function1 and the progress state.
                        Pair cancel = new Pair("Cancel", (Function0) text);
                        composer.startReplaceableGroup(162139109);
                        Function1 onGo = (Function1) state;
                        boolean onGoChanged = composer.changed(onGo);
                        Object goValue = composer.rememberedValue();
                        // The Go action is rebuilt only when onGo changes or the slot is still
                        // empty.
                        if (onGoChanged || goValue == empty) {
                            goValue = new ActionCallback(onGo, 20, progress);
                            composer.updateRemembered(goValue);
                        }
                        Pair[] buttons = new Pair[2];
                        buttons[0] = cancel;
                        Function0 goAction = (Function0) goValue;
                        composer.endGroup(false);
                        buttons[1] = new Pair("Go", goAction);
                        // Buttons are drawn in array order, Cancel then Go. Each is a
                        // BookUiKt.textButton whose label comes from a remembered LabelComposable.
                        for (Pair button : (List<Pair>) ArrayUtils.toList(buttons)) {
                            String buttonLabel = (String) button.getFirst();
                            BookUiKt.textButton((Function0) button.getSecond(), null, null, 0.0F,
                                    LambdaMemo.rememberLambda(-1468187997, new LabelComposable(1, buttonLabel), composer), composer,
                                    24576, 14);
                        }
                        // The three closes run in reverse of opening order: the replaceable group,
                        // then the button row node, then the panel column node.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
