/*
 * Renders one acquisition link of a catalog entry as a list row. invoke reads the OpdsLink at the
 * row index from $items and emits a box node with an optional status line and an action row. The
 * status line is assembled from the link's properties JSON: price, availability, copies and holds.
 * The action label joins a title, or a fallback derived from the acquisition type, with short
 * format labels taken from the media types. Tapping runs a DownloadProgress action built from
 * $item, the link and the captured callbacks, kept in the composer's remembered slot between
 * compositions.
 */
package app.opds.ui2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.catalog.ui.ArrayUtils;
import app.catalog.ui.ByteArrayFormatter;
import app.catalog.ui.CollectionSizer;
import app.catalog.ui.CollectionUtils;
import app.catalog.ui.ComposeHelpersKt;
import components.ComposableHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.Alignment;
import layout.BoxMeasure;
import layout.MeasurePolicy;
import lazy.ItemScope;
import app.catalog.OpdsEntry;
import app.catalog.OpdsLink;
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
import app.opds.ServerStore;
import app.loader.PathUtils;
import text.StringUtils;
import viewmodel.CatalogViewModel;
import app.ui2.BookUiKt;

import org.json.JSONObject;

/**
 * $item is the entry whose links are listed in $items; the store, context, launcher and
 * MutableValue holders are only handed on to the click action.
 */
public final class CatalogItemContent extends Lambda implements Function4 {
    public final CatalogViewModel $viewModel;
    public final OpdsEntry $item;
    public final ArrayList $items;
    public final MutableValue $onDismiss;
    public final Context $context;
    public final Function0 $launcher;
    public final MutableValue $onOpen;
    public final MutableValue $onRemove;
    public final ServerStore $clickHandler;
    public final MutableValue $onRetry;
    public final MutableValue $onSelect;
    public final MutableValue $onSync;
    public final MutableValue $onShare;

    public CatalogItemContent(ArrayList arrayList, CatalogViewModel catalogViewModel, ServerStore serverStore, Context context, Function0 function0, OpdsEntry opdsEntry, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4, MutableValue mutableValue5, MutableValue mutableValue6, MutableValue mutableValue7) {
        super(4);
        this.$items = arrayList;
        $viewModel = catalogViewModel;
        this.$clickHandler = serverStore;
        this.$context = context;
        this.$launcher = function0;
        this.$item = opdsEntry;
        this.$onRetry = mutableValue;
        this.$onSelect = mutableValue2;
        this.$onDismiss = mutableValue3;
        this.$onOpen = mutableValue4;
        this.$onSync = mutableValue5;
        this.$onShare = mutableValue6;
        this.$onRemove = mutableValue7;
    }

