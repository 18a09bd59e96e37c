/*
 * Maps one tap to one launcher setting change or network action, with kind chosen by the caller.
 * Every toggle reads the current value from the state, inverts it, and launches a coroutine in the
 * view model's scope with the new value. The coroutine class names do not match the fields they
 * are paired with, so this switch is the only record of which coroutine handles which setting.
 * Kinds 5 and 6 read a Boolean state instead of the settings object and act only when that Boolean
 * is false.
 */
package app.settings;

import app.home2.HomeViewModel;
import app.home2.SetAutoOpenSingleResultCoroutine;
import app.home2.SetDisconnectedJob;
import app.home2.SetDoubleTapRefreshCoroutine;
import app.home2.SetHiddenCoroutine;
import app.home2.SetMutedCoroutine;
import app.home2.SetPinnedCoroutine;
import app.home2.SetStarredCoroutine;
import app.home2.SetVisibleCoroutine;
import app.opds.LauncherSettings;
import E.f0_2;

import androidx.lifecycle.ViewModelKt;

import W1.Unit;

/**
 * Toggles one launcher setting, or starts a network action, depending on kind.
 */
public final class ToggleActionHandler implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 7 have their own cases, and every other value toggles showLauncherDate.
     */
    public final int kind;
    public final HomeViewModel item;
    /**
     * Holds LauncherSettings for every kind except 5 and 6, which expect a Boolean; pairing the
     * wrong state with a kind makes the getValue cast throw.
     */
    public final f0_2 state;

    public ToggleActionHandler(HomeViewModel item, f0_2 state, int kind) {
        super();
        this.kind = kind;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // For example, when showLauncherClock is true, nextValue is false and is passed to
                // SetVisibleCoroutine.
                boolean nextValue = !((LauncherSettings)this.state.getValue()).showLauncherClock;
                HomeViewModel item = this.item;
                u2.x_2.q(ViewModelKt.getViewModelScope(item), null, 0, new SetVisibleCoroutine(item, nextValue, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                // The battery flag goes to SetHiddenCoroutine, the wifi flag below it to
                // SetStarredCoroutine, and showKeyboardAutomatically to SetPinnedCoroutine.
                boolean nextValue = !((LauncherSettings)this.state.getValue()).showLauncherBattery;
                HomeViewModel item = this.item;
                u2.x_2.q(ViewModelKt.getViewModelScope(item), null, 0, new SetHiddenCoroutine(item, nextValue, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean nextValue = !((LauncherSettings)this.state.getValue()).showLauncherWifi;
                HomeViewModel item = this.item;
                u2.x_2.q(ViewModelKt.getViewModelScope(item), null, 0, new SetStarredCoroutine(item, nextValue, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean nextValue = !((LauncherSettings)this.state.getValue()).showKeyboardAutomatically;
                HomeViewModel item = this.item;
                u2.x_2.q(ViewModelKt.getViewModelScope(item), null, 0, new SetPinnedCoroutine(item, nextValue, null), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean nextValue = !((LauncherSettings)this.state.getValue()).autoOpenSingleResult;
                HomeViewModel item = this.item;
                u2.x_2.q(ViewModelKt.getViewModelScope(item), null, 0, new SetAutoOpenSingleResultCoroutine(item, nextValue, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                // checkNetwork is called only while the Boolean is false; a true value makes the
                // tap do nothing.
                if (!((Boolean)this.state.getValue()).booleanValue()) {
                    this.item.checkNetwork();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Runs under the same false-only rule as kind 5, and SetDisconnectedJob receives
                // no value argument.
                if (!((Boolean)this.state.getValue()).booleanValue()) {
                    HomeViewModel item = this.item;
                    u2.x_2.q(ViewModelKt.getViewModelScope(item), null, 0, new SetDisconnectedJob(item, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // doubleTapRefresh is the only toggle whose coroutine name matches the field it
                // inverts.
                boolean nextValue = !((LauncherSettings)this.state.getValue()).doubleTapRefresh;
                HomeViewModel item = this.item;
                u2.x_2.q(ViewModelKt.getViewModelScope(item), null, 0, new SetDoubleTapRefreshCoroutine(item, nextValue, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Kind 8 and any unexpected kind end up here and invert showLauncherDate through
                // SetMutedCoroutine.
                boolean nextValue = !((LauncherSettings)this.state.getValue()).showLauncherDate;
                HomeViewModel item = this.item;
                u2.x_2.q(ViewModelKt.getViewModelScope(item), null, 0, new SetMutedCoroutine(item, nextValue, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
