/*
 * Acts as a one-argument callback with two behaviours picked by variant. Built with a view model,
 * it launches a LibraryUpdateTask for each list it receives; built with no arguments, it copies a
 * received boolean into the ToggleState a caller has stored in target.
 */
package app.settings;

import androidx.lifecycle.K_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.coroutines.Launcher;
import app.functions.Callback;
import app.home2.HomeViewModel;
import app.home2.LibraryUpdateTask;
import app.toggle.ToggleState;

import java.util.List;

public final class LibraryUpdateHandler implements Callback {
    public final int variant;
    /**
     * Holds a HomeViewModel for variant 0 and a ToggleState otherwise; the no-argument constructor
     * leaves it null.
     */
    public Object target;

    public LibraryUpdateHandler() {
        this.variant = 1;
    }

    public LibraryUpdateHandler(HomeViewModel homeViewModel) {
        this.variant = 0;
        this.target = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                Launcher.launch(K_2.h(homeViewModel), null, 0, new LibraryUpdateTask(homeViewModel, list, null), 3);
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ToggleState toggleState = (ToggleState) this.target;
                // While target is still null the boolean is dropped, but a null argument still
                // throws when it is unboxed above.
                if (toggleState != null) {
                    toggleState.enabled = booleanValue;
                }
                return unit;
        }
    }
}
