/*
 * Composable content that draws one book card inside a box layout. It takes a Composer and an
 * Integer of changed flags and skips the whole group when Compose reports nothing changed.
 * Otherwise it emits a layout node with a top-start box measure policy and places a bookCard for
 * the captured book's title and author with the captured painter. The card's modifier comes from
 * the padding value and that value scaled by the metrics' coverAspect.
 */
package app.home;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.b_2;

import app.catalog.Book;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.ModifierBlock;
import app.foundation.BoxLayouts;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.loader.PathUtils;
import androidx.compose.ui.layout.MeasurePolicy;
import app.modifier.Alignment;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierMaterializer;
import app.node.NodeFactory;
import app.node.NodeSetters;
import app.node.NodeUpdater;
import kotlin.Unit;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui2.BookUiKt;
import eink.Metrics;

public final class ContentLambda implements Function2 {
    public final Book path;
    public final Painter scope;
    public final float padding;
    public final Metrics weight;

    public ContentLambda(Book path, Painter scope, float padding, Metrics weight) {
        this.path = path;
        this.scope = scope;
        this.padding = padding;
        this.weight = weight;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // When the low two bits of the flags equal 2 and the composer allows skipping, nothing is
        // redrawn and the group is skipped to its end.
        if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier paddedModifier = a_2.c(companion, 4);
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignment.topStart, false);
            int keyHash = composer.compoundKeyHash;
            ModifierBlock viewModifier = composer.m();
            Modifier combined = ModifierMaterializer.materialize(composer, paddedModifier);
            NodeFactory factory = NodeSetters.factory;
            // startReusableNode must be matched by composer.end(true) below. A node is created on
            // first insertion and reused on recomposition.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash and modifier are set on the node between start
            // and end.
            ComposeUpdater.set(composer, NodeSetters.measurePolicySetter, measurePolicy);
            ComposeUpdater.set(composer, NodeSetters.localsSetter, viewModifier);
            NodeUpdater keyHashSetter = NodeSetters.keyHashSetter;
            // The key hash is applied only when inserting or when the remembered value differs
            // from the current hash, so unchanged nodes are not rewritten.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                PathUtils.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            ComposeUpdater.set(composer, NodeSetters.modifierSetter, combined);
            Book book = path;
            String title = book.title;
            float paddingValue = padding;
            // The modifier gets padding and padding × coverAspect; for example, padding 100 with
            // coverAspect 1.5 gives 100 and 150.
            Modifier cardModifier = b_2.i(b_2.c(companion, paddingValue), paddingValue * weight.coverAspect);
            Painter scopeValue = scope;
            BookUiKt.bookCard(title, book.author, scopeValue, cardModifier, composer, 0);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
