package app.func;

// kotlin.jvm.functions.Function1 under a spelled-out name.
public interface Action1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
