/*
 * Writes the captured enabled flag to doubleTapRefreshKey in a MutablePreferences. k passes the
 * preferences to f, which copies enabled into a new instance that holds them in result, and r on
 * that copy does the write.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SaveEnabledEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final boolean enabled;

    public SaveEnabledEffect(boolean enabled, a2.d_2 completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        SaveEnabledEffect effect = new SaveEnabledEffect(this.enabled, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveEnabledEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        ((MutablePreferences) this.result).set(OpdsCatalogParser.doubleTapRefreshKey, this.enabled);
        return W1.o_2.a;
    }
}
