package fn;

// kotlin.jvm.functions.Function2 under a spelled-out name, invoke written as call.
public interface Fn2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object call(Object first, Object second);
    default Object invoke(Object first, Object second) { return call(first, second); }
}
