package app.functions;

// kotlin.jvm.functions.Function0 under a spelled-out name (c is R8's name for invoke)
public interface Function0 extends kotlin.jvm.functions.Function0 {
    default Object c() { return invoke(); }
}
