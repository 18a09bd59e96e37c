/*
 * Stores the path of a Theme in preferences. f copies the object with its argument in L$0. r
 * treats that argument as MutablePreferences and sets OpdsCatalogParser.themeKey to $source.path.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.catalog.Theme;

public final class SaveDirectorySetting extends c2.i_2 implements j2.e_2 {
    public final Theme $source;
    public Object L$0;

    /**
     * The Theme is fixed at construction and reused by every copy f makes, so each run writes the
     * same path string.
     */
    public SaveDirectorySetting(Theme directorySource, a2.d_2 continuation) {
        super(2, continuation);
        this.$source = directorySource;
    }

    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        SaveDirectorySetting saveDirectorySetting = new SaveDirectorySetting(this.$source, continuation);
        saveDirectorySetting.L$0 = obj;
        return saveDirectorySetting;
    }

    public final Object k(Object obj, Object continuation) {
        return ((SaveDirectorySetting) f((a2.d_2) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        Preferences.Key themeKey = OpdsCatalogParser.themeKey;

        a.a_2.R(obj);
        ((MutablePreferences) this.L$0).set(themeKey, this.$source.path);
        return W1.o_2.a;
    }
}
