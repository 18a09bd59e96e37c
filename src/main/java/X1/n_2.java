package X1;

import java.util.Collection;
import java.util.List;

// kotlin.collections.CollectionsKt (R8 short names)
public final class n_2 {
    public static List N0(Collection list, Object element) { return kotlin.collections.CollectionsKt.plus(list, element); }
    public static List z0(Iterable list) { return kotlin.collections.CollectionsKt.distinct(list); }
    public static java.util.Set W0(Iterable list) { return kotlin.collections.CollectionsKt.toSet(list); }
    public static List T0(Iterable list) { return kotlin.collections.CollectionsKt.toList(list); }
}
