/*
 * Stores the value field of the captured SearchGesture under searchGestureKey. Each k call builds
 * a new instance through f with the preferences in result; r then casts result to
 * MutablePreferences and sets the key.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.catalog.SearchGesture;

public final class SaveEntryEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final SearchGesture entry;

    public SaveEntryEffect(SearchGesture entry, a2.d_2 completion) {
        super(2, completion);
        this.entry = entry;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        SaveEntryEffect effect = new SaveEntryEffect(this.entry, completion);
        // result must be a MutablePreferences, or the cast in r throws ClassCastException.
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveEntryEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        ((MutablePreferences) this.result).set(OpdsCatalogParser.searchGestureKey, this.entry.value);
        return W1.o_2.a;
    }
}
