package app.compose.lambda;

/** androidx.compose.runtime.internal.ComposableLambdaKt under a spelled-out holder: rememberComposableLambda (see M.f_2). */
public abstract class LambdaMemo {
    public static M.a_2 rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) { return M.f_2.b(key, block, composer); }
}
