/*
 * Holds one shared r_2 instance, created once with the argument 3 when the class loads.
 */
package app.locale;

import Q1.r_2;

public abstract class Constants {
    public static final r_2 spec = new r_2(3);
}
