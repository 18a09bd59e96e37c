package A;

// Stands for androidx.compose.foundation.text.selection.SelectionLayout (single selectable): b crossed, d the info; d() the cross status (1 crossed, 0 not).
public final class V_2 {
    public final boolean b;
    public final Object d;

    public V_2(boolean crossed, p_2 info) { this.b = crossed; this.d = info; }

    public final int d() { return b ? 1 : 0; }
}
