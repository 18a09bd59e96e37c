/*
 * Stores the value field of the captured Appearance under appearanceKey. k routes the preferences
 * through a fresh copy made by f, and r on that copy casts them to MutablePreferences and writes
 * the key.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.catalog.Appearance;

public final class SaveSourceEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final Appearance source;

    public SaveSourceEffect(Appearance source, a2.d_2 completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        // The copy gets the same source reference, so r reads its value when r runs.
        SaveSourceEffect effect = new SaveSourceEffect(this.source, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveSourceEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        ((MutablePreferences) this.result).set(OpdsCatalogParser.appearanceKey, this.source.value);
        return W1.o_2.a;
    }
}
