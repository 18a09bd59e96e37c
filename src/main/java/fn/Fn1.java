package fn;

// kotlin.jvm.functions.Function1 under a spelled-out name, invoke written as call.
public interface Fn1 extends j2.c_2 {
    Object call(Object value);
    default Object o(Object value) { return call(value); }
}
