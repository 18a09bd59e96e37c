package lambdas;

// ComposableLambdaImpl under a spelled-out name (M.a_2, the wrapper, is the one built).
public class ComposableLambdaImpl extends M.a_2 {
    public ComposableLambdaImpl(int key, Object block, boolean tracked) { super(key, block, tracked); }

    public ComposableLambdaImpl(androidx.compose.runtime.internal.ComposableLambda real) { super(real); }
}
