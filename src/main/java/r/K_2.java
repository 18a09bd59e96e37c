package r;

// androidx.compose.foundation.layout.PaddingValues
public interface K_2 extends androidx.compose.foundation.layout.PaddingValues {
}
