package app.reader;

// A looked-up word together with its dictionary entry.

public final class LookupResult extends SettingsNode {
    public final String word;
    public final WordDefinition entry;

    public LookupResult(String word, WordDefinition entry) {
        super(word, null);
        this.word = word;
        this.entry = entry;
    }
}
