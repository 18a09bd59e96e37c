/*
 * Calls ReaderComposables.ButtonRow again with the stored arguments; enabled, content and
 * defaultBits are passed through unchanged.
 */
package app.home2;

import app.reader.compose.ReaderComposables;

public final class LauncherContentWrapper implements j2.e_2 {
    public final M.a_2 content;
    public final int changedBits;
    public final boolean enabled;
    public final int defaultBits;

    public LauncherContentWrapper(boolean enabled, M.a_2 content, int changedBits, int defaultBits) {
        this.enabled = enabled;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        E.p_2 composer = (E.p_2) obj;
        // changedBits is ORed with 1 before E.d_2.U, so bit 0 is always set; for example, 4
        // becomes 5.
        ReaderComposables.ButtonRow(this.enabled, this.content, composer, E.d_2.U(this.changedBits | 1), this.defaultBits);
        return W1.o_2.a;
    }
}
