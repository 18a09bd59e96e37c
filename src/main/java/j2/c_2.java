package j2;

// kotlin.jvm.functions.Function1 with R8's name o for invoke
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object>, functions.Function1 {
    Object o(Object value);
    default Object invoke(Object value) { return o(value); }
}
