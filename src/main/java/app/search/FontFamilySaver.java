/*
 * A no-argument callback whose four fields change role according to header. Header 0 opens an app:
 * prefs holds the AppInfo, and the other fields supply the layout and callbacks for
 * LauncherScreens.onItemSelected. Any other header stores fontFamily as the reader's font_family
 * preference, then calls ReaderComposables.handleTocSelection with the host and state.
 */
package app.search;

import app.catalog.AppInfo;
import app.launcher.LauncherScreens;
import app.reader.ReaderHost;
import app.reader.ReaderSettings;
import app.reader.compose.ReaderComposables;

import E.j0_2;

import W1.o_2;

import p0.J0_2;

public final class FontFamilySaver implements j2.a_2 {
    public final Object fontFamily;
    public final Object prefs;
    public final Object scope;
    public final Object fontState;

    public final int header;

    public FontFamilySaver(Object prefs, Object fontFamily, Object scope, Object fontState, int header) {
        this.header = header;
        this.prefs = prefs;
        this.fontFamily = fontFamily;
        this.scope = scope;
        this.fontState = fontState;
    }

    @Override
    public final Object c() {
        switch (header) {
            case 0:
                LauncherScreens.onItemSelected((J0_2) fontFamily, (j2.e_2) scope, (j2.a_2) fontState, (AppInfo) prefs);
                return o_2.a;

            default:
                String fontName = (String) fontFamily;
                ReaderSettings settings = (ReaderSettings) prefs;
                // apply() updates the in-memory preferences immediately and writes to storage in
                // the background.
                settings.preferences.edit().putString("font_family", fontName).apply();
                ReaderHost host = (ReaderHost) scope;
                ReaderComposables.handleTocSelection(host, (j0_2) fontState, null);
                return o_2.a;
        }
    }
}
