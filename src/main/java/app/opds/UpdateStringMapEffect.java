/*
 * Edits one entry of a string map kept as JSON text under appIconOverridesKey. r reads the stored
 * text and parses it with JsonMapCodec.parseMap using store. It then sets key to value, or removes
 * key, and writes the map back as a JSONObject string under the same key. k runs r on a fresh copy
 * from f.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.json.JsonMapCodec;

import java.util.Map;

import org.json.JSONObject;

public final class UpdateStringMapEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final JsonMapCodec store;
    public final String value;
    public final String key;

    public UpdateStringMapEffect(JsonMapCodec store, String value, String key, a2.d_2 completion) {
        super(2, completion);
        this.store = store;
        this.value = value;
        this.key = key;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        String value = this.value;
        String key = this.key;
        UpdateStringMapEffect effect = new UpdateStringMapEffect(this.store, value, key, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((UpdateStringMapEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        MutablePreferences settings = (MutablePreferences) this.result;
        Preferences.Key overridesKey = OpdsCatalogParser.appIconOverridesKey;
        // get returns null when the key has never been written, and that null goes to parseMap as
        // it is.
        String json = (String) settings.get(overridesKey);
        Map overrides = X1.y_2.n0(JsonMapCodec.parseMap(this.store, json));
        String key = this.key;
        String value = this.value;
        // A blank value clears the override
        if (value != null && !s2.j_2.Z(value)) {
            overrides.put(key, value);
        } else {
            overrides.remove(key);
        }

        // The whole map is serialized again and replaces the stored text, so the saved JSON is the
        // map as read plus this one edit.
        settings.set(overridesKey, new JSONObject(X1.y_2.m0(overrides)).toString());
        return W1.o_2.a;
    }
}
