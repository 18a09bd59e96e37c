package app.lists;

/** The key lambda LazyListScope.items(list, key) builds, under the name the bookmark list uses: app.loader.KeyLambda. */
public final class KeySelector extends app.loader.KeyLambda {
    public KeySelector(kotlin.jvm.functions.Function1 key, int kind, java.util.List items) { super(key, kind, items); }
}
