package k2;

// kotlin.jvm.internal.Ref.IntRef with R8's name d for element
public final class q_2 {
    public int d;
}
