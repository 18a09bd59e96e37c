package app.lazy;

// androidx.compose.foundation.lazy.LazyListScope under a spelled-out name (s.f_2, the wrapped list scope, implements it); the static item is item(content) with no key or content type.
public interface LazyListScope extends androidx.compose.foundation.lazy.LazyListScope {
    static void item(LazyListScope scope, kotlin.jvm.functions.Function3 content) { scope.item(null, null, content); }
}
