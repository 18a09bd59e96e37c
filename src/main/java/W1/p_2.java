package W1;

// Stands for kotlin.SynchronizedLazyImpl, around the library's lazy (H2.g_2.S makes it).
public final class p_2 implements e_2 {
    public final kotlin.Lazy real;

    public p_2(kotlin.Lazy real) { this.real = real; }

    @Override public Object getValue() { return real.getValue(); }
    @Override public boolean isInitialized() { return real.isInitialized(); }
}
