package j2;

// kotlin.jvm.functions.Function3 with R8's name h for invoke
public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object h(Object first, Object second, Object third);
    default Object invoke(Object first, Object second, Object third) { return h(first, second, third); }
}
