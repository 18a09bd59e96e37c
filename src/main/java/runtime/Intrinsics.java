/*
 * Static calls that forward to Kotlin's null-check and equality helpers.
 */
package runtime;

/** kotlin.jvm.internal.Intrinsics under a spelled-out holder. */
public abstract class Intrinsics {
    /**
     * Throws NullPointerException with message when value is null.
     */
    public static void checkNotNull(Object value, String message) { kotlin.jvm.internal.Intrinsics.checkNotNull(value, message); }
    /**
     * Throws NullPointerException when value is null.
     */
    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    /**
     * Equality that handles null: two nulls are equal, and otherwise a.equals(b) decides.
     */
    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
    /**
     * Always throws UninitializedPropertyAccessException naming the lateinit property.
     */
    public static void throwUninitializedPropertyAccessException(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }
}
