/*
 * Click action for a reader setting value, with kind choosing the behaviour. A kind of 0 stores
 * value as the "dictionary" preference. Any other value deletes the font named by value from the
 * fonts directory. Both branches finish by raising the shared counter by one through setPage, for
 * example from 4 to 5.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import java.io.File;
import java.util.Set;

import app.reader.compose.ReaderComposables;
import app.opds.FileNameFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderSettingAction implements Function0 {
    public final ReaderHost activity;
    public final int kind;
    /**
     * A counter read with g() and advanced through setPage after either action.
     */
    public final E.j0_2 state;
    public final String value;

    public ReaderSettingAction(ReaderHost activity, String value, E.j0_2 state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        E.j0_2 counter = this.state;
        String selected = this.value;
        ReaderHost host = this.activity;
        switch (this.kind) {
            case 0:
                ReaderActivity readerActivity = (ReaderActivity) host;
                readerActivity.getClass();
                Intrinsics.checkNotNullParameter(selected, "value");
                // SharedPreferences.apply writes asynchronously, so the counter bump below can run
                // before the value reaches disk.
                readerActivity.getPreferences().edit().putString("dictionary", selected).apply();
                ReaderComposables.setPage(counter, counter.g() + 1);
                break;
            default:
                ReaderActivity readerActivity2 = (ReaderActivity) host;
                readerActivity2.getClass();
                ReaderUtils utils = ReaderSettings.utils;
                File fontsDir = ReaderUtils.getFontsDir(readerActivity2);
                h2.j_2.W(new File(fontsDir, selected));
                // listFiles returns null when the fonts directory is missing or cannot be read,
                // and the deletion loop is then skipped.
                File[] fontFiles = fontsDir.listFiles(new FileNameFilter(1, selected));
                if (fontFiles != null) {
                    for (File file : fontFiles) {
                        file.delete();
                    }
                }
                // The deleted font was in use: fall back to the first built-in family
                if (Intrinsics.areEqual(readerActivity2.getSettings().getFontFamily(), selected)) {
                    ReaderSettings settings = readerActivity2.getSettings();
                    Set fontNames = ReaderSettings.fontResourceIds.keySet();
                    Intrinsics.checkNotNullExpressionValue(fontNames, "<get-keys>(...)");
                    String fallbackFont = (String) X1.n_2.B0((Iterable) fontNames);
                    settings.getClass();
                    Intrinsics.checkNotNullParameter(fallbackFont, "value");
                    // The fallback goes straight into settings.preferences under "font_family",
                    // and reloadChapter runs only after that edit has been applied.
                    settings.preferences.edit().putString("font_family", fallbackFont).apply();
                    readerActivity2.reloadChapter();
                }
                ReaderComposables.setPage(counter, counter.g() + 1);
                break;
        }
        return unit;
    }
}
