/*
 * Immutable snapshot of launcher preferences: theme and appearance, pinned apps, the home menu and
 * item order, book folders, display toggles, sleep-cover state and the last opened book. equals,
 * hashCode and toString cover the 24 constructor fields, leaving out favorites and style.
 * menuWithOpds derives the visible menu from homeMenuItems and homeItemOrder. filterHomeItems
 * turns a menu into "menu:" keys and orders them together with other item keys by homeItemOrder.
 */
package app.opds;

import app.catalog.Theme;
import app.catalog.Appearance;
import app.catalog.SearchGesture;
import app.catalog.LauncherIconStyle;
import app.catalog.CoverSlotMode;
import app.catalog.SleepScreenMode;
import app.catalog.NavTarget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LauncherSettings {
    /**
     * Built from four targets: browse books, recent books, file transfer and settings.
     * OPDS_BROWSER is not among them; only menuWithOpds adds it.
     */
    public static final List<NavTarget> DEFAULT_HOME_MENU_ITEMS = X1.o_2.q0(new NavTarget[]{NavTarget.BROWSE_BOOKS,
            NavTarget.RECENT_BOOKS, NavTarget.FILE_TRANSFER, NavTarget.SETTINGS});
    /**
     * The default menu under the names the settings reader and the view model use.
     */
    public static final List<NavTarget> DEFAULT_SECTIONS = DEFAULT_HOME_MENU_ITEMS;
    /**
     * DEFAULT_SECTIONS and DEFAULT_LAYOUT are the same list object as DEFAULT_HOME_MENU_ITEMS, not
     * copies.
     */
    public static final List<NavTarget> DEFAULT_LAYOUT = DEFAULT_HOME_MENU_ITEMS;
    public final Theme theme;
    public final Appearance appearance;
    /**
     * Nullable, like homeItemOrder and lastOpenedBookPath: the constructor runs no k2.h_2.e call
     * on these three, and hashCode maps a null among them to 0.
     */
    public final String defaultReaderPackage;
    public final List<String> pinnedApps;
    public final List<NavTarget> homeMenuItems;
    /**
     * Null and non-null are handled as separate cases by both menuWithOpds and filterHomeItems.
     */
    public final List<String> homeItemOrder;
    public final List<String> bookFolders;
    public final SearchGesture searchGesture;
    public final boolean autoOpenSingleResult;
    public final boolean showKeyboardAutomatically;
    public final boolean hideStatusBar;
    public final boolean showLauncherDate;
    public final boolean showLauncherClock;
    public final boolean showLauncherBattery;
    public final boolean showLauncherWifi;
    public final boolean doubleTapRefresh;
    public final LauncherIconStyle launcherIconStyle;
    public final Map<String, String> appIconOverrides;
    public final CoverSlotMode coverSlotMode;
    public final SleepScreenMode sleepScreenMode;
    public final String lastAppliedSleepCover;
    public final int coverWidgetId;
    public final String lastOpenedBookPath;
    public final long lastOpenedBookAt;
    /**
     * pinnedApps under the name the view model reads.
     */
    public final List<String> favorites;

    public LauncherSettings(
        Theme theme,
        Appearance appearance,
        String str,
        List<String> list,
        List list2,
        List list3,
        List<String> list4,
        SearchGesture searchGesture,
        boolean z,
        boolean z2,
        boolean z3,
        boolean z4,
        boolean z5,
        boolean z6,
        boolean z7,
        boolean z8,
        LauncherIconStyle launcherIconStyle,
        Map<String, String> map,
        CoverSlotMode coverSlotMode,
        SleepScreenMode sleepScreenMode,
        String str2,
        int i2,
        String str3,
        long j2) {
        // k2.h_2.e runs on every object parameter except str, list3 and str3. hashCode
        // dereferences all the checked ones directly, so they must be non-null.
        k2.h_2.e(theme, "theme");
        k2.h_2.e(appearance, "appearance");
        k2.h_2.e(list, "pinnedApps");
        k2.h_2.e(list2, "homeMenuItems");
        k2.h_2.e(list4, "bookFolders");
        k2.h_2.e(searchGesture, "searchGesture");
        k2.h_2.e(launcherIconStyle, "launcherIconStyle");
        k2.h_2.e(map, "appIconOverrides");
        k2.h_2.e(coverSlotMode, "coverSlotMode");
        k2.h_2.e(sleepScreenMode, "sleepScreenMode");
        k2.h_2.e(str2, "lastAppliedSleepCover");
        this.theme = theme;
        this.appearance = appearance;
        this.defaultReaderPackage = str;
        this.pinnedApps = list;
        this.homeMenuItems = list2;
        this.homeItemOrder = list3;
        this.bookFolders = list4;
        this.searchGesture = searchGesture;
        this.autoOpenSingleResult = z;
        this.showKeyboardAutomatically = z2;
        this.hideStatusBar = z3;
        this.showLauncherDate = z4;
        this.showLauncherClock = z5;
        this.showLauncherBattery = z6;
        this.showLauncherWifi = z7;
        this.doubleTapRefresh = z8;
        this.launcherIconStyle = launcherIconStyle;
        this.appIconOverrides = map;
        this.coverSlotMode = coverSlotMode;
        this.sleepScreenMode = sleepScreenMode;
        this.lastAppliedSleepCover = str2;
        this.coverWidgetId = i2;
        this.lastOpenedBookPath = str3;
        this.lastOpenedBookAt = j2;
        // favorites gets the same list object as pinnedApps, so both names always see identical
        // contents. Only pinnedApps is used in equals, hashCode and toString.
        this.favorites = list;
    }

    /**
     * When homeItemOrder is set, homeMenuItems is returned as is and z is ignored. Otherwise every
     * OPDS_BROWSER is dropped from a copy, and z decides whether one is inserted again.
     */
    public final List<NavTarget> menuWithOpds(boolean z) {
        if (this.homeItemOrder != null) {
            return this.homeMenuItems;
        }
        List<NavTarget> list = this.homeMenuItems;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if ((NavTarget) obj != NavTarget.OPDS_BROWSER) {
                arrayList.add(obj);
            }
        }
        ArrayList<NavTarget> mutableList = X1.n_2.U0(arrayList);
        if (z) {
            int iIndexOf = mutableList.indexOf(NavTarget.FILE_TRANSFER);
            Integer numValueOf = iIndexOf >= 0 ? Integer.valueOf(iIndexOf) : null;
            // The browser goes at FILE_TRANSFER's index, which pushes FILE_TRANSFER one place
            // right: with FILE_TRANSFER at 2, the browser takes 2 and FILE_TRANSFER moves to 3. If
            // FILE_TRANSFER is absent, the browser is appended at the end.
            mutableList.add(numValueOf != null ? numValueOf.intValue() : mutableList.size(), NavTarget.OPDS_BROWSER);
        }
        return mutableList;
    }

    public final List<String> filterHomeItems(List<NavTarget> list, ArrayList<String> list2) {
        k2.h_2.e(list, "menu");
        ArrayList arrayList = new ArrayList(X1.p_2.u0(list, 10));
        Iterator<NavTarget> it = list.iterator();
        while (it.hasNext()) {
            // Each target becomes "menu:" plus its key field, so a target with key "x" gives
            // "menu:x". These keys are combined with list2 through X1.n_2.M0 to form listPlus.
            arrayList.add("menu:".concat(it.next().key));
        }
        ArrayList listPlus = X1.n_2.M0(arrayList, list2);
        List<String> list4 = this.homeItemOrder;
        // X1.v_2.d stands in when homeItemOrder is null, and the result is combined with listPlus
        // before X1.n_2.z0 runs on it.
        Iterable ordered = X1.n_2.z0(X1.n_2.M0(list4 == null ? X1.v_2.d : list4, listPlus));
        ArrayList arrayList2 = new ArrayList();
        for (Object objNext : ordered) {
            // Only entries that listPlus contains survive, so saved keys that are absent from
            // listPlus are dropped. The survivors then go through X1.n_2.Q0 with 5.
            if (listPlus.contains((String) objNext)) {
                arrayList2.add(objNext);
            }
        }
        return X1.n_2.Q0(arrayList2, 5);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LauncherSettings)) {
            return false;
        }
        LauncherSettings launcherSettings = (LauncherSettings) obj;
        Theme theme = launcherSettings.theme;
        // Enum-typed fields are compared with ==, the other object fields through k2.h_2.a, and
        // primitives directly.
        return this.theme == theme && this.appearance == launcherSettings.appearance && k2.h_2.a(this.defaultReaderPackage, launcherSettings.defaultReaderPackage) && k2.h_2.a(this.pinnedApps, launcherSettings.pinnedApps) && k2.h_2.a(this.homeMenuItems, launcherSettings.homeMenuItems) && k2.h_2.a(this.homeItemOrder, launcherSettings.homeItemOrder) && k2.h_2.a(this.bookFolders, launcherSettings.bookFolders) && this.searchGesture == launcherSettings.searchGesture && this.autoOpenSingleResult == launcherSettings.autoOpenSingleResult && this.showKeyboardAutomatically == launcherSettings.showKeyboardAutomatically && this.hideStatusBar == launcherSettings.hideStatusBar && this.showLauncherDate == launcherSettings.showLauncherDate && this.showLauncherClock == launcherSettings.showLauncherClock && this.showLauncherBattery == launcherSettings.showLauncherBattery && this.showLauncherWifi == launcherSettings.showLauncherWifi && this.doubleTapRefresh == launcherSettings.doubleTapRefresh && this.launcherIconStyle == launcherSettings.launcherIconStyle && k2.h_2.a(this.appIconOverrides, launcherSettings.appIconOverrides) && this.coverSlotMode == launcherSettings.coverSlotMode && this.sleepScreenMode == launcherSettings.sleepScreenMode && k2.h_2.a(this.lastAppliedSleepCover, launcherSettings.lastAppliedSleepCover) && this.coverWidgetId == launcherSettings.coverWidgetId && k2.h_2.a(this.lastOpenedBookPath, launcherSettings.lastOpenedBookPath) && this.lastOpenedBookAt == launcherSettings.lastOpenedBookAt;
    }

    public final int hashCode() {
        // Folds the same 24 fields in declaration order as result = (result + fieldHash) * 31; the
        // last field is added without a final multiply. Boolean.hashCode gives 1231 for true and
        // 1237 for false, and int overflow simply wraps.
        int iHashCode = this.theme.hashCode() * 31;
        int iHashCode2 = (this.appearance.hashCode() + iHashCode) * 31;
        String readerPackage = this.defaultReaderPackage;
        int iHashCode3 = (iHashCode2 + (readerPackage == null ? 0 : readerPackage.hashCode())) * 31;
        int iHashCode4 = (this.pinnedApps.hashCode() + iHashCode3) * 31;
        int iHashCode5 = (this.homeMenuItems.hashCode() + iHashCode4) * 31;
        List<String> itemOrder = this.homeItemOrder;
        int iHashCode6 = (iHashCode5 + (itemOrder == null ? 0 : itemOrder.hashCode())) * 31;
        int iHashCode7 = (this.bookFolders.hashCode() + iHashCode6) * 31;
        int result = (this.searchGesture.hashCode() + iHashCode7) * 31;
        result = (result + Boolean.hashCode(this.autoOpenSingleResult)) * 31;
        result = (result + Boolean.hashCode(this.showKeyboardAutomatically)) * 31;
        result = (result + Boolean.hashCode(this.hideStatusBar)) * 31;
        result = (result + Boolean.hashCode(this.showLauncherDate)) * 31;
        result = (result + Boolean.hashCode(this.showLauncherClock)) * 31;
        result = (result + Boolean.hashCode(this.showLauncherBattery)) * 31;
        result = (result + Boolean.hashCode(this.showLauncherWifi)) * 31;
        result = (result + Boolean.hashCode(this.doubleTapRefresh)) * 31;
        result = (this.launcherIconStyle.hashCode() + result) * 31;
        result = (this.appIconOverrides.hashCode() + result) * 31;
        result = (this.coverSlotMode.hashCode() + result) * 31;
        result = (this.sleepScreenMode.hashCode() + result) * 31;
        result = (result + this.lastAppliedSleepCover.hashCode()) * 31;
        result = (result + Integer.hashCode(this.coverWidgetId)) * 31;
        String str = this.lastOpenedBookPath;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        return Long.hashCode(this.lastOpenedBookAt) + result;
    }

    public final String toString() {
        // Prints the 24 fields in constructor order; favorites and style are not included.
        return "LauncherSettings(theme=" + this.theme + ", appearance=" + this.appearance + ", defaultReaderPackage=" + this.defaultReaderPackage + ", pinnedApps=" + this.pinnedApps + ", homeMenuItems=" + this.homeMenuItems + ", homeItemOrder=" + this.homeItemOrder + ", bookFolders=" + this.bookFolders + ", searchGesture=" + this.searchGesture + ", autoOpenSingleResult=" + this.autoOpenSingleResult + ", showKeyboardAutomatically=" + this.showKeyboardAutomatically + ", hideStatusBar=" + this.hideStatusBar + ", showLauncherDate=" + this.showLauncherDate + ", showLauncherClock=" + this.showLauncherClock + ", showLauncherBattery=" + this.showLauncherBattery + ", showLauncherWifi=" + this.showLauncherWifi + ", doubleTapRefresh=" + this.doubleTapRefresh + ", launcherIconStyle=" + this.launcherIconStyle + ", appIconOverrides=" + this.appIconOverrides + ", coverSlotMode=" + this.coverSlotMode + ", sleepScreenMode=" + this.sleepScreenMode + ", lastAppliedSleepCover=" + this.lastAppliedSleepCover + ", coverWidgetId=" + this.coverWidgetId + ", lastOpenedBookPath=" + this.lastOpenedBookPath + ", lastOpenedBookAt=" + this.lastOpenedBookAt + ")";
    }

    /** The home book card's style (PinnedInfoContent kind 1); no setting stores one, so the card keeps its cover. */
    public final app.catalog.CardStyle style = null;
}
