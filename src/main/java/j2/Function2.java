package j2;

// kotlin.jvm.functions.Function2 under a spelled-out name.
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
