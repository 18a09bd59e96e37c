package stdlib;

/** kotlin.NoWhenBranchMatchedException under a spelled-out name (the int argument is unused). */
public final class NoBranchMatched extends kotlin.NoWhenBranchMatchedException {
    public NoBranchMatched(int unused) { super(); }
}
