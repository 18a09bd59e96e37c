package layout;

/** androidx.compose.foundation.layout.RowScopeInstance's weight under a spelled-out holder: weighted() is Modifier.weight(1f) (see r.Q_2.a). */
public abstract class RowModifiers {
    public static Q.o_2 weighted() { return r.Q_2.a(); }
}
