package X1;

// Stands for kotlin.collections.EmptyList (its instance).
public final class v_2 {
    public static final java.util.List d = kotlin.collections.CollectionsKt.emptyList();
}
