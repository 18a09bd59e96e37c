package app.result;

// kotlin.ResultKt under a spelled-out holder: create = createFailure (a failed Result's value).
public final class Failures {
    public static Object create(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
}
