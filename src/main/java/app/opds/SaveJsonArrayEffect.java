/*
 * Saves a JSONArray as text in preferences, under the key held in repository.settings. The array
 * is turned into a string only when r runs on the copy made by f, not when the effect is built.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import org.json.JSONArray;

public final class SaveJsonArrayEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final ServerStore repository;
    public final JSONArray payload;

    public SaveJsonArrayEffect(ServerStore repository, JSONArray payload, a2.d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.payload = payload;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        // repository and payload are handed to the copy as the same references, so later changes
        // to the array before r runs are included in the saved text.
        SaveJsonArrayEffect effect = new SaveJsonArrayEffect(this.repository, this.payload, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveJsonArrayEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        ((MutablePreferences) this.result).set(this.repository.settings, this.payload.toString());
        return W1.o_2.a;
    }
}
