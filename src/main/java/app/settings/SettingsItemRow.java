/*
 * Draws one row of the home-screen entry list. The row holds a square box showing the entry, a
 * title column and a selection mark, each separated by spacers. The box content depends on the
 * entry's runtime type. A MenuAction shows its icon, and a PinnedApp becomes a button with a
 * remembered click-modifier action and the settings-aware content lambda. Any other entry throws.
 * Each node that is started, for the row, the box and the column, is closed with end(true) before
 * its next sibling is emitted.
 */
package app.settings;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.b_2;

import check.Checks;
import app.opds.LauncherSettings;
import core.NoBranchException;
import kotlin.Unit;
import app.home.HomeEntry;
import app.home.MenuAction;
import app.home.PinnedApp;
import app.home.UiAction;
import fn.Fn0;
import fn.Fn1;
import fn.Fn2;
import font.FontWeights;
import icons.Icons;
import lambda.ComposableBlock;
import lambda.ComposableBlocks;
import launcherui.HomeComposables;
import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.RowScopes;
import layout.Spacers;
import material.Widgets;
import measure.LayoutPolicy;
import modifiers.BlockModifiers;
import node.NodeConstructor;
import node.NodeOps;
import node.NodeSetter;
import node.UiNode;
import runtime.LocalMap;
import runtime.NodeComposer;
import runtime.NodeUpdater;
import runtime.SlotMarker;
import support.KeyHashes;
import ui.Alignments;
import ui.ModifierCompanion;
import ui.Modifiers;
import ui.UiModifier;
import ui.VerticalAlign;
import app.opds.ui.ScreenContentLambda;

public final class SettingsItemRow implements Fn2 {
    /**
     * Only the sign matters here. The mark's flag is position >= 0, so -1 passes false and 0
     * passes true.
     */
    public final int position;
    public final HomeEntry item;
    /**
     * This is used only by the PinnedApp button; the MenuAction branch ignores it.
     */
    public final Fn0 onClick;
    public final LauncherSettings settings;

    public SettingsItemRow(int i, HomeEntry homeEntry, Fn0 function0, LauncherSettings launcherSettings) {
        this.position = i;
        this.item = homeEntry;
        this.onClick = function0;
        this.settings = launcherSettings;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        NodeComposer composer = (NodeComposer) obj;
        // If the low two flag bits equal 2 and the composer may skip, the row is not re-emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            // Row: icon box, title column and selection mark.
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier rowModifier = a_2.d(b_2.d(b_2.b(modifierCompanion, 1.0f), 56, Float.NaN), 6, 4);
            VerticalAlign rowAlign = Alignments.rowAlign;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.forRow, rowAlign, composer, 48);
            int rowKeyHash = composer.keyHash;
            LocalMap rowLocals = composer.localMap();
            UiModifier rowMaterialized = Modifiers.materialize(composer, rowModifier);
            UiNode.COMPANION.getClass();
            // One constructor and one set of setters are shared by the row, box and column nodes.
            NodeConstructor constructor = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            NodeSetter setPolicy = NodeOps.setPolicy;
            NodeUpdater.set(composer, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdater.set(composer, setLocals, rowLocals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids rewriting an unchanged node.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                KeyHashes.apply(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            UiModifier boxModifier = b_2.f(modifierCompanion, 48);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlign, false);
            int boxKeyHash = composer.keyHash;
            LocalMap boxLocals = composer.localMap();
            UiModifier boxMaterialized = Modifiers.materialize(composer, boxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeUpdater.set(composer, setLocals, boxLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                KeyHashes.apply(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, boxMaterialized);
            HomeEntry homeEntry = this.item;
            if (homeEntry instanceof MenuAction) {
                // Each branch runs inside its own group key, so content from one entry type is
                // never matched against another type's slots.
                composer.startGroup(-585879261);
                Icons.icon(((MenuAction) homeEntry).item.icon, b_2.f(modifierCompanion, 32), null, composer, 48, 4);
                composer.end(false);
            } else if (homeEntry instanceof PinnedApp) {
                composer.startGroup(-585875471);
                composer.startGroup(-585872853);
                boolean changed = composer.changed(homeEntry);
                Object remembered = composer.rememberedValue();
                // The UiAction is rebuilt only when the composer reports that the entry changed or
                // the slot is empty. Otherwise the stored instance is reused, and the modifier
                // keeps the same function across recompositions.
                if (changed || remembered == SlotMarker.EMPTY) {
                    remembered = new UiAction(3, homeEntry);
                    composer.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) remembered;
                // This closes the inner remember group before the button is emitted inside the
                // outer branch group.
                composer.end(false);
                UiModifier modifier = BlockModifiers.attach(modifierCompanion, function1);
                ComposableBlock block = ComposableBlocks.remember(-1357749972, new ScreenContentLambda(homeEntry, 4, settings), composer);
                Widgets.button(onClick, modifier, null, 0.0f, block, composer, 24576, 12);
                composer.end(false);
            } else {
                composer.startGroup(-585881091);
                composer.end(false);
                // Any entry other than a MenuAction or PinnedApp ends its empty group and then
                // throws, so no title or mark is drawn.
                throw new NoBranchException(0);
            }
            // This closes the box node, so the following spacer and column become siblings of the
            // box within the row.
            composer.end(true);
            Spacers.spacer(composer, b_2.i(modifierCompanion, 8));
            UiModifier columnModifier = RowScopes.weighted();
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.forColumn, Alignments.columnAlign, composer, 0);
            int columnKeyHash = composer.keyHash;
            LocalMap columnLocals = composer.localMap();
            UiModifier columnMaterialized = Modifiers.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeUpdater.set(composer, setLocals, columnLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                KeyHashes.apply(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            // The title text comes from the entry itself, so menu actions and pinned apps share
            // this single path.
            Widgets.text(homeEntry.title(), null, 16, FontWeights.title, false, Integer.MAX_VALUE, null, composer, 200064, 82);
            composer.end(true);
            Spacers.spacer(composer, b_2.i(modifierCompanion, 12));
            // The mark is emitted last and sits after the second spacer at the row's end.
            HomeComposables.selectionMark(0, composer, position >= 0);
            // This closes the outer row node opened at the start of the row.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
