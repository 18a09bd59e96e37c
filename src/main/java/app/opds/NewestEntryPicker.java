/*
 * Picks the more recently updated of the Libby and Kindle reading states. r builds each state
 * separately and turns a failed build into null. It returns the entry with the largest updatedAt,
 * or null when there is nothing to compare.
 */
package app.opds;

import app.catalog.ExternalReadingState;

import java.util.Iterator;

public final class NewestEntryPicker extends c2.i_2 implements j2.e_2 {
    public Object L$0;
    public final KindleLibbyScanner source;

    public NewestEntryPicker(KindleLibbyScanner kindleLibbyScanner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = kindleLibbyScanner;
    }

    public final kotlin.coroutines.Continuation f(kotlin.coroutines.Continuation continuation, Object obj) {
        NewestEntryPicker newestEntryPicker = new NewestEntryPicker(this.source, continuation);
        newestEntryPicker.L$0 = obj;
        return newestEntryPicker;
    }

    public final Object k(Object obj, Object continuation) {
        return ((NewestEntryPicker) f((kotlin.coroutines.Continuation) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        KindleLibbyScanner kindleLibbyScanner = this.source;
        // Slot 0 gets the Libby state and slot 1 the Kindle state; this order decides ties below.
        ExternalReadingState[] states = new ExternalReadingState[2];
        Object libbyItem;
        // Each build is wrapped on its own, so a throw from the Libby side does not prevent the
        // Kindle state from being built.
        try {
            libbyItem = KindleLibbyScanner.buildLibbyItem(kindleLibbyScanner);
        } catch (Throwable th) {
            libbyItem = a.a_2.C(th);
        }
        ((Object[]) states)[0] = libbyItem instanceof kotlin.Result.Failure ? null : libbyItem;
        Object kindleItem;
        try {
            kindleItem = KindleLibbyScanner.buildKindleItem(kindleLibbyScanner);
        } catch (Throwable th) {
            kindleItem = a.a_2.C(th);
        }
        ((Object[]) states)[1] = kindleItem instanceof kotlin.Result.Failure ? null : kindleItem;
        Iterator iterator = X1.l_2.g0(states).iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return next;
        }
        // The strict less-than keeps the earlier entry on a tie. For example, updatedAt values 100
        // then 250 pick the second entry, while 100 and 100 keep the first.
        long j = ((ExternalReadingState) next).updatedAt;
        do {
            Object next2 = iterator.next();
            long j2 = ((ExternalReadingState) next2).updatedAt;
            if (j < j2) {
                next = next2;
                j = j2;
            }
        } while (iterator.hasNext());
        return next;
    }
}
