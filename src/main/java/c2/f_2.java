/*
 * Holds one shared r_2 built at class load, and a settable b.
 */
package c2;

import Q1.r_2;

public abstract class f_2 {

    public static final r_2 a;
    public static r_2 b;

    static {
        a = new r_2(null, null, null, 9);
    }
}
