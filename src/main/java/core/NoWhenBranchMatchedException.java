package core;

// kotlin.NoWhenBranchMatchedException under a spelled-out name; the int is the unused default-arguments mask
public class NoWhenBranchMatchedException extends W1.d_2 {
    public NoWhenBranchMatchedException(int mask) { super(mask); }
}
