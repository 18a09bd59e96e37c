/*
 * Defers a book lookup keyed by a string until c() is called. Kind 0 calls
 * settings.findOrCreateBook(key, "", null). Any other kind, including 1 and the 2 used by
 * KindleBookChecker, calls settings.findKindleBook(key).
 */
package app.opds;

public final class DeferredBookLookup implements j2.a_2 {
    public final String key;
    public final int kind;
    public final KindleLibbyScanner source;

    public DeferredBookLookup(KindleLibbyScanner kindleLibbyScanner, String str, int i) {
        this.kind = i;
        this.source = kindleLibbyScanner;
        this.key = str;
    }

    @Override
    public final Object c() {
        String str = this.key;
        KindleLibbyScanner kindleLibbyScanner = this.source;
        switch (this.kind) {
            case 0: {
                SyncClient settings = kindleLibbyScanner.settings;
                Object digests = SyncClient.digests;
                return settings.findOrCreateBook(str, "", null);
            }
            case 1:
                return kindleLibbyScanner.settings.findKindleBook(str);
            default:
                return kindleLibbyScanner.settings.findKindleBook(str);
        }
    }
}
