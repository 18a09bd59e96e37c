/*
 * Defers handing a fixed string to a one-argument sink until the action is invoked. Every kind
 * forwards the same text, so kind does not change what invoke does. The constructor takes (kind,
 * text, sink).
 */
package app.opds.ui;

import app.func.Action0;
import app.func.Action1;
import app.lang.Unit;

public final class TextCallbackAction implements Action0 {
    public final int kind;
    public final Action1 sink;
    public final String text;

    public TextCallbackAction(int i, String str, Action1 sink) {
        this.kind = i;
        this.sink = sink;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sink.invoke(this.text);
                return Unit.INSTANCE;
            default:
                this.sink.invoke(this.text);
                return Unit.INSTANCE;
        }
    }
}
