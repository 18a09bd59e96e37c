package app.func;

// kotlin.jvm.functions.Function0 under a spelled-out name (also functions.Function0, the same under another).
public interface Action0 extends kotlin.jvm.functions.Function0<Object>, functions.Function0 {
}
