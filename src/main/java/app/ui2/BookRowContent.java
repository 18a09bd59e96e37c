/*
 * Composes one library row as a Row node that holds the cover icon, a spacer and a nested Column
 * with two text lines. The row and column nodes are opened through emit and closed by two
 * end(true) calls in reverse order. The theme's metrics size the icon.
 */
package app.ui2;

import androidx.compose.ui.graphics.painter.Painter;
import app.catalog.Book;
import app.compose.Composer;
import eink.EinkTheme;
import eink.Metrics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Arrangements;
import layout.Columns;
import layout.LayoutHelpers;
import layout.RowScope;
import layout.Rows;
import node.NodeFactory;
import node.UiNodeSetters;
import runtime.Effects;
import runtime.LocalMap;
import text.FontWeight;
import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierOps;

/**
 * Content of one row of the library list (BookUiKt.actionRow): the book's cover as a small icon
 * (a framed placeholder without one), then its title and, muted, its author.
 */
public final class BookRowContent implements Function2 {
    public final Book book;
    public final Painter cover;

    public BookRowContent(Book book, Painter cover) {
        this.book = book;
        this.cover = cover;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Low bits equal to 2 mean the caller reported no change, so a skipping composer leaves
        // the row as it was.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Metrics metrics = (Metrics) composer.consume(EinkTheme.metrics);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        NodeFactory factory = UiNodeSetters.constructor;
        Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.b(companion, 1.0F), 0.0F, 8);
        emit(composer, factory, Rows.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48), rowModifier);
        // The icon side is twice metrics.listIconSize; for example, 24 gives 48.
        BookUiKt.painterIcon(this.cover, this.book.title, metrics.listIconSize * 2, companion, composer, 0, 0);
        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.b_2.i(companion, 12));
        emit(composer, factory, Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0), RowScope.weighted());
        // The title is set at size 15 in bold, then the author at size 13.
        BookUiKt.bodyText(this.book.title, null, 15, FontWeight.bold, false, 2, null, composer, 0, 106);
        BookUiKt.bodyText(this.book.author, null, 13, null, true, 1, null, composer, 0, 110);
        // The first end closes the column and the second closes the row, in the reverse of the
        // order emit opened them.
        composer.end(true);
        composer.end(true);
        return Unit.INSTANCE;
    }

    /** Starts a layout node with the given measure policy and modifier; the caller ends it with end(true). */
    private static void emit(Composer composer, NodeFactory factory, Object policy, Modifier modifier) {
        // Read before the node starts, so the key hash and locals belong to this call site.
        int hash = composer.compoundKeyHash;
        LocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = ModifierOps.materialize(composer, modifier);
        composer.startReusableNode();
        // A first composition creates the node from factory; a recomposition reuses the node
        // already in the slot.
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Effects.setNode(composer, UiNodeSetters.setMeasurePolicy, policy);
        Effects.setNode(composer, UiNodeSetters.setLocalMap, locals);
        // The key hash is written only on insertion or when it differs from the remembered one,
        // which saves a node update on every pass.
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            common.NodeHelpers.applyKeyHash(hash, composer, hash, UiNodeSetters.setKeyHash);
        }
        // The modifier goes last, after the policy and locals are set.
        Effects.setNode(composer, UiNodeSetters.setModifier, materialized);
    }
}
