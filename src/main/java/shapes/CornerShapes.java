package shapes;

// androidx.compose.foundation.shape.RoundedCornerShapeKt under a spelled-out holder: rounded(dp) is RoundedCornerShape(dp.dp).
public final class CornerShapes {
    public static CornerShape rounded(float radius) { return new CornerShape(RoundedShapes.roundedCorners(radius)); }
}
