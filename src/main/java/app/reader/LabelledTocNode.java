/*
 * Settings node that keeps, besides its title and parent, a list of labels and one a_2 and one c_2
 * object, stored unchanged.
 */
package app.reader;

import java.util.List;

import j2.a_2;
import j2.c_2;
import k2.h_2;

public final class LabelledTocNode extends SettingsNode {
    public final List labels;
    public final a_2 factory;
    public final c_2 transform;

    public LabelledTocNode(String title, List labels, SettingsNode parent, a_2 factory, c_2 transform) {
        super(title, parent);
        h_2.e(title, "title");
        h_2.e(labels, "labels");
        this.labels = labels;
        this.factory = factory;
        this.transform = transform;
    }
}
