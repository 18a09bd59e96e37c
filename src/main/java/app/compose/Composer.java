/*
 * Adapts a runtime Composer to the method names these files call. sync() copies the parent's
 * values into public fields: one flag, and one hash shared by four fields. The remaining methods
 * are aliases, several names forwarding to the same parent member.
 */
package app.compose;

import E.p0_2;
import E.p_2;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * androidx.compose.runtime.ComposerImpl under the spelled-out name (see E.p_2), with the member
 * names these files use. inserting and the key-hash fields are refreshed after each call.
 */
public class Composer extends p_2 {
    public boolean inserting;
    public int compoundKeyHash;
    public int keyHash;
    public int compositeKeyHash;
    public int currentCompoundKeyHash;

    public Composer(androidx.compose.runtime.Composer real) { super(real); }

    @Override protected void sync() {
        // Runs the parent's sync before the copies below, so they read O_3 and P_3 only after it
        // has run.
        super.sync();
        inserting = O_3;
        // All four hash fields take the one value P_3, so right after a sync they hold the same
        // number.
        compoundKeyHash = keyHash = compositeKeyHash = currentCompoundKeyHash = P_3;
    }

    /**
     * Scopes are built as runtime.RecomposeScope, the type endRestartGroup narrows its result to.
     */
    @Override protected runtime.RecomposeScope scope(ScopeUpdateScope s) { return new runtime.RecomposeScope(s); }

    @Override public runtime.RecomposeScope endRestartGroup() { return (runtime.RecomposeScope) endRestart(); }
    /**
     * end, endGroup(boolean) and endReplaceableGroup all forward the node flag to p; the
     * no-argument endGroup passes false.
     */
    public final void end(boolean node) { p(node); }
    public final void endGroup() { p(false); }
    public final void endGroup(boolean node) { p(node); }
    public final boolean isSkipping() { return B(); }
    public final boolean skipping() { return B(); }
    public final boolean changedInt(int value) { return changed(value); }
    public final void updateRemembered(Object value) { e0(value); }
    /**
     * Eight aliases return the same m() map, whichever name a caller uses.
     */
    public final p0_2 currentCompositionLocalMap() { return m(); }
    public final p0_2 currentLocalMap() { return m(); }
    public final p0_2 currentLocals() { return m(); }
    public final p0_2 getCompositionLocals() { return m(); }
    public final p0_2 getCurrentLocalMap() { return m(); }
    public final p0_2 currentModifier() { return m(); }
    public final p0_2 currentCompositionLocalScope() { return m(); }
    public final p0_2 localMap() { return m(); }
    public final Object consume(E.Y0_2 local) { return k(local); }
    public final void reuseNode() { useNode(); }
    public final void startGroup(int key) { startReplaceableGroup(key); }
    public final void skipGroup() { skipToGroupEnd(); }
    public final void endReplaceableGroup(boolean node) { p(node); }
}
