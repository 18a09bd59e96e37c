package fn;

// kotlin.jvm.functions.Function0 under a spelled-out name (j2.a_2 extends it).
public interface Fn0 extends functions.Function0, app.func.Action0 {
}
