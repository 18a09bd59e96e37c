/*
 * Records a last-opened book path and a number under lastOpenedBookPathKey and lastOpenedBookAtKey
 * in one preferences edit. k routes the preferences through a copy made by f, and r on that copy
 * writes both keys.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SaveKeyLongEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final String value;
    public final long number;

    public SaveKeyLongEffect(String value, long number, a2.d_2 completion) {
        super(2, completion);
        this.value = value;
        this.number = number;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        SaveKeyLongEffect effect = new SaveKeyLongEffect(this.value, this.number, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveKeyLongEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        MutablePreferences settings = (MutablePreferences) this.result;
        settings.set(OpdsCatalogParser.lastOpenedBookPathKey, this.value);
        // Both values are set in the same r call, so this effect never writes one key without the
        // other.
        settings.set(OpdsCatalogParser.lastOpenedBookAtKey, new Long(this.number));
        return W1.o_2.a;
    }
}
