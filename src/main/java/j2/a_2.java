package j2;

// kotlin.jvm.functions.Function0 with R8's name c for invoke
public interface a_2 extends kotlin.jvm.functions.Function0<Object>, fn.Fn0, functions.Function0 {
    Object c();
    default Object invoke() { return c(); }
}
