package app.opds.ui;

import app.home.HomeCallbacks;
import app.home.HomeUiState;
import app.home.PinnedApp;

import app.catalog.AppInfo;
import app.catalog.ExternalReadingState;
import app.catalog.OpdsServer;
import app.catalog.LauncherIconStyle;

import app.home2.ApplyStyleCoroutine;
import app.home2.HomeViewModel;

import app.opds.SyncClient;

import app.reader.LookupResult;
import app.reader.ReaderAction;
import app.reader.ReaderSettings;
import app.reader.SettingsNode;
import app.reader.StatCard;

import E.f0_2;
import E.j0_2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.K_2;

import com.garsavia.launcher.SyncAccountActivity;
import com.garsavia.launcher.reader.ReaderActivity;

import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

/**
 * Each kind fixes what target and argument must be. A mismatched pair fails with
 * ClassCastException only when c() runs, not at construction.
 */
public final class ActionCallback implements j2.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionCallback(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object c() {
        // Anything thrown, including the IOException from ZipFile.getInputStream in kind 15,
        // leaves unchanged and unwrapped.
        try {
            kotlin.Unit unit = W1.o_2.a;
            Object target = this.target;
            Object argument = this.argument;
            switch (this.kind) {
                case 0:
                    ((j2.c_2) target).o((String) argument);
                    return unit;
                case 1:
                    ((j2.c_2) target).o(((AppInfo) argument).packageName);
                    return unit;
                case 2: {
                    AppInfo appInfo = (AppInfo) argument;
                    String packageName = appInfo.packageName;
                    String className = appInfo.activityName;
                    ((j2.e_2) target).k(packageName, className);
                    return unit;
                }
                case 3:
                    ((j2.c_2) target).o(((PinnedApp) argument).app);
                    return unit;
                case 4:
                    ((HomeCallbacks) target).onOpenExternalReading.invoke((ExternalReadingState) argument);
                    return unit;
                case 5: {
                    j0_2 pageState = (j0_2) argument;
                    // The next page is capped at p0 of the entries. For example, with the current
                    // page 3 and a cap of 3, the page stays 3.
                    int nextPage = pageState.g() + 1;
                    int lastPage = X1.o_2.p0(((HomeUiState) target).books);
                    if (nextPage > lastPage) {
                        nextPage = lastPage;
                    }
                    pageState.h(nextPage);
                    return unit;
                }
                case 6:
                    ((j2.c_2) target).o(((OpdsServer) argument).url);
                    return unit;
                case 7: {
                    f0_2 textState = (f0_2) argument;
                    // The first call clears a non-null value. Only when the value is already null
                    // is the target action run.
                    if (((String) textState.getValue()) == null) {
                        ((j2.a_2) target).c();
                    } else {
                        textState.setValue(null);
                    }
                    return unit;
                }
                case 8: {
                    f0_2 toggleState = (f0_2) argument;
                    // The value is flipped first and then read back, so the stored preference
                    // always matches the new state. apply() writes to disk asynchronously.
                    toggleState.setValue(!((Boolean) toggleState.getValue()));
                    boolean enabled = (Boolean) toggleState.getValue();
                    ((SyncClient) target).getPreferences().edit().putBoolean("sync_clippings", enabled).apply();
                    return unit;
                }
                case 9: {
                    HomeViewModel homeViewModel = (HomeViewModel) target;
                    LauncherIconStyle readingStyle = (LauncherIconStyle) argument;
                    k2.h_2.e(readingStyle, "style");
                    u2.x_2.q(K_2.h(homeViewModel), null, 0, new ApplyStyleCoroutine(homeViewModel, readingStyle, null), 3);
                    return unit;
                }
                case 10: {
                    // Both extras are set to true together for this entry into
                    // SyncAccountActivity.
                    Intent intent = new Intent((Context) argument, SyncAccountActivity.class).putExtra("onboarding", true).putExtra("reauthenticate", true);
                    k2.h_2.d(intent, "putExtra(...)");
                    ((c.i_2) target).V(intent);
                    return unit;
                }
                case 11:
                    // This advances with no upper cap, unlike kind 5. It does nothing while the
                    // flag is true.
                    if (!((Boolean) ((f0_2) target).getValue())) {
                        j0_2 pageState = (j0_2) argument;
                        pageState.h(pageState.g() + 1);
                    }
                    return unit;
                case 12: {
                    View view = (View) target;
                    // Only the presence of some parent is checked. argument is assumed to be that
                    // parent.
                    if (view.getParent() != null) {
                        ((ViewGroup) argument).removeView(view);
                    }
                    return unit;
                }
                case 15: {
                    // The returned stream is not closed here, so closing it falls to the caller.
                    InputStream inputStream = ((ZipFile) target).getInputStream((ZipEntry) argument);
                    k2.h_2.d(inputStream, "getInputStream(...)");
                    return inputStream;
                }
                case 16: {
                    int[] orientationValues = ReaderActivity.orientationValues;
                    ReaderActivity readerActivity = (ReaderActivity) target;
                    Object match = null;
                    Iterator iterator = readerActivity.getChapterHighlights().iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        // optString returns "" for a missing id, so an argument without an id
                        // matches the first highlight that also lacks one. Only the first match is
                        // used.
                        if (k2.h_2.a(((JSONObject) ((kotlin.Pair) candidate).getFirst()).optString("id"), ((JSONObject) argument).optString("id"))) {
                            match = candidate;
                            break;
                        }
                    }
                    kotlin.Pair highlight = (kotlin.Pair) match;
                    if (highlight != null) {
                        readerActivity.scrollToLine(((kotlin.ranges.IntRange) highlight.getSecond()).getFirst(), new ReaderAction(readerActivity, 6));
                    }
                    return unit;
                }
                case 17: {
                    ReaderActivity readerActivity = (ReaderActivity) target;
                    // A key absent from pendingMap means no scroll happens.
                    Number line = (Integer) readerActivity.pendingMap.get((String) argument);
                    if (line != null) {
                        readerActivity.scrollToLine(line.intValue(), new ReaderAction(readerActivity, 7));
                    }
                    return unit;
                }
                case 18:
                    // This kind returns the result of onCardSelected rather than unit.
                    return ((ReaderSettings) target).getSettingIndex((StatCard) argument);
                case 19:
                    ((j2.c_2) target).o(((SettingsNode) argument).parent);
                    return unit;
                case 20: {
                    Integer page = ((j0_2) argument).g();
                    ((j2.c_2) target).o(page);
                    return unit;
                }
                case 21:
                    ((ReaderActivity) target).lookUpSelection(((LookupResult) argument).word);
                    return unit;
                default:
                    ((j2.c_2) target).o((String) ((f0_2) argument).getValue());
                    return unit;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from ZipFile.getInputStream) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
