package app.reader;

import android.widget.LinearLayout;
import com.garsavia.launcher.reader.ReaderActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The reader's header buttons (UiAction kind 8, whose class is not in the build yet): Footnotes
 * and Bookmark Page, kept on the activity so other activity code can reach them.
 */
public final class ReaderHeaderButtons implements Function1<LinearLayout, Unit> {
    private final ReaderActivity activity;

    public ReaderHeaderButtons(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(LinearLayout layout) {
        activity.footnotesButton = ReaderActivity.addHeaderIcon(2130968615, layout, activity, new ReaderAction(activity, 2), "Footnotes");
        activity.bookmarkButton = ReaderActivity.addHeaderIcon(2130968591, layout, activity, new ReaderAction(activity, 3), "Bookmark Page");
        return Unit.INSTANCE;
    }
}
