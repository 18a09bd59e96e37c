/*
 * Fills a scroll-list scope with the rows for one reader menu screen, chosen by the SettingsNode
 * held in mode. Fixed categories such as font, reader settings, display, controls, status bar and
 * footnotes are matched with equals. Other screens are matched by node type: labelled option
 * lists, chapter, clipping and bookmark lists, dictionaries, font files, a single clipping, a
 * lookup result and a ValuedSettingsNode. Rows are added either as single blocks through s.f_2.a
 * or as counted groups through listScope.b, which receives the list size, null, a content-type
 * lambda over the same list and an item lambda. Each lambda gets whichever of host, state,
 * onAction and actions it needs.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import app.common.DictionaryContentType;
import app.home.StatusBarHeaderContent;
import app.list.ListContentType;
import app.home.LazyItemContent;
import app.opds.ui2.OpdsListItems;
import app.opds.ui.ContentTypeLambda;
import app.opds.ui.LazyRowContent;

import eink.EinkColors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * invoke reads only final fields plus the host's current lists, so each call rebuilds the rows
 * from the host's data at that moment.
 */
public final class ListContentBuilder implements Function1 {
    public final SettingsNode mode;

    public final ReaderHost host;

    public final ReaderSettings state;

    public final Function1 onAction;

    public final E.j0_2 actions;

    public final EinkColors theme;

    public final int pageSize;

    public ListContentBuilder(SettingsNode settingsNode, ReaderHost readerHost, ReaderSettings readerSettings, Function1 onAction, E.j0_2 actions, EinkColors einkColors, int pageSize) {
        mode      = settingsNode;
        host    = readerHost;
        state     = readerSettings;
        this.onAction        = onAction;
        this.actions      = actions;
        this.theme       = einkColors;
        this.pageSize        = pageSize;
    }

