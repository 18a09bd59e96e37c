package core;

// kotlin.Unit under a spelled-out holder: INSTANCE.
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
