package j2;

// kotlin.jvm.functions.Function1 with R8's name o for invoke
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object o(Object first);
    default Object invoke(Object first) { return o(first); }
}
