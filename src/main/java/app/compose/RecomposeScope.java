package app.compose;

import E.u0_2;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

/** androidx.compose.runtime.RecomposeScopeImpl (see E.u0_2) with the restart block named block or updateBlock. */
public class RecomposeScope extends u0_2 {
    public Function2 block;
    public Function2 updateBlock;

    public RecomposeScope(ScopeUpdateScope real) { super(real); }

    @Override public Function2 block() { return d != null ? d : block != null ? block : updateBlock; }
}
