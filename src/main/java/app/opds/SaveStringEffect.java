/*
 * Stores the captured string under sleepCoverAppliedKey. k puts the preferences into a copy made
 * by f, and r on that copy casts them to MutablePreferences and sets the key.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SaveStringEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final String value;

    public SaveStringEffect(String value, a2.d_2 completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        // f takes completion first and the preferences second, the reverse of k's order.
        SaveStringEffect effect = new SaveStringEffect(this.value, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveStringEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        ((MutablePreferences) this.result).set(OpdsCatalogParser.sleepCoverAppliedKey, this.value);
        return W1.o_2.a;
    }
}
