package app.func;

// kotlin.jvm.functions.Function3 under a spelled-out name.
public interface Action3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
