package app.functions;

// kotlin.jvm.functions.Function2 under a spelled-out name.
public interface BiCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
