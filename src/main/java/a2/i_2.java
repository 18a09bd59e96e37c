package a2;

// Stands for kotlin.coroutines.CoroutineContext: g is fold.
public interface i_2 extends kotlin.coroutines.CoroutineContext {
    default Object g(Object initial, kotlin.jvm.functions.Function2 operation) { return fold(initial, operation); }
}
