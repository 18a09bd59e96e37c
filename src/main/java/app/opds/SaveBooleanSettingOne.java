/*
 * Writes one boolean flag into preferences. f copies the object with its argument in L$0. r treats
 * that argument as MutablePreferences and sets OpdsCatalogParser.showLauncherDateKey to $enabled,
 * replacing any earlier value without reading it.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SaveBooleanSettingOne extends c2.i_2 implements j2.e_2 {
    public final boolean $enabled;
    public Object L$0;

    /**
     * $enabled is fixed at construction, so every copy made by f writes the same value.
     */
    public SaveBooleanSettingOne(boolean z, a2.d_2 continuation) {
        super(2, continuation);
        this.$enabled = z;
    }

    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        SaveBooleanSettingOne saveBooleanSettingOne = new SaveBooleanSettingOne(this.$enabled, continuation);
        saveBooleanSettingOne.L$0 = obj;
        return saveBooleanSettingOne;
    }

    public final Object k(Object obj, Object continuation) {
        return ((SaveBooleanSettingOne) f((a2.d_2) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        ((MutablePreferences) this.L$0).set(OpdsCatalogParser.showLauncherDateKey, this.$enabled);
        return W1.o_2.a;
    }
}
