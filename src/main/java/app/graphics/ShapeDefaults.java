package app.graphics;

/** The border's default shape (Modifier.border's shape argument left out) under a spelled-out holder: RectangleShape. */
public final class ShapeDefaults {
    public static final androidx.compose.ui.graphics.Shape defaultShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
}
