package W1;

// kotlin.NoWhenBranchMatchedException under its R8 name; the int is the unused default-arguments mask
public class d_2 extends kotlin.NoWhenBranchMatchedException {
    public d_2(int mask) { super(); }
}
