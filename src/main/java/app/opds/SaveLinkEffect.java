/*
 * Stores the value field of the captured CoverSlotMode under coverSlotModeKey. Unlike the books
 * and widget effects, which write that key too, this one leaves coverWidgetIdKey untouched. k runs
 * r on a fresh copy built by f.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.catalog.CoverSlotMode;

public final class SaveLinkEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final CoverSlotMode link;

    public SaveLinkEffect(CoverSlotMode link, a2.d_2 completion) {
        super(2, completion);
        this.link = link;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        SaveLinkEffect effect = new SaveLinkEffect(this.link, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveLinkEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        ((MutablePreferences) this.result).set(OpdsCatalogParser.coverSlotModeKey, this.link.value);
        return W1.o_2.a;
    }
}
