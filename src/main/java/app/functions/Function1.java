package app.functions;

// kotlin.jvm.functions.Function1 under a spelled-out name (j2.c_2 extends it).
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
