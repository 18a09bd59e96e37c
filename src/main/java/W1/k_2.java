package W1;

// kotlin.Result: a is exceptionOrNull of a boxed result value; an instance boxes a result value
public final class k_2 {
    public final Object value;

    public k_2(Object value) { this.value = value; }

    public static Throwable a(Object result) { return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null; }
}
