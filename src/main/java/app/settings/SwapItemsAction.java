/*
 * Exchanges the entries at from and to in the list returned by X1.n_2.U0 and reports that list
 * through onResult.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwapItemsAction implements Function0 {
    public final ArrayList items;
    public final int from;
    public final int to;
    public final Function1 onResult;

    public SwapItemsAction(ArrayList arrayList, int i, int i2, Function1 function1) {
        this.items = arrayList;
        this.from = i;
        this.to = i2;
        this.onResult = function1;
    }

    // Swaps two positions in a copy of the list and passes the copy on
    @Override
    public final Object invoke() {
        ArrayList copyOf = X1.n_2.U0(this.items);
        // Collections.swap throws IndexOutOfBoundsException when either index is outside
        // 0..size-1, so onResult never runs in that case. Equal indexes leave the order unchanged.
        Collections.swap(copyOf, this.from, this.to);
        this.onResult.invoke(copyOf);
        return Unit.INSTANCE;
    }
}
