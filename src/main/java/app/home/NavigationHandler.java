/*
 * One-argument handler with three jobs chosen by variant, each writing to destination2 or title2
 * through setValue. Variant 0 maps a NavTarget to a Screen. Variant 1 reacts to an activity result
 * by clearing destination2 and running the stored action. Any other value checks a map of Boolean
 * grants before moving to the hotspot step.
 */
package app.home;

import android.app.Activity;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import app.catalog.NavTarget;
import androidx.activity.result.ActivityResult;
import transfer.hotspot.HotspotInfo;
import transfer.hotspot.TransferStep;

public final class NavigationHandler implements j2.c_2 {
    public final int variant;
    /**
     * What both fields hold depends on variant: a Screen and a title, a value cleared to null and
     * a j2.a_2 action, or a TransferStep and a HotspotInfo.
     */
    public final E.f0_2 destination2;
    public final E.f0_2 title2;

    public NavigationHandler(E.f0_2 mutableValue, E.f0_2 mutableValue2, int i) {
        this.variant = i;
        this.destination2 = mutableValue;
        this.title2 = mutableValue2;
    }

    public final Object o(Object obj) {
        switch (this.variant) {
            case 0:
                NavTarget navTarget = (NavTarget) obj;
                int ordinal = navTarget.ordinal();
                E.f0_2 mutableValue = this.destination2;
                // Routing follows the declaration order of NavTarget: 0 and 1 share the books
                // screen, then 2 goes to OPDS, 3 to TRANSFER, 4 to DRAWER and 5 to SETTINGS.
                // Reordering the enum therefore changes the routes.
                if (ordinal == 0 || ordinal == 1) {
                    this.title2.setValue(navTarget == NavTarget.RECENT_BOOKS ? "Recent Books" : "Library");
                    mutableValue.setValue(Screen.BOOKS);
                    return W1.o_2.a;
                }
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                mutableValue.setValue(Screen.SETTINGS);
                                return W1.o_2.a;
                            }
                            // Any other ordinal throws W1.d_2.
                            throw new W1.d_2(0);
                        }
                        mutableValue.setValue(Screen.DRAWER);
                        return W1.o_2.a;
                    }
                    mutableValue.setValue(Screen.TRANSFER);
                    return W1.o_2.a;
                }
                mutableValue.setValue(Screen.OPDS);
                return W1.o_2.a;
            case 1:
                ActivityResult result = (ActivityResult) obj;
                // Any result code other than RESULT_OK leaves both fields untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    this.destination2.setValue(null);
                    j2.a_2 function0 = (j2.a_2) this.title2.getValue();
                    if (function0 != null) {
                        function0.c();
                    }
                }
                return W1.o_2.a;
            default:
                Map map = (Map) obj;
                Collection grants = map.values();
                // An empty map skips the loop and goes straight to the hotspot step. A map holding
                // true and false stops at the false value, sets a HotspotInfo with the denial
                // message, and leaves destination2 unchanged.
                if (!grants.isEmpty()) {
                    Iterator it = grants.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (!((Boolean) it.next()).booleanValue()) {
                            this.title2.setValue(new HotspotInfo(3, null, null, "Hotspot permission denied"));
                            return W1.o_2.a;
                        }
                    }
                }
                this.destination2.setValue(TransferStep.HOTSPOT);
                return W1.o_2.a;
        }
    }
}
