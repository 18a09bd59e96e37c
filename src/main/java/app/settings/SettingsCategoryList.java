/*
 * Fills a scrolling list with the entries for whichever settings category the category state
 * currently names. The call method takes the list scope and switches on that string. It adds
 * single entries through ListScope.item and repeated rows through scrollList.items(count, keys,
 * types, content), where each row lambda and the content block are built from the same list so
 * that indices line up. Several categories filter or merge their option lists first. Device panels
 * are kept only if their intent resolves, the IMAGE sleep mode depends on a flag, CAROUSEL is left
 * out of themes, and home-screen entries are merged. A null or unrecognised category adds nothing.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import check.Checks;
import collections.Lists;
import collections.Sizes;
import app.opds.LauncherSettings;
import kotlin.Unit;
import app.update.SettingsPanel;
import app.update.SettingsPanels;
import app.home.HomeEntry;
import app.home.MenuAction;
import app.home.PinnedApp;
import fn.Fn0;
import fn.Fn1;
import app.home2.HomeViewModel;
import lambda.ComposableBlock;
import launcherui.HomeComposables;
import lazy.ListScope;
import app.catalog.AppInfo;
import app.catalog.Appearance;
import app.catalog.Book;
import app.catalog.CoverSlotMode;
import app.catalog.Theme;
import app.catalog.NavTarget;
import app.catalog.SearchGesture;
import app.catalog.SleepScreenMode;
import app.opds.ui2.PageStatusItem;
import app.opds.ui2.HistoryListContent;
import app.opds.ui2.OpdsListItems;
import app.compose.MutableValue;
import support.KeyedListLambda;
import support.ListLambda;
import text.Strings;
import widgets.BookListLambda;
import app.opds.ui.ListItemsLambda;
import app.opds.ui.HeaderLambda;
import widgets.KeyLambda;
import widgets.ReaderListLambda;
import app.opds.ui.SettingsContent;

import java.util.ArrayList;
import java.util.List;

public final class SettingsCategoryList implements Fn1 {
    public final HomeViewModel host;
    public final Context context;
    /**
     * Holds the category label that selects the switch branch. If it is null, the list stays
     * empty.
     */
    public final MutableValue category;
    public final MutableValue settingsState;
    public final Fn0 onPrimaryAction;
    public final Fn0 onSecondaryAction;
    /**
     * Only this flag lets SleepScreenMode.IMAGE appear in the Appearance sleep-screen rows.
     */
    public final boolean customEnabled;
    public final Book actions;
    public final z2.d_2 prefs;
    public final c.i_2 navigator;
    public final MutableValue syncState;
    public final MutableValue serverUrl;
    public final MutableValue readers;
    public final MutableValue items;
    public final MutableValue shelfItems;
    public final MutableValue sortOrder;
    public final Fn0 onOpdsClick;
    public final MutableValue libraryPath;
    /**
     * This count is handed unchanged to the Library rescan entry.
     */
    public final int libraryCount;

    public SettingsCategoryList(HomeViewModel homeViewModel, Context context, MutableValue mutableValue, MutableValue mutableValue2, Fn0 function0, Fn0 function02, boolean z, Book book, z2.d_2 prefStore, c.i_2 resultLauncher, MutableValue mutableValue3, MutableValue mutableValue4, MutableValue mutableValue5, MutableValue itemsState, MutableValue itemsState2, MutableValue mutableValue6, Fn0 function03, MutableValue mutableValue7, int i) {
        this.host = homeViewModel;
        this.context = context;
        this.category = mutableValue;
        this.settingsState = mutableValue2;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
        this.customEnabled = z;
        this.actions = book;
        this.prefs = prefStore;
        this.navigator = resultLauncher;
        this.syncState = mutableValue3;
        this.serverUrl = mutableValue4;
        this.readers = mutableValue5;
        this.items = itemsState;
        this.shelfItems = itemsState2;
        this.sortOrder = mutableValue6;
        this.onOpdsClick = function03;
        this.libraryPath = mutableValue7;
        this.libraryCount = i;
    }

    /**
     * As the settings screen calls it: it holds its states as E.f0_2, each an E.StateRef and so a
     * MutableValue too.
     */
    public SettingsCategoryList(HomeViewModel homeViewModel, Context context, E.f0_2 category, E.f0_2 settingsState, Fn0 function0, Fn0 function02, boolean z, Book book, z2.d_2 prefStore, c.i_2 resultLauncher, E.f0_2 syncState, E.f0_2 serverUrl, E.f0_2 readers, E.f0_2 items, E.f0_2 shelfItems, E.f0_2 sortOrder, Fn0 function03, E.f0_2 libraryPath, int i) {
        this(homeViewModel, context, (MutableValue) category, (MutableValue) settingsState, function0, function02, z, book, prefStore, resultLauncher, (MutableValue) syncState, (MutableValue) serverUrl, (MutableValue) readers, (MutableValue) items, (MutableValue) shelfItems, (MutableValue) sortOrder, function03, (MutableValue) libraryPath, i);
    }

    @Override
    public final Object call(Object obj) {
        ListScope scrollList = (ListScope) obj;
        Checks.checkParameter(scrollList, "$this$ScrollList");
        String value = (String) this.category.getValue();
        // With no category chosen, the method returns before adding any entry.
        if (value == null) {
            return Unit.INSTANCE;
        }
        // Labels must match exactly, with the same case. Any other string falls through to default
        // and adds nothing.
        switch (value) {
            case "CrossPoint Sync":
                // The sync page is built from four fixed entries: OtherSettingsItems variant 0,
                // SettingsItems variant 5, OtherSettingsItems variant 1 and SettingsItems variant
                // 6, in that order.
                OtherSettingsItems otherSettingsItems = new OtherSettingsItems(this.context, 0);
                ListScope.item(scrollList, new ComposableBlock(89978856, otherSettingsItems, true));
                ListScope.item(scrollList, new ComposableBlock(-1577110255, new SettingsItems(this.syncState, this.host, 5), true));
                ListScope.item(scrollList, new ComposableBlock(1668485040, new OtherSettingsItems(this.context, 1), true));
                ListScope.item(scrollList, new ComposableBlock(619113039, new SettingsItems(this.syncState, this.host, 6), true));
                // The server-URL entry is added only for a non-blank URL. For example, an
                // all-space value gives four entries, while a filled URL gives five.
                if (!Strings.isBlank((String) this.serverUrl.getValue())) {
                    ListScope.item(scrollList, new ComposableBlock(110037357, new SettingsContent(this.serverUrl, 8), true));
                }
                return Unit.INSTANCE;
            case "Device Settings":
                OtherSettingsItems otherSettingsItems2 = new OtherSettingsItems(this.context, 2);
                ListScope.item(scrollList, new ComposableBlock(1397848173, otherSettingsItems2, true));
                ListScope.item(scrollList, new ComposableBlock(-269240938, new OtherSettingsItems(this.context, 3), true));
                // After two context-based entries comes SettingsItems variant 9, which reads the
                // settings state.
                ListScope.item(scrollList, new ComposableBlock(-1318612939, new SettingsItems(this.host, this.settingsState, 9), true));
                Context context = this.context;
                List list = SettingsPanels.panels;
                Checks.checkParameter(context, "context");
                // Only panels whose intent action resolves on this device are listed.
                ArrayList arrayList = new ArrayList();
                List list2 = SettingsPanels.panels;
                for (Object obj4 : list2) {
                    SettingsPanel settingsPanel = (SettingsPanel) obj4;
                    // resolveActivity returns null when no installed activity handles the action,
                    // so such panels are dropped. The list can therefore be shorter than
                    // SettingsPanels.panels, or even empty, in which case zero rows are added.
                    if ((context.getPackageManager().resolveActivity(new Intent(settingsPanel.action), 0) != null ? 1 : 0) != 0) {
                        arrayList.add(obj4);
                    }
                }
                // The row count is taken from the filtered list, and both the type lambda and the
                // content read that same list. Every row index therefore stays within range. No
                // key lambda is supplied.
                scrollList.items(arrayList.size(), null, new ListLambda(9, arrayList), new ComposableBlock(-632812321, new HistoryListContent(arrayList, context, 1), true));
                return Unit.INSTANCE;
            case "OPDS Catalogs":
                // The catalogs page is a single entry that receives the click callback and the
                // catalog items state.
                ListScope.item(scrollList, new ComposableBlock(15706987, new OpdsListItems(this.onOpdsClick, 3, this.items), true));
                return Unit.INSTANCE;
            case "App Search":
                // One row is added per SearchGesture entry. IndexAction and CoverOptionItem share
                // variant 1 and the same entries, so each row's type and content describe the same
                // gesture.
                kotlin.enums.EnumEntries itemSource = SearchGesture.items;
                int count = itemSource.size();
                IndexAction indexAction = new IndexAction(itemSource, 1);
                CoverOptionItem coverOptionItem = new CoverOptionItem(itemSource, this.host, this.settingsState, 1);
                scrollList.items(count, null, indexAction, new ComposableBlock(-632812321, coverOptionItem, true));
                // Two fixed settings entries, variants 3 and 4, follow the gesture rows.
                ListScope.item(scrollList, new ComposableBlock(1546391911, new SettingsItems(this.host, this.settingsState, 3), true));
                ListScope.item(scrollList, new ComposableBlock(-120697200, new SettingsItems(this.host, this.settingsState, 4), true));
                return Unit.INSTANCE;
            case "Appearance":
                // The Appearance page starts with one row per Appearance entry, followed by one
                // row per CoverSlotMode entry. Each group uses its own variant number, 2 and then
                // 0.
                kotlin.enums.EnumEntries itemSource2 = Appearance.items;
                int count2 = itemSource2.size();
                IndexAction indexAction2 = new IndexAction(itemSource2, 2);
                CoverOptionItem coverOptionItem2 = new CoverOptionItem(itemSource2, this.host, this.settingsState, 2);
                scrollList.items(count2, null, indexAction2, new ComposableBlock(-632812321, coverOptionItem2, true));
                kotlin.enums.EnumEntries itemSource3 = CoverSlotMode.items;
                int count3 = itemSource3.size();
                IndexAction indexAction3 = new IndexAction(itemSource3, 0);
                CoverOptionItem coverOptionItem3 = new CoverOptionItem(itemSource3, this.host, this.settingsState, 0);
                scrollList.items(count3, null, indexAction3, new ComposableBlock(-632812321, coverOptionItem3, true));
                // The two header entries wired to the primary and secondary callbacks appear only
                // while the saved cover slot mode is WIDGET. The mode is read on each call, so
                // changing it reshapes the list the next time the list is built.
                if (((LauncherSettings) this.settingsState.getValue()).coverSlotMode == CoverSlotMode.WIDGET) {
                    ListScope.item(scrollList, new ComposableBlock(-1272103829, new HeaderLambda(2, this.onPrimaryAction), true));
                    ListScope.item(scrollList, new ComposableBlock(-980952492, new HeaderLambda(3, this.onSecondaryAction), true));
                }
                ListScope.item(scrollList, ComposableSingletons.sleepScreenItemLambda);
                ArrayList arrayList2 = new ArrayList();
                for (Object obj8 : SleepScreenMode.items) {
                    // Every mode except IMAGE is kept, and IMAGE is kept only when customEnabled
                    // is true. For example, if the modes are [A, IMAGE, B] and the flag is false,
                    // only A and B become rows.
                    if (((SleepScreenMode) obj8) != SleepScreenMode.IMAGE || this.customEnabled) {
                        arrayList2.add(obj8);
                    }
                }
                // The image picker rows receive the filtered list plus the actions, preference
                // store, launcher and settings state.
                scrollList.items(arrayList2.size(), null, new ListLambda(7, arrayList2), new ComposableBlock(-632812321, new ImagePickerItem(arrayList2, this.actions, this.host, this.prefs, this.context, this.navigator, this.settingsState), true));
                // Four fixed settings entries end the page, in the order of variants 10, 0, 1 and
                // 2.
                ListScope.item(scrollList, new ComposableBlock(1335715855, new SettingsItems(this.host, this.settingsState, 10), true));
                ListScope.item(scrollList, new ComposableBlock(286343854, new SettingsItems(this.host, this.settingsState, 0), true));
                ListScope.item(scrollList, new ComposableBlock(-763028147, new SettingsItems(this.host, this.settingsState, 1), true));
                ListScope.item(scrollList, new ComposableBlock(-1812400148, new SettingsItems(this.host, this.settingsState, 2), true));
                return Unit.INSTANCE;
            case "Home Screen Items":
                ListScope.item(scrollList, new ComposableBlock(1472120042, new SettingsItems(this.host, this.settingsState, 8), true));
                // The menu includes OPDS entries only when the catalog items list is non-empty.
                List visibleApps = ((LauncherSettings) this.settingsState.getValue()).menuWithOpds(!((List) this.items.getValue()).isEmpty());
                LauncherSettings currentSettings = (LauncherSettings) this.settingsState.getValue();
                // The ordered entries are derived from the visible menu, the apps selected from
                // the shelf, and the current settings.
                ArrayList orderedEntries = HomeComposables.orderEntries(visibleApps, HomeViewModel.selectApps(currentSettings, (List) this.shelfItems.getValue()), (LauncherSettings) this.settingsState.getValue());
                // The keys of the ordered entries are collected in the same order. The size helper
                // is used only for the initial capacity.
                ArrayList entryKeys = new ArrayList(Sizes.sizeOrDefault(orderedEntries, 10));
                for (HomeEntry entry : (ArrayList<HomeEntry>) orderedEntries) {
                    entryKeys.add(entry.key());
                }
                List menuItems = NavTarget.items;
                // The full candidate list is built as one MenuAction per NavTarget, followed by
                // one PinnedApp per shelf app, in that order.
                ArrayList menuEntries = new ArrayList(Sizes.sizeOrDefault(menuItems, 10));
                for (NavTarget menuItem : (Iterable<NavTarget>) menuItems) {
                    menuEntries.add(new MenuAction(menuItem));
                }
                Iterable apps = (List) this.shelfItems.getValue();
                ArrayList appEntries = new ArrayList(Sizes.sizeOrDefault(apps, 10));
                for (AppInfo app : (Iterable<AppInfo>) apps) {
                    appEntries.add(new PinnedApp(app));
                }
                ArrayList allEntries = Lists.plus(menuEntries, appEntries);
                // The status entry receives the ordered keys, so it reflects how many entries are
                // currently ordered.
                ListScope.item(scrollList, new ComposableBlock(-194969069, new PageStatusItem(1, entryKeys), true));
                ListScope.item(scrollList, ComposableSingletons.shortcutsItemLambda);
                // Ordered entries come first, followed by every entry not among them.
                ArrayList remainingEntries = new ArrayList();
                for (Object candidate : allEntries) {
                    // The list's contains check is linear, so this filter costs ordered size times
                    // candidate count. Candidates that share a key missing from the ordered keys
                    // are all kept. For example, ordered keys [k1, k3] and candidates k1 through
                    // k4 give rows of the two ordered entries, then k2 and k4.
                    if (!entryKeys.contains(((HomeEntry) candidate).key())) {
                        remainingEntries.add(candidate);
                    }
                }
                ArrayList rows = Lists.plus(orderedEntries, remainingEntries);
                KeyLambda keyLambda = new KeyLambda(7);
                int rowCount = rows.size();
                // Only this branch supplies a key lambda for its rows; every other branch passes
                // null.
                KeyedListLambda rowKeys = new KeyedListLambda(keyLambda, 14, rows);
                ListLambda rowTypes = new ListLambda(8, rows);
                // The row content receives the ordered keys alongside the rows, together with the
                // view model, the settings state and the sort-order state.
                ListItemsLambda rowContent = new ListItemsLambda(rows, entryKeys, this.host, this.settingsState, this.sortOrder);
                scrollList.items(rowCount, rowKeys, rowTypes, new ComposableBlock(-632812321, rowContent, true));
                return Unit.INSTANCE;
            case "Library":
                // The Library page shows the library path entry, then a rescan entry that carries
                // the library count.
                ListScope.item(scrollList, new ComposableBlock(-1440706068, new OpdsListItems(this.context, 4, this.libraryPath), true));
                ListScope.item(scrollList, new ComposableBlock(1187172117, new RescanItem(this.libraryCount, this.host), true));
                return Unit.INSTANCE;
            case "Default Reader":
                ListScope.item(scrollList, new ComposableBlock(-1366434199, new SettingsItems(this.host, this.settingsState, 7), true));
                // The readers list is read once, so the row count and the row content share the
                // same snapshot.
                List list3 = (List) this.readers.getValue();
                scrollList.items(list3.size(), null, new ReaderListLambda(7, list3), new ComposableBlock(-632812321, new BookListLambda(list3, this.host, this.settingsState, 5), true));
                return Unit.INSTANCE;
            case "Home Theme":
                ArrayList arrayList3 = new ArrayList();
                for (Object obj9 : Theme.items) {
                    // Every theme except CAROUSEL becomes a row. Removing this filter would add
                    // CAROUSEL as a selectable row.
                    if (((Theme) obj9) != Theme.CAROUSEL) {
                        arrayList3.add(obj9);
                    }
                }
                scrollList.items(arrayList3.size(), null, new ListLambda(10, arrayList3), new ComposableBlock(-632812321, new BookListLambda(arrayList3, this.host, this.settingsState, 6), true));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
