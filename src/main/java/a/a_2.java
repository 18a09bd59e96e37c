package a;

// kotlin.ResultKt
public final class a_2 {
    public static Object C(Throwable error) { return kotlin.ResultKt.createFailure(error); }
    public static void R(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
