/*
 * Forwards to ResultKt.throwOnFailure, which rethrows the exception held by a failed Result value.
 */
package app.launcher2;

// kotlin.ResultKt
public final class a_2 {
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
