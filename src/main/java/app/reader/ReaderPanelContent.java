/*
 * Reader screen content with two modes. Mode 0 opens a group keyed by the node, caches a bound
 * reference to ReaderActivity.openPanel, and draws ReaderScreen with it. Any other mode builds a
 * fresh mode-0 instance and passes it, wrapped by M.f_2.b, into ButtonRow.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import app.reader.compose.ReaderComposables;

/** Reader screen content: mode 0 draws the reader screen, any other mode wraps mode 0 in a ButtonRow. */
public final class ReaderPanelContent implements j2.e_2 {
    public final int mode;
    public final SettingsNode state;
    public final ReaderActivity activity;

    public ReaderPanelContent(SettingsNode state, ReaderActivity activity, int mode) {
        this.mode = mode;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Object k(Object composer, Object obj) {
        switch (mode) {
            case 0:
                E.p_2 composer2 = (E.p_2) composer;
                // When the flag bits masked with 3 equal 2 and B() returns true, only P() runs.
                if ((((Number) obj).intValue() & 3) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    SettingsNode state = this.state;
                    // The group opened here with state as its key is closed by p(false) at 421,
                    // after ReaderScreen.
                    composer2.Q(1628626289, 0, state, null);
                    composer2.U(1628628239);
                    ReaderActivity activity = this.activity;
                    boolean h = composer2.h(activity);
                    Object cached = composer2.K();
                    // The openPanel reference is rebuilt only when h reports a new activity or
                    // nothing is cached.
                    if (h || cached == E.l_2.a) {
                        cached = new M0.o_2(1, activity, ReaderActivity.class, "openPanel",
                                "openPanel(Lcom/garsavia/launcher/reader/ReaderPanel;)V", 0, 5);
                        composer2.e0(cached);
                    }
                    k2.f_2 openPanel = (k2.f_2) cached;
                    composer2.p(false);
                    ReaderComposables.ReaderScreen(activity, state, (j2.c_2) openPanel, composer2, 0);
                    composer2.p(false);
                }
                return W1.o_2.a;
            default:
                E.p_2 composer3 = (E.p_2) composer;
                if ((((Number) obj).intValue() & 3) == 2 && composer3.B()) {
                    composer3.P();
                } else {
                    // A new mode-0 instance is created on each call, and the fixed key 354739117
                    // is passed with it to M.f_2.b.
                    ReaderComposables.ButtonRow(false, M.f_2.b(354739117,
                            new ReaderPanelContent(this.state, this.activity, 0), composer3), composer3, 54, 0);
                }
                return W1.o_2.a;
        }
    }
}
