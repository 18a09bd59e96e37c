/*
 * Modifier wrapper that lets a library Modifier also pass as the app's own Modifier types. wrap
 * never adds a second layer around an o_2, and chaining unwraps the argument first, so the library
 * chains its own modifiers rather than wrappers; the fold and query methods forward to real.
 */
package Q;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.ui.Modifier under its R8 name, around a Modifier that the library built; d is
 * then. Facades take the real one out (E.d_2.unwrap) and wrap what they hand back.
 */
public class o_2 implements Modifier, ui.Modifier, ui.UiModifier, modifier.Modifier, app.modifier.Modifier, app.ui.Modifier {
    public final Modifier real;

    public o_2(Modifier real) { this.real = real; }

    public static o_2 wrap(Modifier modifier) { return modifier instanceof o_2 ? (o_2) modifier : new o_2(modifier); }

    public static Modifier unwrap(Modifier modifier) { return modifier instanceof o_2 ? ((o_2) modifier).real : modifier; }

    /**
     * For wrappers a and b, a.d(b) returns new o_2(a.real.then(b.real)); a bare library modifier
     * is chained as it is.
     */
    public final o_2 d(Modifier other) { return wrap(real.then(unwrap(other))); }

    @Override public o_2 then(Modifier other) { return d(other); }
    @Override public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) { return real.foldIn(initial, operation); }
    @Override public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) { return real.foldOut(initial, operation); }
    @Override public boolean any(Function1<? super Modifier.Element, Boolean> predicate) { return real.any(predicate); }
    @Override public boolean all(Function1<? super Modifier.Element, Boolean> predicate) { return real.all(predicate); }
    /**
     * Equality and hashCode follow real, so a wrapper equals another wrapper around an equal
     * modifier and also equals that modifier itself.
     */
    @Override public boolean equals(Object other) { return other instanceof o_2 ? real.equals(((o_2) other).real) : real.equals(other); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
