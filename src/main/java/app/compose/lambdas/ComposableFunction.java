package app.compose.lambdas;

/** A composable lambda (ComposableLambda, Function2 of composer and changed flags) under a spelled-out name (M.a_2 implements it). */
public interface ComposableFunction extends kotlin.jvm.functions.Function2 {
}
