package app.reader;

public final class ChaptersNode extends SettingsNode {
    public final int kind;

    public ChaptersNode(int kind) {
        // Always titled "Chapters" with no parent. kind is stored as given.
        super("Chapters", (SettingsNode)null);
        this.kind = kind;
    }
}
