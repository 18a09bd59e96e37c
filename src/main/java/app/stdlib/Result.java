package app.stdlib;

// kotlin.Result (inline class): exceptionOrNull on a boxed outcome, as core.ResultUtils
public final class Result {
    public static Throwable exceptionOrNull(Object outcome) { return core.ResultUtils.exceptionOrNull(outcome); }
}
