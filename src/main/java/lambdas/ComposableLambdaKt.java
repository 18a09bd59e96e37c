package lambdas;

/** androidx.compose.runtime.internal.ComposableLambdaKt under a spelled-out holder: rememberComposableLambda (see M.f_2). */
public abstract class ComposableLambdaKt {
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) { return new ComposableLambdaImpl(M.f_2.b(key, block, composer).real); }
}
