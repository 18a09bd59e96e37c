/*
 * Renders one row of a lazy list of catalog entries. invoke receives the item scope, the row
 * index, the composer and the change flags, and reads the entry at that index from $items. It then
 * either skips the row or emits a box node that holds an optional section heading and a clickable
 * entry body. The heading check compares against $groupState.entries. The click action is a
 * PageDetailLoader built from the entry and the constructor's callbacks, kept in the composer's
 * remembered slot and rebuilt only when a checked input changes.
 */
package app.opds.ui2;

import android.content.Context;

import java.util.ArrayList;

import app.home.ComposeContentLambda;
import app.fonts.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lambdas.ComposableLambdas;
import layout.Alignment;
import layout.BoxMeasure;
import layout.MeasurePolicy;
import lazy.ItemScope;
import app.catalog.OpdsEntry;
import app.catalog.OpdsFeed;
import app.catalog.OpdsServer;
import modifier.Alignments;
import modifier.Modifier;
import modifier.ModifierCompanion;
import modifier.ModifierFactory;
import node.ComposeNodeFactory;
import node.ComposeNodeFields;
import node.ComposeNodeTypes;
import node.NodeSetter;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import runtime.ModifierBuilder;
import app.compose.MutableValue;
import state.OpenHandler;
import app.opds.ServerStore;
import app.loader.PathUtils;
import text.StringUtils;
import viewmodel.CatalogViewModel;
import app.ui2.BookUiKt;

/**
 * $items supplies the row entry and $groupState the neighbour used for headings; every other field
 * is only handed on to the click action or used in its change check.
 */
public final class BookShelfSection extends Lambda implements Function4 {
    public final MutableValue $onFilter;
    public final MutableValue $onSearch;
    public final CatalogViewModel $viewModel;
    public final ArrayList $items;
    public final OpdsFeed $groupState;
    public final Context $context;
    public final ServerStore $clickHandler;
    public final OpdsServer $selectionState;
    public final MutableValue $onRetry;
    public final MutableValue $onSelect;
    public final MutableValue $onDismiss;
    public final OpenHandler $onOpen;
    public final MutableValue $onSync;
    public final MutableValue $onShare;
    public final MutableValue $onRemove;
    public final MutableValue $onRefresh;

    public BookShelfSection(ArrayList list, OpdsFeed feed, Context context, CatalogViewModel catalogViewModel, ServerStore serverStore, OpdsServer opdsServer, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, OpenHandler openHandler, MutableValue mutableValue4, MutableValue mutableValue5, MutableValue mutableValue6, MutableValue mutableValue7, MutableValue mutableValue8, MutableValue mutableValue9) {
        super(4);
        this.$items = list;
        this.$groupState = feed;
        this.$context = context;
        this.$viewModel = catalogViewModel;
        this.$clickHandler = serverStore;
        this.$selectionState = opdsServer;
        this.$onRetry = mutableValue;
        this.$onSelect = mutableValue2;
        this.$onDismiss = mutableValue3;
        this.$onOpen = openHandler;
        this.$onSync = mutableValue4;
        this.$onShare = mutableValue5;
        this.$onRemove = mutableValue6;
        this.$onRefresh = mutableValue7;
        this.$onSearch = mutableValue8;
        this.$onFilter = mutableValue9;
    }

