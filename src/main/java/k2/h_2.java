/*
 * Static forwards to Kotlin's equality and null checks for Java callers.
 */
package k2;

// Stands for kotlin.jvm.internal.Intrinsics.
public final class h_2 {
    /**
     * Null equals null; otherwise the first value's equals decides.
     */
    public static boolean a(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
    public static void b(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    /**
     * Throws when value is null, naming the expression in the message.
     */
    public static void d(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void e(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }
    /**
     * Always throws, reporting a lateinit property read before it was set.
     */
    public static void h(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }
}
