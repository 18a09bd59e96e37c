package app.lambdas;

/** androidx.compose.runtime.internal.ComposableLambdaImpl under a spelled-out name (M.a_2, the wrapper), and ComposableLambdaKt's rememberComposableLambda (see M.f_2). */
public class ComposableLambda extends M.a_2 {
    public ComposableLambda(int key, Object block, boolean tracked) { super(key, block, tracked); }

    public static M.a_2 composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) { return M.f_2.b(key, block, composer); }
}
