package app.result;

// kotlin.ResultKt under a spelled-out holder.
public final class ResultChecks {
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