    @Override
    public final Object invoke(Object obj) {
        s.f_2 listScope = (s.f_2)obj;
        // The argument is the ScrollList receiver scope; a null one fails here before any row is
        // added.
        Intrinsics.checkNotNullParameter(listScope, "$this$ScrollList");
        SettingsNode mode = this.mode;
        // Equals tests for the fixed categories come first, then instanceof tests interleaved with
        // the footnotes check; a node that matches none reaches the W1.d_2 throw at the bottom.
        boolean isFont = mode.equals(SettingsCategory.FONT);
        ReaderHost host = this.host;
        ReaderSettings state = this.state;
        Function1 onAction = this.onAction;
        E.j0_2 actions = this.actions;
        if (isFont) {
            // Font screen: one leading LazyItemContent block (kind 5), then one row per entry of
            // ReaderSettings.fontSettings, built by an ItemContentLambda of kind 2.
            LazyItemContent lazyItemContent = new LazyItemContent((Object) state, (Object) onAction, (Object) actions, 5);
            s.f_2.a(listScope, new M.a_2(-998071009, lazyItemContent, true));
            List fontSettings = ReaderSettings.fontSettings;
            int size = fontSettings.size();
            ContentTypeLambda contentTypeLambda = new ContentTypeLambda(13, fontSettings);
            ItemContentLambda itemContentLambda = new ItemContentLambda(fontSettings, state, host, onAction, mode, actions, 2);
            listScope.b(size, null, contentTypeLambda, new M.a_2(-632812321, itemContentLambda, true));
        } else if (mode.equals(SettingsCategory.READER_SETTINGS)) {
            // Reader settings screen: SectionHeaderLambda blocks 0, 1 and 2, then a
            // LazyItemContent block of kind 6 on the host, then a footer; this screen has no
            // counted group.
            s.f_2.a(listScope, new M.a_2(-652789354, new SectionHeaderLambda(0, onAction), true));
            s.f_2.a(listScope, new M.a_2(586177215, new SectionHeaderLambda(1, onAction), true));
            s.f_2.a(listScope, new M.a_2(-381783714, new SectionHeaderLambda(2, onAction), true));
            LazyItemContent lazyItemContent = new LazyItemContent((Object) host, (Object) onAction, (Object) actions, 6);
            s.f_2.a(listScope, new M.a_2(-1349744643, lazyItemContent, true));
            s.f_2.a(listScope, new M.a_2(1977261724, new FooterLambda(host, onAction, mode, actions), true));
        } else if (mode.equals(DisplaySettings.DISPLAY)) {
            // Display screen: one row per ReaderSettings.displaySettings entry, with an item
            // lambda of kind 3.
            List displaySettingsList = ReaderSettings.displaySettings;
            int size = displaySettingsList.size();
            ContentTypeLambda contentTypeLambda = new ContentTypeLambda(14, displaySettingsList);
            ItemContentLambda itemContentLambda = new ItemContentLambda(displaySettingsList, state, host, onAction, mode, actions, 3);
            listScope.b(size, null, contentTypeLambda, new M.a_2(-632812321, itemContentLambda, true));
        } else if (mode.equals(ControlsNode.CONTROLS)) {
            // Controls screen: the same pattern over touchSettings, with an item lambda of kind 0.
            List touchSettings = ReaderSettings.touchSettings;
            int size = touchSettings.size();
            ContentTypeLambda contentTypeLambda = new ContentTypeLambda(9, touchSettings);
            ItemContentLambda itemContentLambda = new ItemContentLambda(touchSettings, state, host, onAction, mode, actions, 0);
            listScope.b(size, null, contentTypeLambda, new M.a_2(-632812321, itemContentLambda, true));
        } else {
            boolean isStatusBar = mode.equals(StatusBarSettings.STATUS_BAR);
            EinkColors theme = this.theme;
            if (isStatusBar) {
                // Status bar screen: a header block, then one row per statusBarSettings entry with
                // an item lambda of kind 1, then a footer built from theme and state.
                StatusBarHeaderContent headerContent = new StatusBarHeaderContent(state, host, onAction, mode, actions);
                s.f_2.a(listScope, new M.a_2(1291893017, headerContent, true));
                List statusBarSettings = ReaderSettings.statusBarSettings;
                int size = statusBarSettings.size();
                ContentTypeLambda contentTypeLambda = new ContentTypeLambda(10, statusBarSettings);
                ItemContentLambda itemContentLambda = new ItemContentLambda(statusBarSettings, state, host, onAction, mode, actions, 1);
                listScope.b(size, null, contentTypeLambda, new M.a_2(-632812321, itemContentLambda, true));
                s.f_2.a(listScope, new M.a_2(-1764107710, new FooterLambda(theme, state, host, actions), true));
            } else if (mode instanceof LabelledTocNode) {
                // A LabelledTocNode supplies its own labels; for example, the "Auto Page Turn"
                // node from DeferredAction carries ReaderSettings.pageRateLabels.
                List items = ((LabelledTocNode) mode).labels;
                int size = items.size();
                ContentTypeLambda contentTypeLambda = new ContentTypeLambda(15, items);
                LazyRowContent rowContent = new LazyRowContent(items, mode, actions, 9);
                listScope.b(size, null, contentTypeLambda, new M.a_2(-1091073711, rowContent, true));
            } else if (mode instanceof ChaptersNode) {
                // kind selects the list: 0 shows the table of contents, 2 shows the clippings, and
                // any other value shows the bookmarks.
                int kind = ((ChaptersNode) mode).kind;
                if (kind == 2) {
                    // actions.g() runs before the clippings and bookmarks screens, but not before
                    // the table of contents.
                    actions.g();
                    // The clippings and a SortComparator(0) go to X1.n_2.P0; key 0 compares the
                    // right item's created_at against the left's, the reverse of key 1.
                    List sortedClippings = X1.n_2.P0(((ReaderActivity) host).getClippingsStore().getItems(), new SortComparator(0));
                    // An empty list adds only the empty-state block; a non-empty one adds its rows
                    // followed by a hint block, so the hint never appears on its own.
                    if (sortedClippings.isEmpty()) {
                        s.f_2.a(listScope, ComposableLambdas.lambdaClippingsEmpty);
                    } else {
                        int size = sortedClippings.size();
                        ContentTypeLambda contentTypeLambda = new ContentTypeLambda(11, sortedClippings);
                        ListActionContent listActionContent = new ListActionContent(sortedClippings, onAction, host, actions);
                        listScope.b(size, null, contentTypeLambda, new M.a_2(-632812321, listActionContent, true));
                        s.f_2.a(listScope, ComposableLambdas.lambdaClippingsHint);
                    }
                } else if (kind == 0) {
                    ReaderActivity readerActivity = (ReaderActivity) host;
                    List tocItems = readerActivity.getTocItems();
                    int size = tocItems.size();
                    ContentTypeLambda contentTypeLambda = new ContentTypeLambda(16, tocItems);
                    // pageSize is used only here, by the table-of-contents row lambda.
                    ItemRowLambda itemRowLambda = new ItemRowLambda(tocItems, readerActivity, onAction, pageSize);
                    listScope.b(size, null, contentTypeLambda, new M.a_2(-1091073711, itemRowLambda, true));
                } else {
                    actions.g();
                    List bookmarks = ((ReaderActivity) host).getBookmarks();
                    if (bookmarks.isEmpty()) {
                        s.f_2.a(listScope, ComposableLambdas.lambdaBookmarksEmpty);
                    } else {
                        int size = bookmarks.size();
                        ContentTypeLambda contentTypeLambda = new ContentTypeLambda(12, bookmarks);
                        ListActionContent listActionContent = new ListActionContent(bookmarks, host, onAction, actions, 1);
                        listScope.b(size, null, contentTypeLambda, new M.a_2(-632812321, listActionContent, true));
                        s.f_2.a(listScope, ComposableLambdas.lambdaBookmarksHint);
                    }
                }
            } else if (mode.equals(SettingsCategory.FOOTNOTES)) {
                ReaderActivity readerActivity = (ReaderActivity) host;
                List linksInPage = readerActivity.getLinksInPage();
                // With no links, the empty-state block is added and the method still goes on to
                // add a counted group of size 0.
                if (linksInPage.isEmpty()) {
                    s.f_2.a(listScope, ComposableLambdas.lambdaFootnotesEmpty);
                }
                int size = linksInPage.size();
                ListContentType listContentType = new ListContentType(2, linksInPage);
                LazyRowContent rowContent = new LazyRowContent(linksInPage, readerActivity, onAction, 7);
                listScope.b(size, null, listContentType, new M.a_2(-632812321, rowContent, true));
            } else if (mode instanceof SettingsGroup) {
                ReaderActivity readerActivity = (ReaderActivity) host;
                ReaderUtils utils = StarDictReader.utils;
                // Dictionary screen: the key set of listDictionaries goes through X1.n_2.T0, and
                // the result is combined with the literal "Android dictionary app" by X1.n_2.N0.
                ArrayList dictionaries = X1.n_2.N0(X1.n_2.T0((Iterable) ReaderUtils.listDictionaries(readerActivity).keySet()), "Android dictionary app");
                int size = dictionaries.size();
                DictionaryContentType dictionaryContentType = new DictionaryContentType(14, dictionaries);
                LazyRowContent rowContent = new LazyRowContent(dictionaries, readerActivity, actions, 8);
                listScope.b(size, null, dictionaryContentType, new M.a_2(-632812321, rowContent, true));
                s.f_2.a(listScope, ComposableLambdas.lambdaDictionaryHint);
            } else if (mode instanceof SettingsItem) {
                ReaderActivity readerActivity = (ReaderActivity) host;
                readerActivity.getSettings().getClass();
                // Font file screen: the built-in font names from the fontResourceIds keys and the
                // sorted file names from listFontFiles are passed to X1.n_2.M0 in that order.
                Set setKeys = ReaderSettings.fontResourceIds.keySet();
                Intrinsics.checkNotNullExpressionValue(setKeys, "<get-keys>(...)");
                List builtInFonts = X1.n_2.T0((Iterable) setKeys);
                ReaderUtils utils = ReaderSettings.utils;
                Iterable fontFileNames = (Iterable) ReaderUtils.listFontFiles(readerActivity).keySet();
                // Sorted copy of the font file names
                List sortedFontFiles;
                // A collection with zero or one element is copied unsorted through X1.n_2.T0. A
                // larger collection is copied to an array and sorted with Arrays.sort. A
                // non-Collection Iterable is copied with X1.n_2.V0 and sorted with
                // Collections.sort when it holds more than one element.
                if (fontFileNames instanceof Collection) {
                    Collection collection = (Collection) fontFileNames;
                    if (collection.size() <= 1) {
                        sortedFontFiles = X1.n_2.T0(fontFileNames);
                    } else {
                        // Arrays.sort uses the elements' natural compareTo ordering, which for
                        // Strings is case-sensitive.
                        Comparable[] comparables = (Comparable[]) collection.toArray(new Comparable[0]);
                        if (comparables.length > 1) {
                            Arrays.sort(comparables);
                        }
                        sortedFontFiles = X1.l_2.V(comparables);
                    }
                } else {
                    sortedFontFiles = X1.n_2.V0(fontFileNames);
                    if (((ArrayList) sortedFontFiles).size() > 1) {
                        Collections.sort(sortedFontFiles);
                    }
                }
                ArrayList mergeLists = X1.n_2.M0(builtInFonts, sortedFontFiles);
                int size = mergeLists.size();
                DictionaryContentType dictionaryContentType = new DictionaryContentType(15, mergeLists);
                ListActionContent listActionContent = new ListActionContent(mergeLists, host, state, actions, 2);
                listScope.b(size, null, dictionaryContentType, new M.a_2(-632812321, listActionContent, true));
                s.f_2.a(listScope, ComposableLambdas.lambdaFontHint);
            } else if (mode instanceof ClippingNode) {
                // Clipping screen: a ClippingItemContent block of kind 0, followed by two
                // ClippingActionButtons blocks of kinds 0 and 1 that share host, mode and
                // onAction.
                s.f_2.a(listScope, new M.a_2(-610042090, new ClippingItemContent(mode, 0), true));
                s.f_2.a(listScope, new M.a_2(-856784115, new ClippingActionButtons(host, mode, onAction, 0), true));
                s.f_2.a(listScope, new M.a_2(-798801842, new ClippingActionButtons(host, mode, onAction, 1), true));
            } else if (mode instanceof LookupResult) {
                WordDefinition wordDefinition = ((LookupResult) mode).entry;
                // A lookup with no entry gets a DefinitionItem(mode, host) block, and one with an
                // entry is shown through OpdsListItems with theme; either way a trailing
                // DefinitionItem(host, mode) block follows, with the arguments in the opposite
                // order.
                if (wordDefinition == null) {
                    s.f_2.a(listScope, new M.a_2(1501689010, new DefinitionItem(mode, host), true));
                } else {
                    s.f_2.a(listScope, new M.a_2(727641403, new OpdsListItems(theme, 7, wordDefinition), true));
                }
                s.f_2.a(listScope, new M.a_2(38185367, new DefinitionItem(host, mode), true));
            } else {
                // Any node not matched earlier must be a ValuedSettingsNode; otherwise W1.d_2 is
                // thrown and no rows are added for it.
                if (!(mode instanceof ValuedSettingsNode)) {
                    throw new W1.d_2(0);
                }
                s.f_2.a(listScope, new M.a_2(686412824, new ClippingItemContent(mode, 1), true));
            }
        }
        return Unit.INSTANCE;
    }
}
