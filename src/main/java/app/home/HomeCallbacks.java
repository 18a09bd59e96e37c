/*
 * Bundles the twelve handlers that the home screen's item composables call, so one value can be
 * passed down instead of many lambdas; ScreenRender hands it to SeriesItem and SingleBookItem. All
 * fields are set once in the constructor and never reassigned. Value semantics come from equals,
 * hashCode and toString, and each of them covers all twelve fields in declaration order.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeCallbacks {

    /**
     * Six handlers take one argument: this one, onOpenBook, onOpenBookChooser, onBookLongPress,
     * onOpenExternalReading and onAppInfo. The raw Function1 type does not fix what that argument
     * is.
     */
    public final Function1 onMenu;

    public final Function1 onOpenBook;

    public final Function1 onOpenBookChooser;

    public final Function1 onBookLongPress;

    /**
     * The only two-argument handler in the set.
     */
    public final Function2 onLaunchApp;

    public final Function1 onOpenExternalReading;

    public final Function1 onAppInfo;

    /**
     * This field and the four after it take no arguments.
     */
    public final Function0 onOpenDrawer;

    public final Function0 onOpenSettings;

    public final Function0 onPickWidget;

    public final Function0 onGrantStorage;

    public final Function0 onRefreshBooks;

    public HomeCallbacks(Function1 onMenu, Function1 onOpenBook, Function1 onOpenBookChooser, Function1 onBookLongPress, Function2 onLaunchApp, Function1 onOpenExternalReading, Function1 onAppInfo, Function0 onOpenDrawer, Function0 onOpenSettings, Function0 onPickWidget, Function0 onGrantStorage, Function0 onRefreshBooks) {
        super();
        // Each check throws before any field is assigned if its argument is null, naming the
        // parameter. So a constructed instance never holds a null handler, and hashCode relies on
        // that.
        Intrinsics.checkNotNullParameter(onMenu, "onMenu");
        Intrinsics.checkNotNullParameter(onOpenBook, "onOpenBook");
        Intrinsics.checkNotNullParameter(onOpenBookChooser, "onOpenBookChooser");
        Intrinsics.checkNotNullParameter(onBookLongPress, "onBookLongPress");
        Intrinsics.checkNotNullParameter(onLaunchApp, "onLaunchApp");
        Intrinsics.checkNotNullParameter(onOpenExternalReading, "onOpenExternalReading");
        Intrinsics.checkNotNullParameter(onAppInfo, "onAppInfo");
        Intrinsics.checkNotNullParameter(onOpenDrawer, "onOpenDrawer");
        Intrinsics.checkNotNullParameter(onOpenSettings, "onOpenSettings");
        Intrinsics.checkNotNullParameter(onPickWidget, "onPickWidget");
        Intrinsics.checkNotNullParameter(onGrantStorage, "onGrantStorage");
        Intrinsics.checkNotNullParameter(onRefreshBooks, "onRefreshBooks");
        this.onMenu = onMenu;
        this.onOpenBook = onOpenBook;
        this.onOpenBookChooser = onOpenBookChooser;
        this.onBookLongPress = onBookLongPress;
        this.onLaunchApp = onLaunchApp;
        this.onOpenExternalReading = onOpenExternalReading;
        this.onAppInfo = onAppInfo;
        this.onOpenDrawer = onOpenDrawer;
        this.onOpenSettings = onOpenSettings;
        this.onPickWidget = onPickWidget;
        this.onGrantStorage = onGrantStorage;
        this.onRefreshBooks = onRefreshBooks;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeCallbacks)) {
            return false;
        }
        HomeCallbacks other = (HomeCallbacks) object;
        // Fields are compared in declaration order, and the first mismatch returns false. Two
        // instances are equal only when each pair of function objects is equal by the objects' own
        // equals.
        if (!Intrinsics.areEqual(this.onMenu, other.onMenu)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onOpenBook, other.onOpenBook)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onOpenBookChooser, other.onOpenBookChooser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onBookLongPress, other.onBookLongPress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onLaunchApp, other.onLaunchApp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onOpenExternalReading, other.onOpenExternalReading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onAppInfo, other.onAppInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onOpenDrawer, other.onOpenDrawer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onOpenSettings, other.onOpenSettings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPickWidget, other.onPickWidget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onGrantStorage, other.onGrantStorage)) {
            return false;
        }
        return Intrinsics.areEqual(this.onRefreshBooks, other.onRefreshBooks);
    }

    @Override
    public final int hashCode() {
        // Folds the twelve hashes left to right as h = h * 31 + next, with int overflow wrapping.
        // For two fields with hashes 2 and 5 the start is 2 * 31 + 5 = 67. No null guard is needed
        // because the constructor rejects nulls.
        return ((((((((((this.onMenu.hashCode() * 31 + this.onOpenBook.hashCode()) * 31 + this.onOpenBookChooser.hashCode()) * 31 + this.onBookLongPress.hashCode()) * 31 + this.onLaunchApp.hashCode()) * 31 + this.onOpenExternalReading.hashCode()) * 31 + this.onAppInfo.hashCode()) * 31 + this.onOpenDrawer.hashCode()) * 31 + this.onOpenSettings.hashCode()) * 31 + this.onPickWidget.hashCode()) * 31 + this.onGrantStorage.hashCode()) * 31 + this.onRefreshBooks.hashCode();
    }

    @Override
    public final String toString() {
        // Renders every handler through its own toString, in declaration order, inside
        // HomeCallbacks(...).
        return "HomeCallbacks(onMenu=" + this.onMenu + ", onOpenBook=" + this.onOpenBook + ", onOpenBookChooser=" + this.onOpenBookChooser + ", onBookLongPress=" + this.onBookLongPress + ", onLaunchApp=" + this.onLaunchApp + ", onOpenExternalReading=" + this.onOpenExternalReading + ", onAppInfo=" + this.onAppInfo + ", onOpenDrawer=" + this.onOpenDrawer + ", onOpenSettings=" + this.onOpenSettings + ", onPickWidget=" + this.onPickWidget + ", onGrantStorage=" + this.onGrantStorage + ", onRefreshBooks=" + this.onRefreshBooks + ')';
    }
}
