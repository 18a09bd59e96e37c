/*
 * Updates the Home item list for one query string. invoke picks X1.n_2.L0 or X1.n_2.N0 from the
 * sign of mode and hands the resulting list to onResult.
 */
package app.settings;

import java.util.ArrayList;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeItemsUpdater implements Function0 {
    public final int mode;
    public final ArrayList items;
    public final Context context;
    public final Function1 onResult;
    public final String query;

    /**
     * Arguments arrive as mode, list, context, callback, query; only the sign of mode drives
     * invoke.
     */
    public HomeItemsUpdater(int i, ArrayList arrayList, Context context, Function1 function1, String str) {
        this.mode = i;
        this.items = arrayList;
        this.context = context;
        this.onResult = function1;
        this.query = str;
    }

    // Removes the item when it is already listed, otherwise adds it unless Home already holds 5 items
    @Override
    public final Object invoke() {
        ArrayList list = this.items;
        int i = this.mode;
        ArrayList updatedItems;
        // Example: mode -1 with 5 items shows a short toast (duration 0) and never calls onResult.
        // Mode 2 with 5 items still calls L0, and mode -1 with 4 items calls N0.
        if (i >= 0 || list.size() < 5) {
            String str = this.query;
            if (i >= 0) {
                updatedItems = X1.n_2.L0(list, str);
            } else {
                updatedItems = X1.n_2.N0(list, str);
            }
            this.onResult.invoke(updatedItems);
        } else {
            Toast.makeText(this.context, "Home can show up to 5 items", 0).show();
        }
        return Unit.INSTANCE;
    }
}
