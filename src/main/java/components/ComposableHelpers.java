package components;

// kotlin.collections.CollectionsKt (CollectionsKt__CollectionsJVMKt part: listOf(element))
public final class ComposableHelpers {
    public static java.util.List listOf(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
