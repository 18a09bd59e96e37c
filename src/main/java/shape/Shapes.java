package shape;

// androidx.compose.foundation.shape.RoundedCornerShapeKt under a spelled-out holder: rounded(dp) is RoundedCornerShape(dp.dp).
public final class Shapes {
    public static androidx.compose.ui.graphics.Shape rounded(float radius) { return shapes.RoundedShapes.roundedCorners(radius); }
}
