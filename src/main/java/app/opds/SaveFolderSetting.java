/*
 * Stores the path of a SleepScreenMode in preferences. f copies the object with its argument in
 * L$0. r treats that argument as MutablePreferences and sets OpdsCatalogParser.sleepScreenModeKey
 * to $source.path.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.catalog.SleepScreenMode;

public final class SaveFolderSetting extends c2.i_2 implements j2.e_2 {
    public final SleepScreenMode $source;
    public Object L$0;

    /**
     * The mode is fixed at construction and reused by every copy f makes, so each run writes the
     * same path string.
     */
    public SaveFolderSetting(SleepScreenMode folderSource, a2.d_2 continuation) {
        super(2, continuation);
        this.$source = folderSource;
    }

    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        SaveFolderSetting saveFolderSetting = new SaveFolderSetting(this.$source, continuation);
        saveFolderSetting.L$0 = obj;
        return saveFolderSetting;
    }

    public final Object k(Object obj, Object continuation) {
        return ((SaveFolderSetting) f((a2.d_2) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        ((MutablePreferences) this.L$0).set(OpdsCatalogParser.sleepScreenModeKey, this.$source.path);
        return W1.o_2.a;
    }
}
