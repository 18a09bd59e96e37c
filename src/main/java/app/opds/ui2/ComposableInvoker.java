/*
 * Calls LauncherScreens.listScreen again with the list, the two callbacks and the action it was
 * built with, as a two-argument function taking a composer and an int.
 */
package app.opds.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.launcher.LauncherScreens;
import app.compose.ComposeUpdater;
import app.compose.Composer;

public final class ComposableInvoker implements Function2 {
    public final int variant;
    public final List items;
    public final Function1 itemCallback;
    public final Function1 valueCallback;
    public final Function0 action;
    public final int changedFlags;

    public ComposableInvoker(List list, Function1 function1, Function1 function12, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.itemCallback = function1;
        this.valueCallback = function12;
        this.action = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so variant does not change the result; the int
        // argument is read and ignored.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is set on the flags stored at construction before
                // ComposeUpdater.updateChangedFlags adjusts them, and the same stored flags are
                // reused on every invocation.
                int iUpdateChangedFlags = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                LauncherScreens.listScreen(this.items, this.itemCallback, this.valueCallback, this.action, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                LauncherScreens.listScreen(this.items, this.itemCallback, this.valueCallback, this.action, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
