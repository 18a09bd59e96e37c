/*
 * Stores the value field of the captured LauncherIconStyle under launcherIconStyleKey. k builds a
 * copy through f that holds the preferences in result, and r on that copy casts them to
 * MutablePreferences and writes the key.
 */
package app.opds;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.catalog.LauncherIconStyle;

public final class SaveFeedEffect extends c2.i_2 implements j2.e_2 {
    public Object result;
    public final LauncherIconStyle feed;

    public SaveFeedEffect(LauncherIconStyle feed, a2.d_2 completion) {
        super(2, completion);
        this.feed = feed;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object result) {
        // The copy gets the same feed reference, so r stores whatever value the feed holds when r
        // runs.
        SaveFeedEffect effect = new SaveFeedEffect(this.feed, completion);
        effect.result = result;
        return effect;
    }

    @Override
    public final Object k(Object preferences, Object completion) {
        return ((SaveFeedEffect) this.f((a2.d_2) completion, preferences)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object outcome) {
        a.a_2.R(outcome);
        ((MutablePreferences) this.result).set(OpdsCatalogParser.launcherIconStyleKey, this.feed.value);
        return W1.o_2.a;
    }
}
