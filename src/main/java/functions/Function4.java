package functions;

// kotlin.jvm.functions.Function4 under a spelled-out name (its second argument, a lazy item index, typed Comparable).
public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object first, Comparable second, Object third, Object fourth);
    default Object invoke(Object first, Object second, Object third, Object fourth) { return invoke(first, (Comparable) second, third, fourth); }
}
