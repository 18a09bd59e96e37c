package j2;

// kotlin.jvm.functions.Function2 with R8's name k for invoke
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, functions.Function2 {
    Object k(Object first, Object second);
    default Object invoke(Object first, Object second) { return k(first, second); }
}
