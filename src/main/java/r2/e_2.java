package r2;

// kotlin.sequences.Sequence under its R8 name.
public interface e_2 extends kotlin.sequences.Sequence {
}
