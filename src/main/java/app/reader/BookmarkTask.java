/*
 * Removes one saved entry for the reader shown by host, chosen by kind, and then passes
 * progress.g() + 1 to ReaderComposables.setPage. Kind 0 hands the bookmark JSON to deleteClipping.
 * Any other kind rewrites the stored bookmark list without it and refreshes the status bar. host
 * must be a ReaderActivity at run time, or either branch throws ClassCastException.
 */
package app.reader;

import E.j0_2;

import app.loader.PathUtils;
import app.reader.compose.ReaderComposables;

import com.garsavia.launcher.reader.ReaderActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookmarkTask implements Function0 {
    public final ReaderHost host;
    public final JSONObject bookmark;

    public final j0_2 progress;
    public final int kind;

    public BookmarkTask(final ReaderHost host, final JSONObject bookmark, final j0_2 progress, int kind) {
        this.kind = kind;
        this.host = host;
        this.bookmark = bookmark;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the clipping branch; every other value, negative ones included, takes the
        // bookmark branch.
        switch (kind) {
            case 0: {
                ((ReaderActivity) this.host).deleteClipping(this.bookmark);
                j0_2 progress = this.progress;
                ReaderComposables.setPage(progress, progress.g() + 1);
                return Unit.INSTANCE;
            }
            default: {
                ReaderActivity activity = (ReaderActivity) this.host;
                JSONObject bookmark = this.bookmark;
                Iterable bookmarks = activity.getBookmarks();
                ArrayList remaining = new ArrayList<>();
                for (Object item : bookmarks) {
                    JSONObject other = (JSONObject) item;
                    // An entry matches on chapter and offset alone, so every duplicate at that
                    // position is dropped. optInt yields 0 for a missing key, so entries without
                    // these keys match a bookmark at chapter 0, offset 0.
                    if (other.optInt("chapter") == bookmark.optInt("chapter")
                            && other.optInt("offset") == bookmark.optInt("offset")) {
                        continue;
                    }
                    remaining.add(item);
                }
                // The filtered list replaces the whole stored array under the key
                // PathUtils.join(bookId, ".bookmarks"). SharedPreferences.apply writes in the
                // background, so the status bar refresh runs without waiting for the disk.
                activity.getPreferences().edit().putString(PathUtils.join(activity.bookId, ".bookmarks"), new JSONArray(remaining).toString()).apply();
                activity.updateStatusBar();
                j0_2 progress = this.progress;
                ReaderComposables.setPage(progress, progress.g() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
