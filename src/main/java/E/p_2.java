/*
 * A Composer that forwards every call to a wrapped runtime composer and offers short-named
 * equivalents of many calls. Each forwarding call first goes through pre, which hands a pending
 * restart block to the runtime. Most calls that change composer state then go through sync or
 * post, which copy the compound key hash and the inserting flag into public fields. endRestart
 * keeps the scope returned by endRestartGroup as pending, so a block the caller sets on it
 * afterwards is passed on at the next call or by flush. restart wraps the composer the runtime
 * later passes into that block.
 */
package E;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.runtime.ComposerImpl under its R8 name: a Composer that hands every call on to
 * the runtime's composer, under both the real and the R8 member names. P_3 (compoundKeyHash) and
 * O_3 (inserting), fields in the R8 build, are refreshed after each call. A restart block set on
 * the u0_2 that t() returns is handed to the runtime at the next call or when the caller returns.
 * k (consume) hands a keyboard controller out as p0.l0_2.
 */
public class p_2 implements Composer {
    /**
     * Does all the composing work; this class keeps no group state of its own beyond the two
     * copied values and the pending scope.
     */
    public final Composer real;
    /**
     * Copy of the compound key hash as of the last sync. Calls that skip sync, such as apply or
     * sourceInformation, leave it as it was.
     */
    public int P_3;
    /**
     * Copy of the inserting flag, refreshed by the same calls that refresh P_3.
     */
    public boolean O_3;
    /**
     * Scope from the last endRestartGroup that returned non-null, kept until flush hands its block
     * on; it is null when nothing is waiting.
     */
    private u0_2 pending;

    /**
     * Syncing in the constructor fills P_3 and O_3 before any call is made.
     */
    public p_2(Composer real) { this.real = real; sync(); }

    /** The wrapper for a composer handed in by the runtime; one already wrapped stays as it is. */
    public static p_2 wrap(Object composer) { return composer instanceof p_2 ? (p_2) composer : new runtime.NodeComposer((Composer) composer); }

    /** A restart block that the runtime can call: it wraps the runtime's composer for the block. */
    public static Function2<Composer, Integer, Unit> restart(final Function2 block) {
        // The runtime calls this with its own composer. Wrapping that composer, running the block
        // and then flushing means a restart block set inside the block reaches the runtime before
        // this call returns. If c is already a p_2, wrap returns it as it is.
        return (c, changed) -> { p_2 w = wrap(c); block.invoke(w, changed); w.flush(); return Unit.INSTANCE; };
    }

    /** Hands a restart block set on the last u0_2 on to the runtime's scope. */
    public final void flush() {
        // Reads pending into a local so it can be cleared before anything else runs.
        u0_2 scope = pending;
        // pending is cleared before updateScope, so a later flush, including the one pre runs on
        // every call, cannot hand the same block on twice. A scope whose block is still null is
        // dropped. The block is passed through restart so that it receives a p_2.
        if (scope != null) { pending = null; Function2 block = scope.block(); if (block != null) scope.real.updateScope(restart(block)); }
    }

    /**
     * Reads both values live from real; every call that can open or close a group or node calls
     * this afterwards.
     */
    protected void sync() { P_3 = real.getCompoundKeyHash(); O_3 = real.getInserting(); }
    /** The scope object for endRestartGroup; its restart block is handed on at the next call. */
    protected u0_2 scope(ScopeUpdateScope s) { return new u0_2(s); }
    /**
     * pre flushes first, so a block still pending from an earlier group reaches the runtime before
     * this group closes. If endRestartGroup returns null, this returns null and pending stays
     * empty; otherwise the new scope becomes pending.
     */
    protected final u0_2 endRestart() { ScopeUpdateScope s = pre().endRestartGroup(); sync(); if (s == null) return null; pending = scope(s); return pending; }
    /**
     * Every forwarding call goes through here. This flush is what passes on a block set on t()'s
     * result after t() has returned.
     */
    protected final Composer pre() { flush(); return real; }
    /**
     * Refreshes the copied fields after a call that produces a value, then returns that value
     * unchanged.
     */
    protected final <T> T post(T result) { sync(); return result; }

    // R8 names of ComposerImpl
    public final p_2 W(int key) { pre().startRestartGroup(key); return post(this); }
    /**
     * Same as endRestartGroup, but typed as the u0_2 that callers set their restart block on.
     */
    public final u0_2 t() { return endRestart(); }
    public final void U(int key) { pre().startReplaceGroup(key); sync(); }
    public final void V(int key) { pre().startReplaceableGroup(key); sync(); }
    /**
     * true closes a node and false closes a replace group; this method never calls
     * endReplaceableGroup.
     */
    public final void p(boolean node) { if (node) pre().endNode(); else pre().endReplaceGroup(); sync(); }
    public final void Q(int key, int kind, Object objectKey, Object data) { pre().startMovableGroup(key, objectKey); sync(); }
    public final boolean B() { return pre().getSkipping(); }
    public final void P() { pre().skipToGroupEnd(); sync(); }
    public final boolean f(Object value) { return post(pre().changed(value)); }
    public final boolean h(Object value) { return post(pre().changedInstance(value)); }
    /**
     * The overloads select the runtime's primitive changed overloads, so int, long, float and
     * boolean values reach the matching runtime comparison.
     */
    public final boolean d(int value) { return post(pre().changed(value)); }
    public final boolean d(long value) { return post(pre().changed(value)); }
    public final boolean c(float value) { return post(pre().changed(value)); }
    public final boolean g(boolean value) { return post(pre().changed(value)); }
    public final Object K() { return post(pre().rememberedValue()); }
    public final void e0(Object value) { pre().updateRememberedValue(value); sync(); }
    /**
     * Accepts a Y0_2 or a B_2 and unwraps it to the runtime local; any other object is cast to
     * CompositionLocal as it is.
     */
    public final Object k(Object local) {
        Object value = post(pre().consume((CompositionLocal) (local instanceof Y0_2 ? ((Y0_2) local).real : local instanceof B_2 ? ((B_2) local).real : local)));
        // A software keyboard controller is wrapped in p0.l0_2 unless it already is one. Every
        // other value, null included, comes back as the runtime returned it.
        return value instanceof androidx.compose.ui.platform.SoftwareKeyboardController && !(value instanceof p0.l0_2) ? new p0.l0_2((androidx.compose.ui.platform.SoftwareKeyboardController) value) : value;
    }
    /**
     * Unlike getCurrentCompositionLocalMap, wraps the map in p0_2 so it can be passed under that
     * type.
     */
    public final p0_2 m() { return post(new p0_2(pre().getCurrentCompositionLocalMap())); }
    public final void Y() { pre().startReusableNode(); sync(); }
    public final void l(Function0 factory) { pre().createNode(factory); sync(); }
    public final void h0() { pre().useNode(); sync(); }