    @Override
    public final Object invoke(Object obj, Object comparable, Object obj2, Object obj3) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) comparable).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // If the caller left the two low flag bits clear, the composer is asked whether the scope
        // changed, and 4 (changed) or 2 (unchanged) is recorded; the index is handled the same way
        // with 32 or 16.
        int i2 = (intValue2 & 6) == 0 ? intValue2 | (composer.changed(itemScope) ? 4 : 2) : intValue2;
        if ((intValue2 & 48) == 0) {
            i2 |= composer.changed(intValue) ? 32 : 16;
        }
        // 147 masks bits 1, 2, 16 and 128, so 146 means bit 1 is clear and bits 2, 16 and 128 are
        // set. With scope and index both unchanged and the composer skipping, the earlier output
        // is kept.
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            // The index must be in range for $items, or ArrayList.get throws.
            OpdsEntry entry = (OpdsEntry) this.$items.get(intValue);
            composer.startReplaceableGroup(1668314006);
            ModifierCompanion $this$fillMaxWidth$iv = ModifierCompanion.INSTANCE;
            MeasurePolicy rememberBoxMeasurePolicy = BoxMeasure.rememberMeasurePolicy(Alignment.top, Alignments.start, composer, 0);
            int currentCompositeKeyHash = composer.compositeKeyHash;
            ModifierBuilder invoke = composer.currentModifier();
            Modifier materializeModifier = ModifierFactory.materialize(composer, $this$fillMaxWidth$iv);
            ComposeNodeTypes.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeFields.constructor;
            // Emit the layout node that holds the heading and the entry row
            composer.startNode();
            // A node is created only while the composer is inserting; otherwise the node already
            // at this position is reused and updated.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeFields.setMeasurePolicy, rememberBoxMeasurePolicy);
            ComposeUpdater.set(composer, ComposeNodeFields.setCompositionLocalMap, invoke);
            NodeSetter nodeSetter = ComposeNodeFields.setCompositeKeyHash;
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), (Object) Integer.valueOf(currentCompositeKeyHash))) {
                PathUtils.updateNode(currentCompositeKeyHash, composer, currentCompositeKeyHash, nodeSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeFields.setModifier, materializeModifier);
            composer.startReplaceableGroup(1723689131);
            // Show the heading only where it differs from the previous entry's
            if (!StringUtils.isBlank(entry.heading) && (intValue == 0 || !((OpdsEntry) this.$groupState.entries.get(intValue - 1)).heading.equals(entry.heading))) {
                // With headings A, A, B, the heading shows only on rows 0 and 2. The previous
                // entry is read from $groupState.entries, so that list must line up index for
                // index with $items.
                BookUiKt.bodyText(entry.heading, androidx.compose.foundation.layout.a_2.g($this$fillMaxWidth$iv, 0.0f, 12, 0.0f, 0.0f, 13), 16, TextStyles.headerStyle, false, 0, null, composer, 3504, 112);
            }
            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(1723698371);
            // A rebuild happens when the entry, context, view model or server store instance
            // changes, or when the selection state compares as changed. The MutableValue holders
            // and $onOpen are not checked, so passing a new holder alone keeps the old action.
            boolean z = composer.changedInstance(entry) | composer.changedInstance(this.$context);
            CatalogViewModel viewModel = this.$viewModel;
            boolean z1 = z | composer.changedInstance(viewModel) | composer.changedInstance(this.$clickHandler) | composer.changed(this.$selectionState);
            Object rememberedValue = composer.rememberedValue();
            // ComposerEmpty.INSTANCE marks a slot where nothing is stored yet, as on the row's
            // first composition.
            if (z1 || rememberedValue == ComposerEmpty.INSTANCE) {
                rememberedValue = new PageDetailLoader(entry, this.$context, this.$onRetry, this.$onSelect, this.$onDismiss, this.$clickHandler, this.$onOpen, this.$onSync, this.$onShare, viewModel, this.$onRemove, this.$onRefresh, this.$onSearch, this.$onFilter, this.$selectionState);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup(false);
            BookUiKt.clickableContainer((Function0) rememberedValue, androidx.compose.foundation.layout.b_2.b($this$fillMaxWidth$iv, 1.0f), null, 0.0f, ComposableLambdas.composableLambda(815044089, new ComposeContentLambda(1, entry), composer), composer, 24624, 12);
            // This closes the node opened by startNode, and the next call closes the row's outer
            // group, so the start and end calls must stay paired in this order.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(false);
            return Unit.INSTANCE;
        }
    }
}
