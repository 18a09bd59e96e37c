package app.stdlib;

// kotlin.Unit under a spelled-out holder: INSTANCE.
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
