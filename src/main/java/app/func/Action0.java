package app.func;

// kotlin.jvm.functions.Function0 under a spelled-out name.
public interface Action0 extends kotlin.jvm.functions.Function0<Object> {
}
