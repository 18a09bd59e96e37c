/*
 * Suspend block that sets homeState to Screen.HOME when homeRequest is above zero and leaves it
 * unchanged for zero or negative values. f copies the block onto a new continuation with the same
 * request and state, and k calls f and then r, which does the work.
 */
package app.home;

public final class HomeNavigationSuspend extends c2.i_2 implements j2.e_2 {
    public final int homeRequest;
    public final E.f0_2 homeState;

    public HomeNavigationSuspend(int i, E.f0_2 mutableValue, a2.d_2 continuation) {
        super(2, continuation);
        this.homeRequest = i;
        this.homeState = mutableValue;
    }

    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new HomeNavigationSuspend(this.homeRequest, this.homeState, continuation);
    }

    public final Object k(Object obj, Object obj2) {
        return ((HomeNavigationSuspend) f((a2.d_2) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(W1.o_2.a);
    }

    public final Object r(Object obj) {
        a.a_2.R(obj);
        if (this.homeRequest > 0) {
            this.homeState.setValue(Screen.HOME);
        }
        return W1.o_2.a;
    }
}
