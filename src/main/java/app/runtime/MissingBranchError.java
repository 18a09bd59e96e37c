package app.runtime;

// kotlin.NoWhenBranchMatchedException under another name; the int is the unused default-arguments mask
public class MissingBranchError extends W1.d_2 {
    public MissingBranchError(int mask) { super(mask); }
}