    @Override
    public final Object invoke(Object obj, Object comparable, Object obj2, Object obj3) {
        String strReplace;
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) comparable).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // 4 or 2 records whether the scope changed and 32 or 16 whether the index did. A masked
        // value of 146 while the composer is skipping keeps the earlier row output.
        int i2 = (intValue2 & 6) == 0 ? intValue2 | (composer.changed(itemScope) ? 4 : 2) : intValue2;
        if ((intValue2 & 48) == 0) {
            i2 |= composer.changed(intValue) ? 32 : 16;
        }
        if ((i2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            OpdsLink opdsLinkA = (OpdsLink) this.$items.get(intValue);
            composer.startReplaceableGroup(1666508442);
            ModifierCompanion $this$fillMaxWidth$iv = ModifierCompanion.INSTANCE;
            MeasurePolicy rememberBoxMeasurePolicy = BoxMeasure.rememberMeasurePolicy(Alignment.top, Alignments.start, composer, 0);
            int currentCompositeKeyHash = composer.compositeKeyHash;
            ModifierBuilder invoke = composer.currentModifier();
            Modifier materializeModifier = ModifierFactory.materialize(composer, $this$fillMaxWidth$iv);
            ComposeNodeTypes.companion.getClass();
            ComposeNodeFactory constructor = ComposeNodeFields.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, ComposeNodeFields.setMeasurePolicy, rememberBoxMeasurePolicy);
            ComposeUpdater.set(composer, ComposeNodeFields.setCompositionLocalMap, invoke);
            NodeSetter nodeSetter = ComposeNodeFields.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), (Object) Integer.valueOf(currentCompositeKeyHash))) {
                PathUtils.updateNode(currentCompositeKeyHash, composer, currentCompositeKeyHash, nodeSetter);
            }
            ComposeUpdater.set(composer, ComposeNodeFields.setModifier, materializeModifier);
            JSONObject jSONObject = opdsLinkA.properties;
            // org.json's optJSONObject returns null for a missing key. Each status part therefore
            // stays null when its object is absent and later drops out of the join.
            JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("price");
            // The price is the value, a space and the currency, so 4.99 and USD give "4.99 USD".
            // optString returns an empty string for a missing field, so a missing value leaves "
            // USD".
            String strPrice = jSONObjectOptJSONObject != null ? jSONObjectOptJSONObject.optString("value") + " " + jSONObjectOptJSONObject.optString("currency") : null;
            String str = null;
            JSONObject jSONObjectOptJSONObject2 = jSONObject.optJSONObject("availability");
            if (jSONObjectOptJSONObject2 != null) {
                String strOptString = jSONObjectOptJSONObject2.optString("state");
                String strOptString2 = jSONObjectOptJSONObject2.optString("since");
                // Blank since and until values become null, so they get no From or Until prefix
                // and are removed below.
                if (StringUtils.isBlank(strOptString2)) {
                    strOptString2 = null;
                }
                String strFrom = strOptString2 != null ? "From ".concat(strOptString2) : null;
                String strOptString3 = jSONObjectOptJSONObject2.optString("until");
                if (StringUtils.isBlank(strOptString3)) {
                    strOptString3 = null;
                }
                // Nulls are removed first and blanks second, so a blank state is dropped too.
                // State "ready" with only an until of "soon" joins to "ready · Until soon".
                Iterable iterable = ArrayUtils.asList(new String[]{strOptString, strFrom, strOptString3 != null ? "Until ".concat(strOptString3) : null});
                Collection collectionArrayList = new ArrayList();
                for (Object obj4 : iterable) {
                    if (obj4 != null) {
                        collectionArrayList.add(obj4);
                    }
                }
                List list = (List) collectionArrayList;
                Iterable iterable2 = list;
                Collection collectionArrayList2 = new ArrayList();
                for (Object obj5 : iterable2) {
                    if (!StringUtils.isBlank((String) obj5)) {
                        collectionArrayList2.add(obj5);
                    }
                }
                // When every availability part is empty, the join yields an empty string rather
                // than null, so it keeps its place among the status parts.
                str = CollectionUtils.joinToString((List) collectionArrayList2, " · ", null, null, null, 62);
            }
            JSONObject jSONObjectOptJSONObject3 = jSONObject.optJSONObject("copies");
            if (jSONObjectOptJSONObject3 != null) {
                // A missing available or total count reads as 0 through optInt; both counts and
                // both label texts go to PathUtils.formatCopies.
                strReplace = PathUtils.formatCopies(jSONObjectOptJSONObject3.optInt("available"), jSONObjectOptJSONObject3.optInt("total"), "Copies: ", " available / ");
            } else {
                strReplace = null;
            }
            JSONObject jSONObjectOptJSONObject4 = jSONObject.optJSONObject("holds");
            // The position text is passed only when the holds object has a position key; otherwise
            // an empty string goes in as that argument.
            String strFormatHolds = jSONObjectOptJSONObject4 != null
                    ? PathUtils.formatHolds(jSONObjectOptJSONObject4.optInt("total"), "Holds: ", jSONObjectOptJSONObject4.has("position") ? PathUtils.formatPosition(jSONObjectOptJSONObject4.optInt("position"), " · Your position: ") : "")
                    : null;
            // Only null parts are dropped here. The rest are joined with " · ", and the line is
            // drawn at size 13 only when the result is not blank.
            List listListOfNotNull = ByteArrayFormatter.listOfNotNull(new String[]{strPrice, str, strReplace, strFormatHolds});
            String strJoinToString = CollectionUtils.joinToString(listListOfNotNull, " · ", null, null, null, 62);
            composer.startReplaceableGroup(1723633986);
            if (!StringUtils.isBlank(strJoinToString)) {
                BookUiKt.bodyText(strJoinToString, null, 13, null, true, 0, null, composer, 24960, 106);
            }
            composer.endReplaceableGroup(false);
            String str3 = opdsLinkA.title;
            // A blank link title is replaced by a label chosen from the acquisition type; a null
            // or unlisted type falls back to "Download".
            if (StringUtils.isBlank(str3)) {
                String acquisitionType = opdsLinkA.getAcquisitionType();
                if (acquisitionType != null) {
                    switch (acquisitionType) {
                        case "borrow":
                            str3 = "Borrow / reserve";
                            break;
                        case "preview":
                            str3 = "Read sample";
                            break;
                        case "buy":
                            str3 = "Buy";
                            break;
                        case "subscribe":
                            str3 = "Subscribe";
                            break;
                        default:
                            str3 = "Download";
                            break;
                    }
                } else {
                    str3 = "Download";
                }
            }
            // The format list starts with the link's own media type, followed by any
            // indirectAcquisition types from its properties.
            List listListPlus = CollectionUtils.plus(ComposableHelpers.listOf(opdsLinkA.mediaType), ComposeHelpersKt.toStringList(opdsLinkA.properties.optJSONArray("indirectAcquisition")));
            Iterable iterable3 = listListPlus;
            Collection collectionArrayList3 = new ArrayList(CollectionSizer.collectionSizeOrDefault(iterable3, 10));
            // Map each media type to a short format label
            for (Object obj6 : iterable3) {
                String str4 = (String) obj6;
                String str5 = "";
                // Matching is tried in this order: the exact EPUB type, then any type containing
                // "lcp", then the exact PDF type. Anything else maps to an empty string and is
                // removed in the next loop.
                if (Intrinsics.areEqual(str4, "application/epub+zip")) {
                    str5 = "EPUB";
                } else if (StringUtils.contains(str4, "lcp", false)) {
                    str5 = "LCP · external reader";
                } else if (str4.equals("application/pdf")) {
                    str5 = "PDF";
                }
                collectionArrayList3.add(str5);
            }
            Iterable iterable4 = (List) collectionArrayList3;
            Collection collectionArrayList4 = new ArrayList();
            for (Object obj7 : iterable4) {
                if (!StringUtils.isBlank((String) obj7)) {
                    collectionArrayList4.add(obj7);
                }
            }
            // Duplicates are kept, so two EPUB types produce "EPUB / EPUB".
            List list3 = CollectionUtils.toList((List) collectionArrayList4);
            // A blank title, type "buy", media type application/epub+zip and an indirect
            // application/pdf give "Buy · EPUB / PDF". With no recognised format, the label is the
            // title alone.
            String str6 = str3 + (!list3.isEmpty() ? " · ".concat(CollectionUtils.joinToString(list3, " / ", null, null, null, 62)) : "");
            composer.startReplaceableGroup(1723637910);
            CatalogViewModel viewModel = $viewModel;
            // A rebuild happens when the view model, server store, context, entry or link instance
            // changes, or when the launcher compares as changed. A new MutableValue holder alone
            // does not cause a rebuild.
            boolean z = composer.changedInstance(viewModel) | composer.changedInstance(this.$clickHandler) | composer.changedInstance(this.$context) | composer.changed(this.$launcher) | composer.changedInstance(this.$item) | composer.changedInstance(opdsLinkA);
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.INSTANCE) {
                rememberedValue = new DownloadProgress(this.$item, opdsLinkA, this.$onRetry, this.$clickHandler, this.$onSelect, this.$onDismiss, this.$context, (j2.a_2) this.$launcher, this.$onOpen, viewModel, this.$onSync, this.$onShare, this.$onRemove);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup(false);
            ComposeHelpersKt.actionRow(str6, (Function0) rememberedValue, composer, 0);
            // This closes the node opened by startNode, then the row's outer group, matching the
            // order in which they were started.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(false);
        }
        return Unit.INSTANCE;
    }
}
