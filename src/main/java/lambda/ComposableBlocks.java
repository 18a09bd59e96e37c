package lambda;

// ComposableLambdaKt under a spelled-out holder: remember = rememberComposableLambda (M.f_2.b).
public final class ComposableBlocks {
    public static ComposableBlock remember(int key, Object block, androidx.compose.runtime.Composer composer) { return new ComposableBlock(M.f_2.b(key, block, composer).real); }
}
