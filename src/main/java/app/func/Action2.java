package app.func;

// kotlin.jvm.functions.Function2 under a spelled-out name.
public interface Action2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
