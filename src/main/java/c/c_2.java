package c;

/** BackHandler's side effect: carries the latest enabled value into the registered callback. */
public final class c_2 implements j2.a_2 {
    public final e_2 callback;
    public final boolean enabled;

    public c_2(e_2 callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public Object c() {
        this.callback.setEnabled(this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
