package runtime;

import androidx.compose.runtime.ScopeUpdateScope;

/** androidx.compose.runtime.RecomposeScopeImpl under a second name (see app.compose.RecomposeScope). */
public class RecomposeScope extends app.compose.RecomposeScope {
    public RecomposeScope(ScopeUpdateScope real) { super(real); }
}
