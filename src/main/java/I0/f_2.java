package I0;

// Stands for androidx.compose.ui.text.style.ResolvedTextDirection.
public enum f_2 {
    Ltr,
    Rtl
}
