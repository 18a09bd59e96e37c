/*
 * Writes the captured boolean under showKeyboardAutomaticallyKey. k passes the preferences to f,
 * which builds a copy holding them in result; r on the copy casts them to MutablePreferences and
 * sets the key.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SaveShowKeyboardEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final boolean enabled;

    public SaveShowKeyboardEffect(boolean enabled, a2.d_2 completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        // k never writes this instance's own result; only the copy returned here receives the
        // preferences.
        SaveShowKeyboardEffect effect = new SaveShowKeyboardEffect(this.enabled, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveShowKeyboardEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        ((MutablePreferences) this.result).set(OpdsCatalogParser.showKeyboardAutomaticallyKey, this.enabled);
        return W1.o_2.a;
    }
}
