package lazy;

// androidx.compose.foundation.lazy.LazyItemScope under a spelled-out name (s.c_2, the wrapper M.a_2 hands in, implements it)
public interface ItemScope extends androidx.compose.foundation.lazy.LazyItemScope {
}
