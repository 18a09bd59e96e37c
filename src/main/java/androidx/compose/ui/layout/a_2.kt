// androidx.compose.ui.layout.OnRemeasuredModifierKt under its R8 holder: c is onSizeChanged; the
// callback gets the size as J0.j_2 (packed width and height), as the app's lambdas cast it.
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun c(modifier: Modifier, onSizeChanged: kotlin.jvm.functions.Function1<Any?, Any?>): Q.o_2 =
        Q.o_2.wrap(Q.o_2.unwrap(modifier).onSizeChanged { onSizeChanged.invoke(J0.j_2((it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL))) })
}
