package widgets;

import app.home.HomeEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 giving a list element's lazy-list key. kind 7: a HomeEntry's key() ("menu:" plus the
 * menu id, or the app key).
 */
public final class KeyLambda extends Lambda implements Function1 {
    public final int kind;

    public KeyLambda(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((HomeEntry) obj).key();
    }
}
