/*
 * Turns a tap into an action, as a no-argument function with two kinds selected by the
 * constructor. The fields are shared between kinds but hold different types in each, so every cast
 * in invoke depends on which constructor set kind. Kind 0 acts on a selected store option string:
 * it launches an installed app, starts a download after a permission request, or stores the string
 * in a state. Kind 1 first saves the chosen mode through the view model and then, depending on the
 * mode's ordinal, loads a cover from a book path or opens an image picker.
 */
package app.settings;

import app.catalog.Book;
import app.catalog.SleepScreenMode;
import app.home2.HomeViewModel;
import app.home2.SetSortOrderCoroutine;
import app.launcher.ui.LauncherComposables;
import app.opds.ui.StateSetter;
import E.f0_2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import k2.Intrinsics;
import W1.Unit;

public final class StoreActionHandler implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Holds the option String for kind 0 and the HomeViewModel for kind 1.
     */
    public final Object argument;
    public final Object state;
    /**
     * Holds a state for kind 0 and a Book for kind 1, and that Book may be null.
     */
    public final Object extra;
    /**
     * Holds a state that receives unmatched option strings for kind 0, and the picker launcher for
     * kind 1.
     */
    public final Object callback;
    public final z2.d_2 scope;
    public final Context context;

    public StoreActionHandler(String argument, Context context,
                              f0_2 storeSelection, z2.d_2 scope,
                              f0_2 lastInstalledStore, f0_2 openInletPickerFlag) {
        this.kind = 0;
        this.argument = argument;
        this.context = context;
        this.state = storeSelection;
        this.scope = scope;
        this.extra = lastInstalledStore;
        this.callback = openInletPickerFlag;
    }

    public StoreActionHandler(HomeViewModel item, SleepScreenMode storeType,
                              Book launchedForBook, c.i_2 openImagePicker,
                              z2.d_2 scope, Context context) {
        this.kind = 1;
        this.argument = item;
        this.state = storeType;
        this.extra = launchedForBook;
        this.callback = openImagePicker;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String selectedOption = (String) this.argument;
                // Matching uses exact, case-sensitive equality, so any string other than the two
                // labels, including null, falls through to the final branch.
                if (Intrinsics.areEqual(selectedOption, "App Store")) {
                    Context context = this.context;
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.aurora.store");
                    // The package manager returns null when the hard-coded package has no launch
                    // intent, for example when it is not installed, and in that case only a toast
                    // is shown.
                    if (intent == null) {
                        Toast.makeText(context, "App not found", 0).show();
                    } else {
                        // setFlags replaces every flag already on the returned intent instead of
                        // adding to them.
                        intent.setFlags(268435456);
                        context.startActivity(intent);
                    }
                } else if (Intrinsics.areEqual(selectedOption, "Get App Store")) {
                    f0_2 loadingState = (f0_2) this.state;
                    // The loading state is wrapped with tag 10, while VersionTapFunction wraps its
                    // own loading state with tag 9.
                    StateSetter progressSetter = new StateSetter(loadingState, 10);
                    Context context2 = this.context;
                    AppStoreDownloadCoroutine downloadAction = new AppStoreDownloadCoroutine(context2, null);
                    z2.d_2 requestScope = this.scope;
                    // The extra state is handed to requestInstallPermission in the same position
                    // that VersionTapFunction fills with its result state.
                    f0_2 permanentState = (f0_2) this.extra;
                    LauncherComposables.requestInstallPermission(context2, requestScope, permanentState, progressSetter, downloadAction);
                } else {
                    ((f0_2) this.callback).setValue(selectedOption);
                }
                return W1.Unit.INSTANCE;
            default:
                HomeViewModel item = (HomeViewModel) this.argument;
                SleepScreenMode storeType = (SleepScreenMode) this.state;
                // The mode is saved in the view model's scope before the ordinal is examined, so
                // it is stored for every ordinal, including 0.
                u2.x_2.q(ViewModelKt.getViewModelScope(item), null, 0, new SetSortOrderCoroutine(item, storeType, null), 3);
                int ordinal = storeType.ordinal();
                // Ordinal 0 needs nothing more, 1 loads the book's cover, 2 opens the picker for
                // image types, and any other value throws.
                if (ordinal == 0) {
                    // nothing to do
                } else if (ordinal == 1) {
                    Book publisherCoverPickerRequestedForBook = (Book) this.extra;
                    // A missing book or a null coverPath skips the cover load without any message,
                    // and the load runs in this.scope rather than the view model's scope.
                    if (publisherCoverPickerRequestedForBook != null) {
                        String coverPath = publisherCoverPickerRequestedForBook.coverPath;
                        if (coverPath != null) {
                            u2.x_2.q(this.scope, null, 0, new CoverFromPathCoroutine(item, coverPath, this.context, null), 3);
                        }
                    }
                } else if (ordinal == 2) {
                    ((c.i_2) this.callback).V("image/*");
                } else {
                    // This branch is reached only if SleepScreenMode has more than three
                    // constants.
                    throw new W1.d_2(0);
                }
                return Unit.INSTANCE;
        }
    }
}
