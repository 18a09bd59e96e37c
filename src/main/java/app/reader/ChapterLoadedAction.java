package app.reader;

import android.content.SharedPreferences;
import android.widget.Toast;
import app.opds.RemoteProgress;
import com.garsavia.launcher.reader.ReaderActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of a chapter load (PageLayoutUpdater): the same steps as LaunchAction's default branch,
 * which is not in the build yet (app/home/LaunchAction.java). Marks the book loaded, refreshes the
 * status bar, runs the caller's callback, and when a remote position was applied stores it under
 * the book id with the remote timestamp.
 */
public final class ChapterLoadedAction implements Function0<Unit> {
    private final ReaderActivity activity;
    private final Function0<?> callback;
    private final RemoteProgress remote;

    public ChapterLoadedAction(ReaderActivity activity, Function0<?> callback, RemoteProgress remote) {
        this.activity = activity;
        this.callback = callback;
        this.remote = remote;
    }

    @Override
    public Unit invoke() {
        activity.bookLoaded = true;
        activity.updateStatusBar();
        if (callback != null)
            callback.invoke();
        if (remote != null) {
            long now = remote.timestamp;
            activity.lastSavedAt = now;
            TextPositionIndex index = activity.locatorIndex;
            Integer visible = index != null ? index.positionOf(activity.getTopCharOffset()) : null;
            SharedPreferences.Editor editor = activity.getPreferences().edit()
                    .putInt(activity.bookId + ".chapter", activity.chapterIndex)
                    .putInt(activity.bookId + ".offset", activity.getTopCharOffset())
                    .putInt(activity.bookId + ".visible", visible != null ? visible : -1)
                    .putInt(activity.bookId + ".pages", activity.lineStarts.length)
                    .putBoolean(activity.bookId + ".finished", activity.finished)
                    .putLong(activity.bookId + ".at", now);
            editor.apply();
            Toast.makeText(activity, "Position Restored", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
