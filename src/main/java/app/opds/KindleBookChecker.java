/*
 * Tries to fill in missing metadata for Kindle books and reports whether any lookup produced a
 * title. r returns FALSE at once unless settings report a login and the network is available.
 * Otherwise it walks the Kindle entries and returns TRUE if at least one of them got usable
 * metadata.
 */
package app.opds;

import app.sorting.EntryComparator;

import java.util.Iterator;

public final class KindleBookChecker extends c2.i_2 implements j2.e_2 {
    public final KindleLibbyScanner source;

    public KindleBookChecker(KindleLibbyScanner kindleLibbyScanner, a2.d_2 continuation) {
        super(2, continuation);
        this.source = kindleLibbyScanner;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new KindleBookChecker(this.source, continuation);
    }

    public final Object k(Object obj, Object continuation) {
        return ((KindleBookChecker) f((a2.d_2) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        KindleLibbyScanner kindleLibbyScanner = this.source;
        if (kindleLibbyScanner.settings.isLoggedIn() && kindleLibbyScanner.isNetworkAvailable()) {
            Iterator iterator = X1.n_2.Q0(X1.n_2.P0(kindleLibbyScanner.listKindleFiles(), new EntryComparator(4)), 1).iterator();
            boolean enriched = false;
            while (iterator.hasNext()) {
                // Field d of each pair holds the Kindle id, which gets the "kindle:" prefix to
                // form the cache key.
                String kindleId = (String) ((W1.h_2) iterator.next()).d;
                EnrichedBook cached = kindleLibbyScanner.readCachedMetadata("kindle:" + kindleId);
                // Entries whose cached metadata already has a valid cover are skipped without a
                // fetch.
                if (cached != null && cached.hasValidCover()) {
                    continue;
                }
                // The DeferredBookLookup with kind 2 runs findKindleBook only if
                // loadOrFetchMetadata invokes it.
                EnrichedBook fetched = kindleLibbyScanner.loadOrFetchMetadata("kindle:" + kindleId, (kotlin.jvm.functions.Function0) new DeferredBookLookup(kindleLibbyScanner, kindleId, 2));
                if (fetched == null || s2.j_2.Z(fetched.title)) {
                    continue;
                }
                enriched = true;
            }
            return Boolean.valueOf(enriched);
        }
        return Boolean.FALSE;
    }
}
