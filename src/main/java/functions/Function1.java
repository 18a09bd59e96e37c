package functions;

// kotlin.jvm.functions.Function1 under a spelled-out name.
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object>, app.func.Action1 {
}
