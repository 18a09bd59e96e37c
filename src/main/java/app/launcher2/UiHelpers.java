package app.launcher2;

// kotlin.ResultKt members that R8 merged into this holder
public final class UiHelpers {
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    public static Object createFailure(Throwable error) { return kotlin.ResultKt.createFailure(error); }
}
