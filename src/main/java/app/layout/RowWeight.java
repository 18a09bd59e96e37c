package app.layout;

/** RowScope's weight(1f) under a spelled-out holder (see r.Q_2.a). */
public abstract class RowWeight {
    public static Q.o_2 weighted() { return r.Q_2.a(); }
}
