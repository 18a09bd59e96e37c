package A;

// Stands for androidx.compose.foundation.text.selection.BoundaryFunction: a is the packed range around offset.
public interface k_2 {
    long a(p_2 info, int offset);
}
