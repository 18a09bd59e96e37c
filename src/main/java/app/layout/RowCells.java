package app.layout;

/** RowScope's weight(1f) under a spelled-out holder: each cell of a row takes an equal share (see r.Q_2.a). */
public abstract class RowCells {
    public static Q.o_2 cellModifier() { return r.Q_2.a(); }
}
