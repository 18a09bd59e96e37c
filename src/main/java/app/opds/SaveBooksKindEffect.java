/*
 * Switches the cover slot to book mode inside a preferences edit. r sets the stored widget id to
 * -1 and writes "books" as the slot mode. k hands the preferences to a fresh copy built by f,
 * which then runs r.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.catalog.CoverSlotMode;
import app.lookup.PatternFlags;

public final class SaveBooksKindEffect extends c2.i_2 implements j2.e_2 {
    public Object result;

    /**
     * Unlike the other effects, this one takes its arity from the caller; f always rebuilds it
     * with 2.
     */
    public SaveBooksKindEffect(int arity, a2.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        SaveBooksKindEffect effect = new SaveBooksKindEffect(2, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveBooksKindEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        MutablePreferences settings = (MutablePreferences) this.result;
        // -1 is written together with "books" in the same r, so no earlier widget id stays stored
        // beside this mode.
        settings.set(OpdsCatalogParser.coverWidgetIdKey, new Integer(-1));
        Preferences.Key slotModeKey = OpdsCatalogParser.coverSlotModeKey;
        PatternFlags coverModes = CoverSlotMode.patternFlags;
        settings.set(slotModeKey, "books");
        return W1.o_2.a;
    }
}
