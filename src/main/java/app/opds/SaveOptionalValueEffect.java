/*
 * Sets or clears the default reader preference. r writes the captured string under
 * defaultReaderKey, or removes that key when the string is null. As in the other effects, k gives
 * the preferences to a copy built by f and runs r there.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SaveOptionalValueEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final String value;

    public SaveOptionalValueEffect(String value, a2.d_2 completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        // A null value is carried into the copy unchanged, so r on the copy takes the remove
        // branch.
        SaveOptionalValueEffect effect = new SaveOptionalValueEffect(this.value, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveOptionalValueEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        MutablePreferences settings = (MutablePreferences) this.result;
        Preferences.Key readerKey = OpdsCatalogParser.defaultReaderKey;
        String value = this.value;
        // A null value removes the stored entry
        if (value == null) {
            // An empty string is stored, not removed.
            settings.remove(readerKey);
        } else {
            settings.set(readerKey, value);
        }

        return W1.o_2.a;
    }
}
