/*
 * d() is pinned to 2, and toString uses u_2.a(this) while the inherited field d is null.
 */
package c2;

import k2.u_2;

public abstract class h_2 extends g_2 implements k2.e_2 {

    public final int e = 2;

    public h_2(a2.d_2 parent) {
        super(parent);
    }


    @Override
    public final int d() {
        return this.e;
    }


    @Override
    public final String toString() {
        return this.d == null ? u_2.a(this) : super.toString();
    }
}
