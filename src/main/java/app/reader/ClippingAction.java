/*
 * Click action for one clipping, with kind choosing the behaviour. A kind of 0 opens the chapter
 * holding the clipping and reports null through onDone. Any other value deletes the clipping and
 * reports a new ChaptersNode(2). host must be a ReaderActivity and clipping a ClippingNode, or the
 * casts throw ClassCastException.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import java.util.List;

import org.json.JSONObject;

import app.opds.ui.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClippingAction implements Function0 {
    public final ReaderHost activity;
    public final SettingsNode clipping;
    public final int kind;
    public final Function1 onDone;

    public ClippingAction(ReaderHost activity, SettingsNode clipping, Function1 onDone, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.clipping = clipping;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        SettingsNode node = this.clipping;
        Function1 callback = this.onDone;
        ReaderHost host = this.activity;
        switch (kind) {
            case 0:
                ClippingNode clippingNode = (ClippingNode) node;
                ReaderActivity readerActivity = (ReaderActivity) host;
                readerActivity.getClass();
                JSONObject json = clippingNode.item;
                Intrinsics.checkNotNullParameter(json, "clipping");
                EpubBook epubBook = readerActivity.book;
                // With no book loaded or no resource path list, nothing opens and no toast
                // appears, but onDone is still called below.
                if (epubBook != null) {
                    List list = epubBook.resourcePaths;
                    if (list != null) {
                        // optInt returns 0 when the clipping has no "spine" value, so such a
                        // clipping is looked up as spine 0. indexOf gives -1 when no entry equals
                        // the boxed number.
                        int chapterIndex = list.indexOf(json.optInt("spine"));
                        if (chapterIndex < 0) {
                            readerActivity.showToast("This passage isn't in this copy of the book");
                        } else {
                            ReaderActivity.openChapter(readerActivity, chapterIndex, 0, false, null, null, null, new ActionCallback(readerActivity, 16, json), 126);
                        }
                    }
                }
                callback.invoke(null);
                break;
            default:
                JSONObject json2 = ((ClippingNode) node).item;
                ((ReaderActivity) host).deleteClipping(json2);
                // onDone runs only after deleteClipping returns, so the ChaptersNode it receives
                // is built once the deletion call has finished.
                ChaptersNode chaptersNode = new ChaptersNode(2);
                callback.invoke(chaptersNode);
                break;
        }
        return Unit.INSTANCE;
    }
}
