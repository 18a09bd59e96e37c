package E;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.runtime.RecomposeScopeImpl under its R8 name: d is the restart block that the
 * app sets; p_2 hands it on. updateScope (the library's own call) goes straight through.
 */
public class u0_2 implements ScopeUpdateScope {
    public final ScopeUpdateScope real;
    public Function2 d;

    public u0_2(ScopeUpdateScope real) { this.real = real; }

    /** The restart block set on this scope, if any. */
    public Function2 block() { return d; }

    @Override public void updateScope(Function2 block) { real.updateScope(block); }
}
