package app.opds.ui;

import app.catalog.AppInfo;
import app.catalog.NavTarget;
import app.ui2.BookUiKt;

/** The key of a search result row: kind 5 a menu target's key, kind 6 an app's "package/activity" key. */
public final class ItemKeyLambda implements j2.c_2 {
    public final int kind;

    public ItemKeyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object o(Object item) {
        switch (this.kind) {
            case 5:
                return ((NavTarget) item).key;
            default:
                return BookUiKt.appKey((AppInfo) item);
        }
    }
}
