/*
 * Packs many unrelated two-argument callbacks into one class. The constructor stores a case number
 * and one captured object, and k(a, b) switches on that number to cast the arguments and the
 * captured object to the types that case needs. The cases range from snapshot-change listeners
 * that scan a set of changed objects, through a save hook that checks encoded items and a
 * lock-free merge of pending change sets, to geometry, composition and coroutine-context folding
 * steps. The case number never changes after construction, so each instance runs only one branch,
 * and any number above 11 falls to the last branch.
 */
package app.compose;

import android.graphics.RectF;

import app.launcher.LauncherScreens;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class CombinedLambda extends k2.i_2 implements j2.e_2 {
    /**
     * Selects the branch that k runs; the second constructor always sets 2.
     */
    public final int caseId;
    /**
     * The single object each branch casts to its own type; a type that does not fit the chosen
     * case fails with ClassCastException inside k.
     */
    public final Object captured;

    public CombinedLambda(int caseId, Object captured) {
        super(2);
        this.caseId = caseId;
        this.captured = captured;
    }

    /**
     * Wraps an encoder for case 2, which calls it and then checks and copies the list it returns.
     */
    public CombinedLambda(j2.e_2 original) {
        super(2);
        caseId = 2;
        // The argument must also be a k2.i_2, or this cast fails.
        captured = (k2.i_2) original;
    }

    @Override
    public final Object k(Object a, Object b) {
        Object result = null;
        int i = 0;
        switch (caseId) {
            case 0: {
                Set changed = (Set) a;
                O.i_2 applier = (O.i_2) b;

                E.C0_2 runner = (E.C0_2) captured;
                // Collecting into runner.g and calling runner.t() both happen while holding
                // runner.b, so other users of that lock see them together.
                synchronized (runner.b) {
                    // Changes are recorded only when runner.r is at Idle or a later state; below
                    // that the set is ignored and result stays null.
                    if ((((E.v0_2) runner.r.getValue()).compareTo(E.v0_2.Idle) >= 0)) {
                        j.B_2 invalidated = runner.g;
                        // A G.f_2 exposes its backing hash set, which is scanned directly instead
                        // of through an iterator.
                        if (changed instanceof G.f_2) {
                            j.B_2 iSet = ((G.f_2) changed).d;
                            Object[] objs = iSet.b;
                            long[] states = iSet.a;
                            int last = states.length - 2;
                            if (last >= 0) {
                                // Walks the occupied slots of the hash set, eight control bytes per word.
                                for (int i2 = 0; i2 <= last; i2++) {
                                    long state = states[i2];
                                    if (((~state << 7) & state & -9187201950435737472L) != -9187201950435737472L) {
                                        // Scans 8 slots for every word except the last. For i2 <
                                        // last, ~(i2 - last) is non-negative and the shift yields
                                        // 0, so j = 8. At i2 == last it is ~0 = -1, the shift
                                        // yields 1, and j = 7.
                                        int j = 8 - ((~(i2 - last)) >>> 31);
                                        for (int k = 0; k < j; k++) {
                                            // A low byte below 128 marks a slot that holds an
                                            // element; shifting by 8 after each slot brings the
                                            // next slot's byte down.
                                            if ((state & 255L) < 128L) {
                                                Object obj = objs[(i2 << 3) + k];
                                                // Objects that are not O.E_2 are always recorded;
                                                // O.E_2 objects are recorded only when e(1) is true.
                                                if (!(obj instanceof O.E_2)
                                                        || ((O.E_2) obj).e(1)) {
                                                    invalidated.a(obj);
                                                }
                                            }
                                            state >>= 8;
                                        }
                                        // Only the last word is partial, so the scan ends there.
                                        if (j != 8) {
                                            break;
                                        }
                                    }
                                    if (i2 == last) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            Iterator it = ((Iterable) changed).iterator();
                            while (it.hasNext()) {
                                Object obj = it.next();
                                if ((obj instanceof O.E_2 ? (O.E_2) obj : null) == null
                                        || ((O.E_2) obj).e(1)) {
                                    invalidated.a(obj);
                                }
                            }
                        }
                        result = runner.t();
                    }
                }

                // The value from runner.t() is acted on after the lock is released, so cont.q does
                // not run inside runner.b.
                if (result != null) {
                    W1.o_2 unit = W1.o_2.a;
                    u2.f_2 cont = (u2.f_2) result;
                    cont.q(unit);
                }

                return W1.o_2.a;
            }
            case 1: {
                Set changed = (Set) a;
                O.i_2 applier = (O.i_2) b;

                // Uses the same slot scan as case 0, but stops at the first qualifying object and
                // reports the whole set once through m.
                if (changed instanceof G.f_2) {
                    j.B_2 iSet = ((G.f_2) changed).d;
                    Object[] objs = iSet.b;
                    long[] states = iSet.a;
                    int last = states.length - 2;
                    if (last >= 0) {
                        for (int i2 = 0; i2 <= last; i2++) {
                            long state = states[i2];
                            if (((~state << 7) & state & -9187201950435737472L) != -9187201950435737472L) {
                                int j = 8 - ((~(i2 - last)) >>> 31);
                                for (int k = 0; k < j; k++) {
                                    if ((state & 255L) < 128L) {
                                        Object obj = objs[(i2 << 3) + k];
                                        // Here O.E_2 objects qualify through e(4) instead of e(1).
                                        if (!(obj instanceof O.E_2)
                                                || ((O.E_2) obj).e(4)) {
                                            ((w2.b_2) captured).m(changed);
                                            return W1.o_2.a;
                                        }
                                    }
                                    state >>= 8;
                                }
                                if (j != 8) {
                                    break;
                                }
                            }
                            if (i2 == last) {
                                break;
                            }
                        }
                    }
                } else {
                    Iterable iterable = (Iterable) changed;
                    // An empty collection returns without iterating; other iterables are walked
                    // until the first match.
                    if (iterable instanceof Collection
                            && ((Collection) iterable).isEmpty()) {
                        return W1.o_2.a;
                    }
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object obj = it.next();
                        if ((obj instanceof O.E_2 ? (O.E_2) obj : null) == null
                                || ((O.E_2) obj).e(4)) {
                            ((w2.b_2) captured).m(changed);
                            break;
                        }
                    }
                }

                return W1.o_2.a;
            }
            case 2: {
                N.b_2 state = (N.b_2) a;
                j2.e_2 encoder = (j2.e_2) captured;
                Object value = b;

                // Each non-null item the encoder returns must pass state.e when that check is set,
                // or saving fails with IllegalArgumentException; null items are not checked, and a
                // missing check lets every item through.
                List encoded = (List) encoder.k(state, value);
                int size = encoded.size();
                while (i < size) {
                    Object obj = encoded.get(i);
                    if (obj != null) {
                        N.j_2 validator = state.e;
                        if (validator != null && !validator.b(obj)) {
                            throw new IllegalArgumentException("item can't be saved");
                        }
                    }

                    i++;
                }

                // An empty list yields null rather than an empty copy. Otherwise the caller gets a
                // fresh ArrayList, for example an encoded [x, y] comes back as a new list [x, y].
                if (!encoded.isEmpty()) {
                    result = new ArrayList(encoded);
                }

                return result;
            }
            case 3: {
                Set values = (Set) a;
                O.i_2 applier = (O.i_2) b;
                while (true) {
                    O.z_2 mutator = (O.z_2) captured;
                    AtomicReference current = mutator.b;
                    Object current2 = current.get();
                    Collection next;
                    // Merges the new values into the pending value without locking: null becomes
                    // values itself, a Set is combined with values through q0, and a List gets
                    // values appended through M0.
                    if (current2 == null) {
                        next = (Collection) values;
                    } else if (current2 instanceof Set) {
                        next = X1.o_2.q0(new Set[]{
                                (Set) current2,
                                values
                        });
                    } else {
                        // Any other pending type ends in the failure below.
                        if (!(current2 instanceof List)) {
                            break;
                        }

                        next = X1.n_2.M0((Collection) current2, g0.c_2.Y(values));
                    }

                    // Retries the compare-and-set while the reference still holds current2; once
                    // another thread has changed it, the outer loop recomputes next from the new
                    // value.
                    do {
                        if (current.compareAndSet(current2, next)) {

                            // A follow-up A.K_2 is handed to the listener in mutator.a only when
                            // O.z_2.a(mutator) is true, so a successful merge does not always
                            // schedule one.
                            if (O.z_2.a(mutator)) {
                                A.K_2 runner = new A.K_2(10, mutator);
                                j2.c_2 listener = (j2.c_2) mutator.a;
                                listener.o(runner);
                            }

                            return W1.o_2.a;
                        }
                    } while (current.get() == current2);
                }

                // Reached only when the pending value is neither null, a Set nor a List.
                E.d_2.x("Unexpected notification");
                throw null;
            }
            case 4: {
                Q.o_2 self = (Q.o_2) a;
                Q.o_2 element = (Q.m_2) b;

                // A Q.j_2 element is replaced by the modifier its factory builds with the captured
                // composer, passed through Q.a_2.c. All other elements are chained onto self
                // unchanged.
                if (element instanceof Q.j_2) {
                    j2.f_2 factory = ((Q.j_2) element).c;
                    k2.v_2.d(3, factory);
                    E.p_2 composer = (E.p_2) captured;
                    Q.o_2 lambdaModifier = (Q.o_2) factory.h(Q.l_2.a, composer, 0);
                    element = Q.a_2.c(composer, lambdaModifier);
                }

                return self.d(element);
            }
            case 5: {
                X.p_2 box = (X.p_2) a;
                a0.c_2 constraints = (a0.c_2) b;
                o0.a0_2 node = (o0.a0_2) captured;

                // When node.o.E() is true, the measure step runs under the owner's snapshot
                // observer and F is cleared; otherwise nothing runs and F is set to true.
                if (node.o.E()) {
                    p0.v_2 owner = (p0.v_2) o0.G_2.a(node.o);
                    o0.i0_2 observer = owner.getSnapshotObserver();
                    X.H_2 guide = o0.a0_2.H;
                    n.p_2 apply = new n.p_2(node, box, constraints, 2);
                    observer.a(node, o0.e_2.h, apply);
                    node.F = false;
                } else {
                    node.F = true;
                }

                return W1.o_2.a;
            }
            case 6: {
                i0.s_2 item = (i0.s_2) a;
                float target = ((Number) b).floatValue();

                // Calls item.a() before storing target into holder.d.
                item.a();
                k2.p_2 holder = (k2.p_2) captured;
                holder.d = target;

                return W1.o_2.a;
            }
            case 7: {
                float low = ((Number) a).floatValue();
                float high = ((Number) b).floatValue();

                p.m0_2 swipeState = (p.m0_2) captured;
                // Starts p.k0_2 with both bounds through u2.x_2.q on the scope from l0(), then
                // returns true at once without waiting for it.
                u2.x_2.q(swipeState.l0(), null, 0, new p.k0_2(swipeState, low, high, null), 3);
                return true;
            }
            case 8: {
                Number mask = (Number) b;
                E.p_2 composer = (E.p_2) a;

                int i5 = mask.intValue();
                // When the low two bits of mask equal 2 and composer.B() is true, the content is
                // skipped through composer.P(); otherwise it is emitted with a zero mask.
                if ((i5 & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    p0.a_2 content = (p0.a_2) captured;
                    content.a(composer, 0);
                }

                return W1.o_2.a;
            }
            case 9: {
                J0.j_2 box = (J0.j_2) a;
                J0.k_2 measure = (J0.k_2) b;
                Q.e_2 transform = (Q.e_2) captured;

                // Takes the upper 32 bits of box.a as the second argument to transform.a, then
                // packs its result with 0 into one long for J0.h_2.
                long mask = LauncherScreens.packIntPair(transform.a(0, (int) (box.a >> 32), measure), 0);
                return new J0.h_2(mask);
            }
            case 10: {
                i0.s_2 item = (i0.s_2) a;
                long value = ((W.c_2) b).a;

                w.f0_2 holder = (w.f0_2) captured;
                holder.d(value);
                return W1.o_2.a;
            }
            case 11: {
                RectF a2 = (RectF) a;
                RectF b2 = (RectF) b;

                W.d_2 bounds = X.F_2.x(a2);
                W.d_2 other = X.F_2.x(b2);

                A.s_2 mode = (A.s_2) captured;
                // Mode 11 compares the rectangles through bounds.f; any other mode uses the center
                // test below.
                switch (mode.d) {
                    case 11: {
                        return bounds.f(other);
                    }

                    default: {
                        // Whether the center of the first rectangle lies inside the second.
                        long point = bounds.a();
                        // The left and top edges count as inside while the right and bottom edges
                        // do not, so a center lying exactly on other.c is outside.
                        return W.c_2.d(point) >= other.a && W.c_2.d(point) < other.c
                                && W.c_2.e(point) >= other.b && W.c_2.e(point) < other.d;
                    }
                }
            }

            default: {
                int acc = ((Number) a).intValue();
                a2.g_2 element = (a2.g_2) b;

                // Folds over context elements, adding one to acc for each element that matches the
                // collector's own context in collector.h.
                a2.h_2 key = element.getKey();
                y2.t_2 collector = (y2.t_2) captured;

                a2.g_2 childContext = collector.h.d(key);
                if (key == u2.t_2.e) {
                    u2.U_2 expected = (u2.U_2) childContext;
                    // Climbs parents from the emitting element, stopping at expected or at the
                    // first parent that is not a z2.q_2; a walk that runs out leaves result null.
                    for (u2.U_2 current = (u2.U_2) element; current != null; current = current.getParent()) {
                        if (current == expected || !(current instanceof z2.q_2)) {
                            result = current;
                            break;
                        }
                    }

                    // Any stopping point other than expected means the emission came from a
                    // different parent chain, so the fold fails.
                    if (result != expected) {
                        String message = "Flow invariant is violated:\n"
                                + "\t\tEmission from another coroutine is detected.\n"
                                + "\t\tChild of "
                                + result
                                + ", expected child of "
                                + expected
                                + ".\n"
                                + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n"
                                + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'";
                        throw new IllegalStateException(message.toString());
                    }

                    // When both are null the check passes and acc is unchanged.
                    return expected != null ? acc + 1 : acc;
                }

                // For other keys a mismatch returns Integer.MIN_VALUE instead of a count; for
                // example, acc 2 becomes Integer.MIN_VALUE on a mismatch, while a match gives 3.
                return element != childContext ? Integer.MIN_VALUE : acc + 1;
            }
        }
    }
}
