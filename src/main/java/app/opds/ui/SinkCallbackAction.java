/*
 * Defers delivering a NavTarget to a one-argument sink. Kind 0 passes the item itself, and any
 * other kind passes the string "menu:" followed by the item's id, so id 7 gives "menu:7".
 */
package app.opds.ui;

import app.func.Action0;
import app.func.Action1;
import app.lang.Unit;
import app.catalog.NavTarget;

public final class SinkCallbackAction implements Action0 {
    public final int kind;
    public final Action1 sink;
    public final NavTarget item;

    public SinkCallbackAction(Action1 sink, NavTarget item, int i) {
        this.kind = i;
        this.sink = sink;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sink.invoke(this.item);
                return Unit.INSTANCE;
            default:
                String str = "menu:" + this.item.id;
                this.sink.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
