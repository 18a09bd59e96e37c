/*
 * A settings node with a description text, always placed under the footnotes category.
 */
package app.reader;

public final class ValuedSettingsNode extends SettingsNode {
    public final String description;

    public ValuedSettingsNode(String str, String str2) {
        super(str, SettingsCategory.FOOTNOTES);
        this.description = str2;
    }
}
