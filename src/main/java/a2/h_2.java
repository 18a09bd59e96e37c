package a2;

// Stands for kotlin.coroutines.CoroutineContext.Key.
public interface h_2 extends kotlin.coroutines.CoroutineContext.Key {
}
