/*
 * Draws one of four small pieces of hotspot UI, picked by variant and coloured from the shared
 * EinkColors: a boxed "Set" label, an "x" icon, and two bordered action rows labelled "Open
 * Location Settings" and "Retry Hotspot". Every branch first checks whether the Composer may skip
 * the group. The three layout branches then emit a layout node by hand in a fixed order: start the
 * reusable node, create or reuse it, set the measure policy, locals, key hash and modifier, emit
 * the children, then close the node.
 */
package app.home;

import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.ModifierBlock;
import app.loader.PathUtils;
import app.ui2.BookUiKt;
import kotlin.Unit;
import eink.EinkColors;
import functions.Function2;
import graphics.ColorSpec;
import icons.Icons;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.RowMeasurePolicy;
import layout.RowPolicies;
import layout.Spacers;
import measure.MeasurePolicy;
import modifier.Alignments;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierMaterializer;
import modifier.VerticalAlignment;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import shape.Shapes;
import typography.FontWeights;

import java.util.Objects;

/**
 * Variants 0, 1 and 2 each select their own content, and every other value draws the retry row.
 */
public final class HotspotStatusContent implements Function2 {

    public final int variant;

    public final EinkColors colors;

    public HotspotStatusContent(EinkColors colors, int variant) {
        this.variant = variant;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // The low two bits of p2 decide skipping. A p2 of 2 gives 2, and the group is then
                // skipped when composer.isSkipping() is true; a p2 of 3 or 0 always draws.
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    float padding = 8;
                    Modifier startPadded = androidx.compose.foundation.layout.a_2.g(companion, padding, 0.0F, 0.0F, 0.0F, 14);
                    EinkColors colors = this.colors;
                    Modifier boxModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.a(colors.background, startPadded), 14, padding);
                    // The box measure policy is built from Alignments.BOX_CONTENT and false, and
                    // is stored on the node below through SET_MEASURE_POLICY.
                    MeasurePolicy policy = BoxPolicies.create(Alignments.BOX_CONTENT, false);
                    // Both values are captured here and written to the node below; the key hash is
                    // written only when needed.
                    int keyHash = composer.compoundKeyHash;
                    ModifierBlock localMap = composer.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    // startReusableNode must be balanced by composer.end(true) after the children.
                    // Between the two, inserting chooses createNode with the CONSTRUCTOR factory
                    // on first composition, and useNode reuses the existing node afterwards.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.applyUpdate(composer, NodeSetters.SET_MEASURE_POLICY, policy);
                    ComposeUpdater.applyUpdate(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    // The key hash is written only when the node is new or the remembered value
                    // differs from keyHash, so recomposing at the same key skips that update.
                    if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                        PathUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.applyUpdate(composer, NodeSetters.SET_MODIFIER, materialized);
                    // The label is this node's only child, drawn in colors.foreground with 14 and
                    // FontWeights.HEAVY.
                    BookUiKt.bodyText("Set", null, 14, FontWeights.HEAVY, false, 0, new ColorSpec(colors.foreground), composer, 3462, 50);
                    // Closes the node opened by startReusableNode once its child has been emitted.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                // Same skip test as variant 0; this branch emits no node of its own and leaves the
                // glyph to Icons.icon.
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier iconModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.a_2.c(ModifierCompanion.INSTANCE, 6), 20);
                    EinkColors colors = this.colors;
                    // The "x" glyph is tinted with colors.background, not the foreground colour
                    // used for the text in variant 0.
                    Icons.icon("x", iconModifier, new ColorSpec(colors.background), composer, 54, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // borderWith receives 2, colors.divider and Shapes.rounded(8). The row policy
                    // uses the ROW_DEFAULT arrangement and ROW_CONTENT vertical alignment.
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(BookUiKt.borderWith(companion, 2, this.colors.divider, Shapes.rounded(8)), 14, 12);
                    VerticalAlignment alignment = Alignments.ROW_CONTENT;
                    RowMeasurePolicy policy = RowPolicies.create(Arrangements.ROW_DEFAULT, alignment, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    ModifierBlock localMap = composer.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Node setup follows the same order as variant 0, with the row policy in place
                    // of the box policy.
                    ComposeUpdater.applyUpdate(composer, NodeSetters.SET_MEASURE_POLICY, policy);
                    ComposeUpdater.applyUpdate(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                        PathUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.applyUpdate(composer, NodeSetters.SET_MODIFIER, materialized);
                    // The children come in order: a "settings" icon, a spacer, then the label with
                    // 15 and FontWeights.MEDIUM. end(true) closes the row after the last child.
                    Icons.icon("settings", androidx.compose.foundation.layout.b_2.f(companion, 20), null, composer, 54, 4);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.i(companion, 10));
                    BookUiKt.bodyText("Open Location Settings", null, 15, FontWeights.MEDIUM, false, 0, null, composer, 3462, 114);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // Identical to variant 2 except for the icon and label, so any change to the
                    // row's border or node setup must be made in both branches.
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(BookUiKt.borderWith(companion, 2, this.colors.divider, Shapes.rounded(8)), 14, 12);
                    VerticalAlignment alignment = Alignments.ROW_CONTENT;
                    RowMeasurePolicy policy = RowPolicies.create(Arrangements.ROW_DEFAULT, alignment, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    ModifierBlock localMap = composer.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.applyUpdate(composer, NodeSetters.SET_MEASURE_POLICY, policy);
                    ComposeUpdater.applyUpdate(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                        PathUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeUpdater.applyUpdate(composer, NodeSetters.SET_MODIFIER, materialized);
                    Icons.icon("rotate_cw", androidx.compose.foundation.layout.b_2.f(companion, 20), null, composer, 54, 4);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b_2.i(companion, 10));
                    BookUiKt.bodyText("Retry Hotspot", null, 15, FontWeights.MEDIUM, false, 0, null, composer, 3462, 114);
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