    // Composer
    @Override public Applier<?> getApplier() { return pre().getApplier(); }
    /**
     * The getters also go through pre, so even a read passes a pending restart block on. They do
     * not call sync.
     */
    @Override public boolean getInserting() { return pre().getInserting(); }
    @Override public boolean getSkipping() { return pre().getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return pre().getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return pre().getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return pre().getRecomposeScopeIdentity(); }
    /**
     * Reads the live value from real, which can differ from P_3 after a call that skipped sync.
     */
    @Override public int getCompoundKeyHash() { return pre().getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int key) { pre().startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { pre().endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { pre().startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { pre().endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { pre().startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { pre().endMovableGroup(); sync(); }
    @Override public void startDefaults() { pre().startDefaults(); sync(); }
    @Override public void endDefaults() { pre().endDefaults(); sync(); }
    /**
     * Returns this wrapper rather than the runtime's composer, so the caller keeps calling through
     * it and pending blocks keep being handed on.
     */
    @Override public Composer startRestartGroup(int key) { pre().startRestartGroup(key); return post(this); }
    /**
     * The scope returned is a u0_2, so a restart block set on it goes through pending instead of
     * straight to the runtime.
     */
    @Override public ScopeUpdateScope endRestartGroup() { return endRestart(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { pre().insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { pre().insertMovableContentReferences(references); sync(); }
    /**
     * Source information calls are forwarded without sync.
     */
    @Override public void sourceInformation(String info) { pre().sourceInformation(info); }
    @Override public void sourceInformationMarkerStart(int key, String info) { pre().sourceInformationMarkerStart(key, info); }
    @Override public void sourceInformationMarkerEnd() { pre().sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { pre().skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { pre().deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { pre().skipCurrentGroup(); sync(); }
    @Override public void startNode() { pre().startNode(); sync(); }
    @Override public void startReusableNode() { pre().startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { pre().createNode(factory); sync(); }
    @Override public void useNode() { pre().useNode(); sync(); }
    @Override public void endNode() { pre().endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { pre().startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { pre().endReusableGroup(); sync(); }
    @Override public void disableReusing() { pre().disableReusing(); }
    @Override public void enableReusing() { pre().enableReusing(); }
    @Override public int getCurrentMarker() { return pre().getCurrentMarker(); }
    @Override public void endToMarker(int marker) { pre().endToMarker(marker); sync(); }
    /**
     * Forwarded without sync; m_2.o and d_2.R call this straight after updateRememberedValue.
     */
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { pre().apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return pre().joinKey(left, right); }
    @Override public Object rememberedValue() { return post(pre().rememberedValue()); }
    @Override public void updateRememberedValue(Object value) { pre().updateRememberedValue(value); sync(); }
    @Override public boolean changed(Object value) { return post(pre().changed(value)); }
    @Override public boolean changed(boolean value) { return post(pre().changed(value)); }
    @Override public boolean changed(char value) { return post(pre().changed(value)); }
    @Override public boolean changed(byte value) { return post(pre().changed(value)); }
    @Override public boolean changed(short value) { return post(pre().changed(value)); }
    @Override public boolean changed(int value) { return post(pre().changed(value)); }
    @Override public boolean changed(float value) { return post(pre().changed(value)); }
    @Override public boolean changed(long value) { return post(pre().changed(value)); }
    @Override public boolean changed(double value) { return post(pre().changed(value)); }
    @Override public boolean changedInstance(Object value) { return post(pre().changedInstance(value)); }
    @Override public void recordUsed(RecomposeScope scope) { pre().recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { pre().recordSideEffect(effect); }
    /**
     * Unlike m, returns the runtime's map without wrapping it.
     */
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return pre().getCurrentCompositionLocalMap(); }
    /**
     * Unlike k, passes the local as given and does not wrap a keyboard controller.
     */
    @Override public <T> T consume(CompositionLocal<T> key) { return post(pre().consume(key)); }
    @Override public void startProviders(ProvidedValue<?>[] values) { pre().startProviders(values); sync(); }
    @Override public void endProviders() { pre().endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { pre().startProvider(value); sync(); }
    @Override public void endProvider() { pre().endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return pre().getCompositionData(); }
    @Override public void collectParameterInformation() { pre().collectParameterInformation(); }
    /**
     * Goes through post, so the copied fields are refreshed after the context is built.
     */
    @Override public CompositionContext buildContext() { return post(pre().buildContext()); }
    @Override public CoroutineContext getApplyCoroutineContext() { return pre().getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return pre().getComposition(); }
    @Override public void disableSourceInformation() { pre().disableSourceInformation(); }
}
