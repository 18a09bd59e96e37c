/*
 * Emits a horizontal row node holding a chevron icon and a text label, and returns Unit. The sign
 * of the stored direction picks the icon name and label together, so the two always agree. Every
 * node opened here is closed before returning, which leaves the icon and text as the row's
 * children.
 */
package app.settings;

import androidx.compose.foundation.layout.b_2;

import check.Checks;
import kotlin.Unit;
import fn.Fn2;
import icons.Icons;
import layout.Arrangements;
import layout.RowPolicies;
import layout.RowPolicy;
import material.Widgets;
import node.NodeConstructor;
import node.NodeOps;
import node.NodeSetter;
import node.UiNode;
import runtime.LocalMap;
import runtime.NodeComposer;
import runtime.NodeUpdater;
import support.KeyHashes;
import ui.Alignments;
import ui.ModifierCompanion;
import ui.Modifiers;
import ui.UiModifier;
import ui.VerticalAlign;

public final class MoveUpDownButton implements Fn2 {
    /**
     * Only the sign is read. For example, -1 gives "chevron_up" and "Move Up", while 0 or 3 give
     * "chevron_down" and "Move Down".
     */
    public final int direction;

    public MoveUpDownButton(int i) {
        this.direction = i;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        NodeComposer composer = (NodeComposer) obj;
        // When the low two bits of the flag argument equal 2 and the composer reports it may skip,
        // the whole group is skipped and nothing is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier modifierD = b_2.d(modifierCompanion, 48, Float.NaN);
            VerticalAlign rowAlign = Alignments.rowAlign;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.forRow, rowAlign, composer, 48);
            int keyHash = composer.keyHash;
            LocalMap locals = composer.localMap();
            UiModifier materialized = Modifiers.materialize(composer, modifierD);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = NodeOps.constructor;
            composer.startNode();
            // On a first insertion a fresh node is built from the shared constructor; otherwise
            // the existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, NodeOps.setPolicy, rowPolicy);
            NodeUpdater.set(composer, NodeOps.setLocals, locals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is re-applied only on insertion or when the remembered value no longer
            // matches. This avoids rewriting an unchanged node.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeOps.setModifier, materialized);
            // A negative direction moves the entry up.
            int i = this.direction;
            Icons.icon(i < 0 ? "chevron_up" : "chevron_down", b_2.f(modifierCompanion, 20), null, composer, 48, 4);
            Widgets.text(i < 0 ? "Move Up" : "Move Down", null, 14, null, false, Integer.MAX_VALUE, null, composer, 196992, 90);
            // This closes the node started above. It has to follow the icon and text calls so that
            // both are attached inside the row.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
