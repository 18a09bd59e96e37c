package a;

// Stands for kotlin.ResultKt.
public final class a_2 {
    public static Object C(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    public static void R(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    public static void m(E.f0_2 state, boolean value) { state.setValue(Boolean.valueOf(value)); }
}
