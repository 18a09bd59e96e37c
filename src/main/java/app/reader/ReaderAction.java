package app.reader;

import android.view.GestureDetector;

import app.opds.SyncClient;
import com.garsavia.launcher.reader.ReaderActivity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reader activity's actions and lazy values, one function object chosen by kind: 0 the reader
 * preferences, 1 the settings panel, 2 the footnotes panel, 3 toggles the bookmark, 4 the settings,
 * 5 the sync client, 6 and 7 close the panel after a jump, 8 the clippings store, 9 the gesture detector, 10 closes the reader, 11 the
 * font panel, 12 the chapters panel.
 */
public final class ReaderAction implements Function0 {
    public final ReaderActivity activity;
    public final int kind;

    public ReaderAction(ReaderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ReaderActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return activity.getSharedPreferences("reader", 0);
            case 1:
                activity.setPanel(SettingsCategory.READER_SETTINGS);
                return Unit.INSTANCE;
            case 2:
                activity.setPanel(SettingsCategory.FOOTNOTES);
                return Unit.INSTANCE;
            case 3: {
                // Removes the bookmark on this page, or adds one at the page's first character with
                // the page's opening words and the book percentage that the bookmark list shows.
                JSONObject here = activity.findBookmarkHere();
                ArrayList kept = new ArrayList();
                for (JSONObject bookmark : activity.getBookmarks()) {
                    if (here == null || bookmark.optInt("chapter") != here.optInt("chapter") || bookmark.optInt("offset") != here.optInt("offset")) {
                        kept.add(bookmark);
                    }
                }
                if (here == null && activity.bookLoaded) {
                    int offset = activity.getTopCharOffset();
                    CharSequence text = activity.textView.getText();
                    String opening = text.subSequence(offset, Math.min(text.length(), offset + 120)).toString().replaceAll("\\s+", " ").trim();
                    try {
                        kept.add(new JSONObject().put("chapter", activity.chapterIndex).put("offset", offset).put("text", opening).put("percent", (int) (activity.getProgress() * 100)));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
                activity.getPreferences().edit().putString(activity.bookId + ".bookmarks", new JSONArray(kept).toString()).apply();
                activity.updateBookmarkButton();
                activity.updateStatusBar();
                return Unit.INSTANCE;
            }
            case 4: {
                ReaderSettings settings = new ReaderSettings(activity.getPreferences());
                settings.host = activity;
                return settings;
            }
            case 5:
                return new SyncClient(activity.getApplicationContext());
            case 6:
            case 7:
                // After the jump to a highlight (ActionCallback 16) or a footnote target (17): the panel closes.
                activity.setPanel(null);
                return Unit.INSTANCE;
            case 8:
                try {
                    // One store per book, keyed by the canonical book path the activity sets on load.
                    return new ClippingStore(new File(activity.getFilesDir(), "clippings"), activity.bookId);
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            case 9:
                return new GestureDetector(activity, new ReaderGestureListener(activity));
            case 10:
                activity.finish();
                return Unit.INSTANCE;
            case 11:
                activity.setPanel(SettingsCategory.FONT);
                return Unit.INSTANCE;
            default:
                activity.setPanel(new ChaptersNode(0));
                return Unit.INSTANCE;
        }
    }
}
