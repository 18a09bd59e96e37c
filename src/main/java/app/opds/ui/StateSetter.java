/*
 * Writes its argument into a shared state and returns Unit, with kind deciding how the argument is
 * treated. Kinds 1 and 2 store it without a cast, and kinds 0 and 3 to 11 cast it to String first.
 * Any other kind copies a J0.j_2 through its long field a into a new instance before storing it. o
 * simply forwards to invoke.
 */
package app.opds.ui;

// import app.catalog.Selection; (exists nowhere: kinds 1/2 store p0 unchecked)

import E.f0_2;

import kotlin.Unit;


public final class StateSetter implements j2.c_2 {
    public final int kind;
    public final f0_2 state;

    public StateSetter(f0_2 mutableValue, int n) {
        this.kind = n;
        this.state = mutableValue;
    }

    @Override
    public final Object o(Object p0) {
        return invoke(p0);
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 1:
            case 2: {
                Object selection = p0;
                this.state.setValue(selection);
                return Unit.INSTANCE;
            }
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                String text = (String) p0;
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            default: {
                long packed = ((J0.j_2) p0).a;
                J0.j_2 value = new J0.j_2(packed);
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
