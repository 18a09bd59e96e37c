package j2;

// kotlin.jvm.functions.Function0 under a spelled-out name.
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
