/*
 * Builds rounded-corner shapes from a radius given in dp.
 */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** androidx.compose.foundation.shape.RoundedCornerShapeKt under a spelled-out holder: roundedCorners(dp) is RoundedCornerShape(dp.dp). */
object RoundedShapes {
    /**
     * Uses the same radius for all four corners and makes a new shape on each call.
     */
    @JvmStatic fun roundedCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)
    /**
     * Identical to roundedCorners.
     */
    @JvmStatic fun rounded(radius: Float): Shape = roundedCorners(radius)
}
