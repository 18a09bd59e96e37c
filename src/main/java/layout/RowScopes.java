package layout;

/** RowScopeInstance under a spelled-out holder: weighted() is Modifier.weight(1f) (r.Q_2.a). */
public abstract class RowScopes {
    public static Q.o_2 weighted() { return r.Q_2.a(); }
}
