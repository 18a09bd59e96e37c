/*
 * Kotlin Result helpers and a boolean state setter.
 */
package a;

// Stands for kotlin.ResultKt.
public final class a_2 {
    /**
     * Wraps exception as a failure value; passing that value to R throws it again.
     */
    public static Object C(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    public static void R(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    /**
     * Boxes value and stores it through setValue.
     */
    public static void m(E.f0_2 state, boolean value) { state.setValue(Boolean.valueOf(value)); }
    // kotlin.collections.SlidingWindowKt.checkWindowSizeStep (chunked/windowed): both must be positive.
    public static void A(int size, int step) { if (size <= 0 || step <= 0) throw new IllegalArgumentException(size != step ? "Both size " + size + " and step " + step + " must be greater than zero." : "size " + size + " must be greater than zero."); }
}
