/*
 * Applies one fixed update to a single state holder each time c() runs, with the update chosen by
 * kind, and returns the Unit from W1.o_2.a. Most kinds store a constant: null, a Screen, a
 * Boolean, an empty string or TransferStep.NETWORK. Kind 16 flips a Boolean, kind 17 runs a stored
 * callback, and kinds 22 and 23 step a YearMonth back or forward. The stored value must have the
 * type that the kind reads, because those reads are cast.
 */
package app.opds.ui;

import app.home.Screen;

import E.f0_2;

import java.time.YearMonth;

import transfer.hotspot.TransferStep;

public final class StateResetAction implements j2.a_2 {
    /**
     * Kinds above 28, and negative kinds, take the default branch and store TRUE. Many kinds share
     * an effect; for example, 2, 4, 6 through 10 and 12 all store Screen.HOME.
     */
    public final int kind;
    public final f0_2 state;

    /**
     * The parameter order is state first, then kind.
     */
    public StateResetAction(f0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = W1.o_2.a;
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return unit;
            case 1:
                this.state.setValue(Screen.SETTINGS);
                return unit;
            case 2:
                this.state.setValue(Screen.HOME);
                return unit;
            case 3:
                this.state.setValue(Screen.OPDS_SERVERS);
                return unit;
            case 4:
                this.state.setValue(Screen.HOME);
                return unit;
            case 5:
                this.state.setValue(Screen.SETTINGS);
                return unit;
            case 6:
                this.state.setValue(Screen.HOME);
                return unit;
            case 7:
                this.state.setValue(Screen.HOME);
                return unit;
            case 8:
                this.state.setValue(Screen.HOME);
                return unit;
            case 9:
                this.state.setValue(Screen.HOME);
                return unit;
            case 10:
                this.state.setValue(Screen.HOME);
                return unit;
            case 11:
                this.state.setValue(null);
                return unit;
            case 12:
                this.state.setValue(Screen.HOME);
                return unit;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 14:
                this.state.setValue(Screen.DRAWER);
                return unit;
            case 15:
                this.state.setValue(Screen.SETTINGS);
                return unit;
            case 16:
                f0_2 flag = this.state;
                // The value must be a non-null Boolean, and it is replaced by its negation.
                flag.setValue(!((Boolean) flag.getValue()));
                return unit;
            case 17:
                // A null callback makes this branch do nothing. A stored callback is run but stays
                // in place afterwards.
                j2.a_2 action = (j2.a_2) this.state.getValue();
                if (action != null) {
                    action.c();
                }
                return unit;
            case 18:
                this.state.setValue(null);
                return unit;
            case 19:
                this.state.setValue("");
                return unit;
            case 20:
                this.state.setValue(null);
                return unit;
            case 21:
                this.state.setValue(null);
                return unit;
            case 22:
                f0_2 previousMonth = this.state;
                // There is no lower bound. Each call steps back one month, so January becomes
                // December of the year before.
                previousMonth.setValue(((YearMonth) previousMonth.getValue()).minusMonths(1L));
                return unit;
            case 23:
                f0_2 nextMonth = this.state;
                // Steps forward only while the stored month is earlier than YearMonth.now() from
                // the system clock. The value never advances past the current month, and a month
                // equal to the current one stays as it is.
                if (((YearMonth) nextMonth.getValue()).compareTo(YearMonth.now()) < 0) {
                    nextMonth.setValue(((YearMonth) nextMonth.getValue()).plusMonths(1L));
                }
                return unit;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                this.state.setValue(TransferStep.NETWORK);
                return unit;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return unit;
            default:
                this.state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
