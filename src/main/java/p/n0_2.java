package p;

// androidx.compose.foundation.gestures.ScrollableState: the type s.v_2 (LazyListState) and app.ui2.t0_2 (ScrollState) are kept under
public interface n0_2 {
}
