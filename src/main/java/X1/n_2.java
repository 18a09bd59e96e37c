package X1;

// kotlin.collections.CollectionsKt (___CollectionsKt part)
public final class n_2 {
    public static Object C0(java.util.List list) { return kotlin.collections.CollectionsKt.first(list); }
    public static java.util.List P0(Iterable iterable, java.util.Comparator comparator) { return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator); }
    public static java.util.List Q0(Iterable items, int count) { return kotlin.collections.CollectionsKt.take(items, count); }
    public static int[] S0(java.util.Collection collection) { return kotlin.collections.CollectionsKt.toIntArray(collection); }
    public static java.util.List T0(Iterable iterable) { return kotlin.collections.CollectionsKt.toList(iterable); }
    public static boolean y0(Iterable iterable, Object element) { return kotlin.collections.CollectionsKt.contains(iterable, element); }
    public static java.util.ArrayList N0(java.util.Collection list, Object element) { return (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(list, element); }
    public static java.util.List z0(Iterable list) { return kotlin.collections.CollectionsKt.distinct(list); }
    public static java.util.Set W0(Iterable list) { return kotlin.collections.CollectionsKt.toSet(list); }
    public static java.util.ArrayList M0(java.util.Collection collection, Iterable elements) { return (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(collection, elements); }
    public static String I0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) { return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform); }
    public static java.util.ArrayList U0(java.util.Collection items) { return (java.util.ArrayList) kotlin.collections.CollectionsKt.toMutableList(items); }
    public static java.util.List A0(int count, Iterable elements) { return kotlin.collections.CollectionsKt.drop(elements, count); }
    public static java.util.Collection R0(Iterable iterable, java.util.Collection destination) { return kotlin.collections.CollectionsKt.toCollection(iterable, destination); }
    public static Object B0(Iterable iterable) { return kotlin.collections.CollectionsKt.first(iterable); }
    public static java.util.ArrayList L0(Iterable list, Object element) { return (java.util.ArrayList) kotlin.collections.CollectionsKt.minus(list, element); }
    public static Object E0(java.util.List list) { return kotlin.collections.CollectionsKt.firstOrNull(list); }
}
