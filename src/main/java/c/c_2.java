package c;

import kotlin.jvm.functions.Function0;

/** BackHandler's side effect: carries the latest enabled value into the registered callback. */
public final class c_2 implements Function0 {
    public final e_2 callback;
    public final boolean enabled;

    public c_2(e_2 callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        this.callback.setEnabled(this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
