package D0;

// Stands for androidx.compose.ui.text.input.TextFieldValue: a is the text, b the selection range (x0.E_2).
public final class x_2 {
    public final x0.f_2 a;
    public final long b;

    public x_2(x0.f_2 text, long selection) { this.a = text; this.b = selection; }
}
