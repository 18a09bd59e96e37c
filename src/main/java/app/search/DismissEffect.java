/*
 * A coroutine body that, depending on a launcher setting, asks the controller and the focus
 * requester to act. k builds a fresh copy bound to the given continuation through f and runs that
 * copy's body r with a unit argument, so each launch uses its own instance. The body finishes in
 * one pass and returns unit.
 */
package app.search;

import V.p_2;

import app.opds.LauncherSettings;

import W1.o_2;

import p0.J0_2;
import p0.l0_2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissEffect extends c2.i_2 implements j2.e_2 {
    public final p_2 controller;
    public final LauncherSettings sections;
    public final J0_2 focusRequester;

    public DismissEffect(LauncherSettings sections, p_2 controller, J0_2 focusRequester, a2.d_2 continuation) {
        super(2, continuation);
        this.sections = sections;
        this.controller = controller;
        this.focusRequester = focusRequester;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        p_2 controller = this.controller;
        J0_2 focusRequester = this.focusRequester;
        DismissEffect entry = new DismissEffect(this.sections, controller, focusRequester, continuation);
        return entry;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((DismissEffect) f((a2.d_2) obj2, coroutineScope)).r(o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        // a.a_2.R is applied to the incoming result before any work is done.
        a.a_2.R(obj);
        // With showKeyboardAutomatically off nothing happens. When it is on, controller.b() runs
        // first, and the focus requester is asked only when it is non-null.
        if (this.sections.showKeyboardAutomatically) {
            this.controller.b();
            J0_2 focusRequester = this.focusRequester;
            if (focusRequester != null) {
                ((l0_2) focusRequester).b();
            }
        }
        return o_2.a;
    }
}
