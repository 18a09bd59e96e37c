package lazy;

/** androidx.compose.foundation.lazy.LazyListScope under a spelled-out name (s.f_2 implements it): item(scope, content) is item(null, null, content). */
public interface ListScope extends androidx.compose.foundation.lazy.LazyListScope {
    static void item(ListScope scope, kotlin.jvm.functions.Function3 content) { scope.item(null, null, content); }
}
