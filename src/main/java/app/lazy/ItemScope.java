package app.lazy;

// androidx.compose.foundation.lazy.LazyItemScope under a spelled-out name (s.c_2, the wrapped item scope, implements it).
public interface ItemScope extends androidx.compose.foundation.lazy.LazyItemScope {
}
