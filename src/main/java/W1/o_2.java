package W1;

// kotlin.Unit
public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
