/*
 * Runs the update check as a coroutine body. f copies the captured scope and the three states into
 * a fresh instance bound to a new completion. invoke builds that instance and runs r with Unit,
 * and r passes the result through a.a_2.R before calling launchOnce. It passes false as the final
 * argument, whereas VersionTapFunction passes true on a user tap.
 */
package app.settings;

import app.launcher.ui.LauncherComposables;
import E.f0_2;
import W1.Unit;

/**
 * Coroutine body that starts the update check without a user-initiated tap.
 */
public final class SettingsScopeAction
        extends c2.i_2
        implements kotlin.jvm.functions.Function2 {

    public final z2.d_2 $scope;
    public final f0_2 $confirmState;
    public final f0_2 $loadingState;
    public final f0_2 $resultState;

    public SettingsScopeAction(z2.d_2 scope, f0_2 confirmState, f0_2 loadingState, f0_2 resultState, a2.d_2 completion) {
        super(2, completion);
        this.$scope = scope;
        this.$confirmState = confirmState;
        this.$loadingState = loadingState;
        this.$resultState = resultState;
    }

    @Override
    public final a2.d_2 f(a2.d_2 completion, Object value) {
        // The incoming value is ignored; only the completion differs between the copy and this
        // instance.
        return new SettingsScopeAction(this.$scope, this.$confirmState, this.$loadingState, this.$resultState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // invoke never runs r on the receiver itself; it always runs it on a fresh copy made by f.
        SettingsScopeAction action = (SettingsScopeAction) f((a2.d_2) completion, coroutineScope);
        kotlin.Unit result = Unit.INSTANCE;
        action.r(result);
        return result;
    }

    @Override
    public final Object r(Object result) {
        a.a_2.R(result);
        LauncherComposables.launchOnce(this.$scope, this.$confirmState, this.$loadingState, this.$resultState, false);
        return Unit.INSTANCE;
    }
}
