package app.layout;

/** RowScope modifiers under a spelled-out holder: fillRest is Modifier.weight(1f) (see r.Q_2.a). */
public abstract class RowItems {
    public static Q.o_2 fillRest() { return r.Q_2.a(); }
}
