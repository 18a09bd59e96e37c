/*
 * Function reference whose invoke sets the reader activity's panel: the receiver is cast to
 * ReaderActivity, the argument to app.reader.SettingsNode, and Unit is returned.
 */
package M0;

import com.garsavia.launcher.reader.ReaderActivity;

/** Function references merged by R8 (kind 5: ReaderActivity::openPanel, which the activity names setPanel). */
public final class o_2 extends k2.f_2 implements j2.c_2 {
    public final int kind;

    public o_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * A value of any other type fails the cast with ClassCastException.
     */
    @Override
    public Object o(Object value) {
        ((ReaderActivity) this.receiver).setPanel((app.reader.SettingsNode) value);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) { return o(value); }
}
