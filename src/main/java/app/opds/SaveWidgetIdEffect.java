/*
 * Switches the cover slot to widget mode. r stores the captured widget id under coverWidgetIdKey
 * and writes "widget" under coverSlotModeKey. It mirrors the books effect, which writes -1 and
 * "books" to the same two keys. k runs r on a fresh copy built by f.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.catalog.CoverSlotMode;
import app.lookup.PatternFlags;

public final class SaveWidgetIdEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final int widgetId;

    public SaveWidgetIdEffect(int widgetId, a2.d_2 completion) {
        super(2, completion);
        this.widgetId = widgetId;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        SaveWidgetIdEffect effect = new SaveWidgetIdEffect(this.widgetId, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveWidgetIdEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        MutablePreferences settings = (MutablePreferences) this.result;
        // Any int is stored unchanged, including -1, which the books effect also writes.
        settings.set(OpdsCatalogParser.coverWidgetIdKey, new Integer(this.widgetId));
        Preferences.Key slotModeKey = OpdsCatalogParser.coverSlotModeKey;
        PatternFlags coverModes = CoverSlotMode.patternFlags;
        // The id and the mode are set in the same r call, so this effect never writes one without
        // the other.
        settings.set(slotModeKey, "widget");
        return W1.o_2.a;
    }
}
