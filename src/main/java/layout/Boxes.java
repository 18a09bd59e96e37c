/*
 * measurePolicy gets BoxKt's cached box policy and wraps it in r.P_2. box and Box both emit an
 * empty Box: they pass the modifier through Q.o_2.unwrap and forward composer and changed
 * unchanged.
 */
package layout;

/** BoxKt: measurePolicy is maybeCachedBoxMeasurePolicy, box/Box the empty Box under a spelled-out holder. */
public abstract class Boxes {
    public static r.P_2 measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) { return new r.P_2(androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)); }
    public static void box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) { androidx.compose.foundation.layout.BoxKt.Box(Q.o_2.unwrap(modifier), composer, changed); }
    public static void Box(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) { androidx.compose.foundation.layout.BoxKt.Box(Q.o_2.unwrap(modifier), composer, changed); }
}
