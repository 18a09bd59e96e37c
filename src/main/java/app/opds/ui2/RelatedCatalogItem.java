/*
 * Renders one related-catalog link as a tappable action row. invoke reads the OpdsLink at the row
 * index from $items and picks a label. It then hands actionRow a PageRefresher that carries the
 * link along with the captured callbacks, $sortOrder, context, store and view model. The
 * PageRefresher lives in the composer's remembered slot and is rebuilt only when one of its
 * checked inputs changes.
 */
package app.opds.ui2;

import android.content.Context;

import java.util.ArrayList;

import app.catalog.ui.CollectionUtils;
import app.catalog.ui.ComposeHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import lazy.ItemScope;
import app.catalog.OpdsLink;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableValue;
import state.OpenHandler;
import app.opds.ServerStore;
import text.StringUtils;
import viewmodel.CatalogViewModel;

public final class RelatedCatalogItem extends Lambda implements Function4 {
    public final CatalogViewModel $viewModel;
    public final MutableValue $onRefresh;
    public final ArrayList $items;
    public final MutableValue $onSearch;
    public final Context $context;
    public final MutableValue $onRetry;
    public final ServerStore $clickHandler;
    public final MutableValue $onSelect;
    public final OpenHandler $sortOrder;
    public final MutableValue $onOpen;
    public final MutableValue $onSync;
    public final MutableValue $onDismiss;
    public final MutableValue $onShare;
    public final MutableValue $onRemove;

    public RelatedCatalogItem(ArrayList arrayList, Context context, CatalogViewModel catalogViewModel, ServerStore serverStore, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, OpenHandler sortOrderA, MutableValue mutableValue4, MutableValue mutableValue5, MutableValue mutableValue6, MutableValue mutableValue7, MutableValue mutableValue8, MutableValue mutableValue9) {
        super(4);
        this.$items = arrayList;
        this.$context = context;
        $viewModel = catalogViewModel;
        this.$clickHandler = serverStore;
        this.$onRetry = mutableValue;
        this.$onSelect = mutableValue2;
        this.$onDismiss = mutableValue3;
        this.$sortOrder = sortOrderA;
        this.$onOpen = mutableValue4;
        this.$onSync = mutableValue5;
        this.$onShare = mutableValue6;
        this.$onRemove = mutableValue7;
        this.$onRefresh = mutableValue8;
        this.$onSearch = mutableValue9;
    }

    @Override
    public final Object invoke(Object obj, Object comparable, Object obj2, Object obj3) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) comparable).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        int i2 = (intValue2 & 6) == 0 ? intValue2 | (composer.changed(itemScope) ? 4 : 2) : intValue2;
        if ((intValue2 & 48) == 0) {
            i2 |= composer.changed(intValue) ? 32 : 16;
        }
        // 4 or 2 records whether the scope changed and 32 or 16 whether the index did. A masked
        // value of 146 while the composer is skipping keeps the earlier row.
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            OpdsLink opdsLink = (OpdsLink) this.$items.get(intValue);
            composer.startReplaceableGroup(1667013711);
            String strSubstringAfterLast = opdsLink.title;
            if (StringUtils.isBlank(strSubstringAfterLast)) {
                // Fall back to the last path segment of the first relation
                String str = (String) CollectionUtils.firstOrNull(opdsLink.rels);
                if (str != null) {
                    // substringAfterLast keeps the text after the last '/', or the whole relation
                    // when it has none: "sort/popular" gives "popular", and "related" stays
                    // "related".
                    strSubstringAfterLast = StringUtils.substringAfterLast(str, '/', str);
                } else {
                    // A link with neither a title nor any relation gets this fixed label.
                    strSubstringAfterLast = "Related catalog";
                }
            }
            composer.startReplaceableGroup(330872431);
            boolean zChanged = composer.changedInstance(this.$context);
            CatalogViewModel viewModel = $viewModel;
            // Only the context, view model, store and link instances are checked. The MutableValue
            // holders and $sortOrder are passed in but not checked, so changing only those keeps
            // the old PageRefresher.
            boolean z = zChanged | composer.changedInstance(viewModel) | composer.changedInstance(this.$clickHandler) | composer.changedInstance(opdsLink);
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.INSTANCE) {
                // The new instance is stored before use, so the next composition finds it in the
                // same slot.
                PageRefresher pageRefresher = new PageRefresher(this.$onRetry, this.$onSelect, this.$onDismiss, this.$onOpen, this.$onSync, this.$onShare, this.$onRemove, this.$onRefresh, this.$onSearch, this.$sortOrder, this.$context, this.$clickHandler, opdsLink, viewModel);
                composer.updateRememberedValue(pageRefresher);
                rememberedValue = pageRefresher;
            }
            composer.endReplaceableGroup(false);
            ComposeHelpersKt.actionRow(strSubstringAfterLast, (Function0) rememberedValue, composer, 0);
            composer.endReplaceableGroup(false);
        }
        return Unit.INSTANCE;
    }
}
