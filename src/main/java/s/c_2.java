package s;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;

/** androidx.compose.foundation.lazy.LazyItemScopeImpl under its R8 name, around the list's item scope (M.a_2 wraps it for the app's item lambdas). */
public final class c_2 implements LazyItemScope, app.lazy.ItemScope, lazy.ItemScope {
    public final LazyItemScope real;

    public c_2(LazyItemScope real) { this.real = real; }

    /** The item scope argument of an app lambda, wrapped. */
    public static Object wrap(Object scope) { return scope instanceof LazyItemScope && !(scope instanceof c_2) ? new c_2((LazyItemScope) scope) : scope; }

    @Override public Modifier fillParentMaxSize(Modifier m, float fraction) { return real.fillParentMaxSize(m, fraction); }
    @Override public Modifier fillParentMaxWidth(Modifier m, float fraction) { return real.fillParentMaxWidth(m, fraction); }
    @Override public Modifier fillParentMaxHeight(Modifier m, float fraction) { return real.fillParentMaxHeight(m, fraction); }
    @Override public Modifier animateItem(Modifier m, FiniteAnimationSpec fadeIn, FiniteAnimationSpec placement, FiniteAnimationSpec fadeOut) { return real.animateItem(m, fadeIn, placement, fadeOut); }
}
