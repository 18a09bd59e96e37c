package functions;

// kotlin.jvm.functions.Function3 under a spelled-out name.
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
