package c2;

import k2.u_2;

public abstract class i_2 extends c_2 implements k2.e_2 {

    /**
     * Set once by the constructor and returned unchanged by d().
     */
    public final int g;

    public i_2(int g, a2.d_2 parent) {
        super(parent);
        this.g = g;
    }


    @Override
    public final int d() {
        return this.g;
    }


    @Override
    public final String toString() {
        // Uses u_2.a only while d is null.
        return this.d == null ? u_2.a(this) : super.toString();
    }
}
