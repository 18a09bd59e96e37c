package W1;

// Holder of kotlin.Unit.INSTANCE under a spelled-out name.
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
