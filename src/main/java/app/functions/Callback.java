package app.functions;

// kotlin.jvm.functions.Function1 under a spelled-out name.
public interface Callback extends kotlin.jvm.functions.Function1<Object, Object> {
}
