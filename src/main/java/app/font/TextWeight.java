package app.font;

// The e-ink text weights (typography.TextWeight) as the text.FontWeight that Widgets.label takes; PLAIN is Normal, HIGHLIGHT Bold.
public final class TextWeight {
    public static final text.FontWeight TITLE = text.FontWeight.SEMI_BOLD;
    public static final text.FontWeight LABEL = text.FontWeight.medium;
    public static final text.FontWeight PLAIN = text.FontWeight.normal;
    public static final text.FontWeight HIGHLIGHT = text.FontWeight.bold;
}
