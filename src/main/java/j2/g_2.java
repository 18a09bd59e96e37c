package j2;

// kotlin.jvm.functions.Function4 with R8's name g for invoke (its second argument, a lazy item index, typed Comparable)
public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object g(Object first, Comparable second, Object third, Object fourth);
    default Object invoke(Object first, Object second, Object third, Object fourth) { return g(first, (Comparable) second, third, fourth); }
}
