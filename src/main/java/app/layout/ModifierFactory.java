package app.layout;

/** RowScope.weight(1f) under a spelled-out holder (see r.Q_2.a). */
public abstract class ModifierFactory {
    public static Q.o_2 defaultModifier() { return r.Q_2.a(); }
}
