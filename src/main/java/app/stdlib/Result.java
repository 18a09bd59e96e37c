package app.stdlib;

// kotlin.Result (inline class): exceptionOrNull on a boxed outcome
public final class Result {
    public static Throwable exceptionOrNull(Object outcome) { return outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null; }
}
