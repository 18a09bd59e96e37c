package layout;

/** androidx.compose.foundation.layout.RowScopeInstance under a spelled-out name: weighted() is Modifier.weight(1f) (see r.Q_2.a). */
public abstract class RowScope {
    public static final androidx.compose.foundation.layout.RowScope INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    public static Q.o_2 weighted() { return r.Q_2.a(); }
}
