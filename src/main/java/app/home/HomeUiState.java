/*
 * Immutable snapshot of what the home screen draws: settings, menu items, books, optional external
 * reading state, pinned apps, system state, and the storage and loading flags. equals, hashCode
 * and toString cover all eight fields in declaration order. Two states compare equal only when
 * every field matches.
 */
package app.home;

import app.catalog.ExternalReadingState;
import app.opds.LauncherSettings;
import app.util.ProfileInstallerManager;
import app.home2.SystemState;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HomeUiState {
    public final LauncherSettings settings;
    public final List menuItems;
    public final List books;
    public final ExternalReadingState externalReading;
    public final ArrayList pinnedApps;
    public final SystemState system;
    public final boolean hasStorage;
    public final boolean booksLoading;

    public HomeUiState(LauncherSettings settings, List menuItems, List books, ExternalReadingState externalReading, ArrayList pinnedApps, SystemState system, boolean hasStorage, boolean booksLoading) {
        // Only settings, menuItems, books and system are null-checked here; externalReading and
        // pinnedApps are stored as given.
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        Intrinsics.checkNotNullParameter(books, "books");
        Intrinsics.checkNotNullParameter(system, "system");
        this.settings = settings;
        this.menuItems = menuItems;
        this.books = books;
        this.externalReading = externalReading;
        this.pinnedApps = pinnedApps;
        this.system = system;
        this.hasStorage = hasStorage;
        this.booksLoading = booksLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeUiState)) return false;
        HomeUiState that = (HomeUiState) other;
        LauncherSettings settings = that.settings;
        if (!Intrinsics.areEqual(this.settings, settings)) return false;
        if (!Intrinsics.areEqual(menuItems, that.menuItems)) return false;
        if (!Intrinsics.areEqual(books, that.books)) return false;
        if (!Intrinsics.areEqual(externalReading, that.externalReading)) return false;
        if (!pinnedApps.equals(that.pinnedApps)) return false;
        if (!Intrinsics.areEqual(system, that.system)) return false;
        // The two boolean fields are compared last, after every object field has matched.
        if (hasStorage != that.hasStorage) {
            return false;
        } else {
            return booksLoading == that.booksLoading;
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as (acc + fieldHash) * 31. For example, a
        // settings hash of 1 and a menuItems hash of 2 give 31, then (2 + 31) * 31 = 1023.
        int i = settings.hashCode() * 31;
        int i1 = (menuItems.hashCode() + i) * 31;
        int i2 = (this.books.hashCode() + i1) * 31;
        ExternalReadingState reading = this.externalReading;
        // A null externalReading adds 0, matching equals, which treats two nulls as equal.
        int i3 = (i2 + (reading == null ? 0 : reading.hashCode())) * 31;
        int i4 = (pinnedApps.hashCode() + i3) * 31;
        // hasStorage is mixed in through ProfileInstallerManager.hashBoolean. booksLoading is
        // added last, with no further multiply.
        int c = ProfileInstallerManager.hashBoolean((system.hashCode() + i4) * 31, 31, hasStorage);
        return Boolean.hashCode(booksLoading) + c;
    }

    @Override
    public final String toString() {
        return "HomeUiState(settings=" + settings + ", menuItems=" + menuItems + ", books=" + books + ", externalReading=" + externalReading + ", pinnedApps=" + pinnedApps + ", system=" + system + ", hasStorage=" + hasStorage + ", booksLoading=" + booksLoading + ")";
    }
}
