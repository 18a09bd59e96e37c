package X1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

// Stands for kotlin.collections.CollectionsKt (CollectionsKt___CollectionsKt).
public final class n_2 {
    public static String I0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) { return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform); }
    public static ArrayList M0(Collection items, Iterable more) { return (ArrayList) kotlin.collections.CollectionsKt.plus(items, more); }
    public static <T> List<T> Q0(Iterable<T> items, int count) { return kotlin.collections.CollectionsKt.take(items, count); }
    public static ArrayList U0(Collection items) { return (ArrayList) kotlin.collections.CollectionsKt.toMutableList(items); }
    public static Set W0(Iterable items) { return kotlin.collections.CollectionsKt.toSet(items); }
    public static List z0(Iterable items) { return kotlin.collections.CollectionsKt.distinct(items); }
}
