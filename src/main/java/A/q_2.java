package A;

// Stands for androidx.compose.foundation.text.selection.Selection.AnchorInfo: a direction, b offset, c selectableId.
public final class q_2 {
    public final I0.f_2 a;
    public final int b;
    public final long c;

    public q_2(I0.f_2 direction, int offset, long selectableId) { this.a = direction; this.b = offset; this.c = selectableId; }
}
