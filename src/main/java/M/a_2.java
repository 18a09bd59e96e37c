package M;

import E.p_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionBase;

/**
 * androidx.compose.runtime.internal.ComposableLambdaImpl under its R8 name: the runtime's
 * composable lambda around a block that gets the runtime's composer as E.p_2 (its last-but-one
 * argument, a Row or Column scope as r.Q_2, a lazy item scope as s.c_2). k(composer, changed) is invoke.
 */
public class a_2 implements Function2, Function3, Function4, Function5, Function6, app.compose.lambdas.ComposableFunction {
    public final ComposableLambda real;

    public a_2(int key, Object block, boolean tracked) { this.real = ComposableLambdaKt.composableLambdaInstance(key, tracked, new Block(block)); }

    public a_2(ComposableLambda real) { this.real = real; }

    public final Object k(Object composer, int changed) { return ((Function2) real).invoke(composer, changed); }

    @Override public Object invoke(Object c, Object changed) { return ((Function2) real).invoke(c, changed); }
    @Override public Object invoke(Object a, Object c, Object changed) { return ((Function3) real).invoke(a, c, changed); }
    @Override public Object invoke(Object a, Object b, Object c, Object changed) { return ((Function4) real).invoke(a, b, c, changed); }
    @Override public Object invoke(Object a, Object b, Object d, Object c, Object changed) { return ((Function5) real).invoke(a, b, d, c, changed); }
    @Override public Object invoke(Object a, Object b, Object d, Object e, Object c, Object changed) { return ((Function6) real).invoke(a, b, d, e, c, changed); }

    /** Updates the block of a remembered lambda, as ComposableLambdaImpl.update does. */
    public final void update(Object block) { ((androidx.compose.runtime.internal.ComposableLambdaImpl) real).update(new Block(block)); }

    /** The app's block as the runtime calls it: the composer argument is wrapped as E.p_2. */
    static final class Block implements FunctionBase, Function2, Function3, Function4, Function5, Function6 {
        final Object block;

        Block(Object block) { this.block = block; }

        /** The block's own arity, which the runtime checks before it calls (its first FunctionN, as Kotlin's TypeIntrinsics counts). */
        @Override public int getArity() {
            if (block instanceof FunctionBase) return ((FunctionBase) block).getArity();
            return block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : block instanceof Function4 ? 4 : block instanceof Function5 ? 5 : 6;
        }

        private static Object done(p_2 w, Object result) { w.flush(); return result; }

        /** A receiver scope as the app's lambdas cast it: Row/Column as r.Q_2, lazy items as s.c_2. */
        private static Object scope(Object a) { return s.c_2.wrap(r.Q_2.wrap(a)); }

        @Override public Object invoke(Object c, Object changed) { p_2 w = p_2.wrap(c); return done(w, ((Function2) block).invoke(w, changed)); }
        @Override public Object invoke(Object a, Object c, Object changed) { p_2 w = p_2.wrap(c); return done(w, ((Function3) block).invoke(scope(a), w, changed)); }
        @Override public Object invoke(Object a, Object b, Object c, Object changed) { p_2 w = p_2.wrap(c); return done(w, ((Function4) block).invoke(scope(a), b, w, changed)); }
        @Override public Object invoke(Object a, Object b, Object d, Object c, Object changed) { p_2 w = p_2.wrap(c); return done(w, ((Function5) block).invoke(a, b, d, w, changed)); }
        @Override public Object invoke(Object a, Object b, Object d, Object e, Object c, Object changed) { p_2 w = p_2.wrap(c); return done(w, ((Function6) block).invoke(a, b, d, e, w, changed)); }
    }
}
