package app.reader;

/**
 * Closes the current replace group, opens the next one under key and returns its remembered value,
 * the three calls R8 folded into one between two remembered values.
 */
public final class P0_2 {
    public static Object b(int key, E.p_2 composer, boolean changed) {
        composer.p(changed);
        composer.U(key);
        return composer.K();
    }
}
