package a2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Stands for kotlin.coroutines.Continuation. The library's continuations reach the app's code
// through of(), which wraps them.
public interface d_2 extends Continuation<Object> {
    static d_2 of(Continuation continuation) {
        return continuation == null || continuation instanceof d_2 ? (d_2) continuation : new Of(continuation);
    }

    final class Of implements d_2 {
        private final Continuation delegate;

        Of(Continuation delegate) { this.delegate = delegate; }

        public CoroutineContext getContext() { return delegate.getContext(); }

        public void resumeWith(Object result) { delegate.resumeWith(result); }
    }
}
