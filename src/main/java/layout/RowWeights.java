package layout;

/** RowScopeInstance's weight under a spelled-out holder: fillWeight() is Modifier.weight(1f) (see r.Q_2.a). */
public abstract class RowWeights {
    public static Q.o_2 fillWeight() { return r.Q_2.a(); }
}
