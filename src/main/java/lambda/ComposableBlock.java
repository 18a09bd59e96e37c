/*
 * Lets callers build M.a_2 under this name, from a key and block or from an existing
 * ComposableLambda.
 */
package lambda;

/** androidx.compose.runtime.internal.ComposableLambdaImpl under a spelled-out name: M.a_2. */
public class ComposableBlock extends M.a_2 {
    public ComposableBlock(int key, Object block, boolean tracked) { super(key, block, tracked); }

    public ComposableBlock(androidx.compose.runtime.internal.ComposableLambda real) { super(real); }
}
