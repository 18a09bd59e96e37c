package W1;

// Stands for kotlin.Unit (its instance).
public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
