/*
 * Settings node for one clipping JSON object, titled from its "chapter" string or "Clipping",
 * placed under a new ChaptersNode on tab 2.
 */
package app.reader;

import org.json.JSONObject;

import s2.j_2;

public final class ClippingNode extends SettingsNode {
    public final JSONObject item;

    public ClippingNode(JSONObject item) {
        super(j_2.Z(item.optString("chapter")) ? "Clipping" : item.optString("chapter"), new ChaptersNode(2));
        this.item = item;
    }

}
