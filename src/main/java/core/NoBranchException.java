package core;

// kotlin.NoWhenBranchMatchedException under a spelled-out name; the int is the unused default-arguments mask
public class NoBranchException extends NoWhenBranchMatchedException {
    public NoBranchException(int mask) { super(mask); }
}
