package app.reader;

public final class ChaptersNode extends SettingsNode {
    public final int kind;

    public ChaptersNode(int kind) {
        // Always titled "Chapters" with no parent. kind is stored as given.
        super("Chapters", (SettingsNode)null);
        this.kind = kind;
    }

    // The contents panel's open tab (0 chapters, 1 bookmarks, 2 clippings).
    public int getSelectedTab() { return kind; }
}
