/*
 * Carries spacing, both rows and the per-cell content into the body of the grid's constraint box,
 * then draws both rows through HomeTiles.gridRows.
 */
package app.home;

import java.util.List;

import kotlin.jvm.functions.Function3;

/** The body of homeGridLayout's BoxWithConstraints: the two rows of entries (HomeTiles.gridRows), each drawn by content. */
public final class HomeGridLayoutContent implements Function3 {
    public final float spacing;
    public final List secondRow;
    public final List firstRow;
    public final M.a_2 content;

    public HomeGridLayoutContent(float spacing, List secondRow, List firstRow, M.a_2 content) {
        this.spacing = spacing;
        this.secondRow = secondRow;
        this.firstRow = firstRow;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        // The constructor takes secondRow first, but gridRows wants firstRow first, so the rows
        // are swapped back here. The scope and the incoming changed flags are ignored, and 0 is
        // passed.
        HomeTiles.gridRows(this.spacing, this.firstRow, this.secondRow, this.content, (E.p_2) composerObject, 0);
        return kotlin.Unit.INSTANCE;
    }
}
