/*
 * Runs one launcher or reader operation picked by kind, taking its inputs from three untyped slots
 * cast per kind. Kind 0 opens an external reading state or a book path. Kinds 1 and 6 start a
 * SearchJob or an AppIconJob on the view model, then clear a state. Kind 2 starts another app's
 * activity with fallbacks, and kind 3 opens a book file in the chosen reader. Kinds 4 and 5 open
 * an OPDS link or the OPDS account screen, and kind 7 checks permissions before the hotspot step.
 * Any other kind marks the reader loaded and saves restored remote progress.
 */
package app.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.K_2;

import app.catalog.AppInfo;
import app.catalog.Book;
import app.catalog.ExternalReadingState;
import app.catalog.OpdsEntry;
import app.catalog.OpdsLink;
import app.catalog.OpdsServer;
import app.catalog.ui.ComposeHelpersKt;
import app.compose.MutableValue;
import app.coroutines.CoroutineLauncher;
import app.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.home2.AppIconJob;
import app.home2.HomeViewModel;
import app.home2.SearchJob;
import kotlin.jvm.internal.Intrinsics;
import app.launcher.LauncherScreens;
import app.launcher2.UiHelpers;
import app.loader.PathUtils;
import app.opds.CatalogSignInException;
import app.opds.LauncherSettings;
import app.opds.RemoteProgress;
import app.opds.SyncClient;
import androidx.activity.result.ActivityResultLauncher;
import core.ResultUtils;
import kotlin.Unit;
import app.ui2.BookUiKt;
import app.update.AndroidUtils;
import transfer.hotspot.TransferStep;

import com.garsavia.launcher.OpdsAccountActivity;
import com.garsavia.launcher.reader.ReaderActivity;

import java.io.File;
import java.util.ArrayList;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public LaunchAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Constructor for kind 1; it puts the book in third and the state in second, the reverse of
     * the parameter order.
     */
    public LaunchAction(HomeViewModel first, Book third, MutableValue second) {
        kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ExternalReadingState externalReadingState = (ExternalReadingState) first;
                HomeCallbacks host = (HomeCallbacks) second;
                // An external reading state takes priority. Without one, the book in third must be
                // non-null or checkNotNull throws.
                if (externalReadingState != null) {
                    host.onOpenExternalReading.invoke(externalReadingState);
                } else {
                    Function1 onOpenBook = host.onOpenBook;
                    Book book = (Book) third;
                    Intrinsics.checkNotNull(book);
                    onOpenBook.invoke(book.filePath);
                }
                return unit;
            }
            case 1: {
                Book book = (Book) third;
                HomeViewModel viewModel = (HomeViewModel) first;
                String path = book.filePath;
                Intrinsics.checkNotNullParameter(path, "path");
                // The job is passed to CoroutineLauncher without waiting for it, and the state is
                // set to null at once.
                CoroutineLauncher.launch(K_2.h(viewModel), null, 0, new SearchJob(viewModel, path, null), 3);
                ((MutableValue) second).setValue(null);
                return unit;
            }
            case 2: {
                Context context = (Context) first;
                Intrinsics.checkNotNullParameter(context, "context");
                String packageName = (String) second;
                Intrinsics.checkNotNullParameter(packageName, "packageName");
                String activityName = (String) third;
                Intrinsics.checkNotNullParameter(activityName, "activityName");
                // First tries an explicit MAIN/LAUNCHER intent for the given component. If that
                // throws, it falls back to the package's own launch intent, and if there is none
                // it shows a "Can't open app" toast.
                try {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setComponent(new ComponentName(packageName, activityName));
                    intent.setFlags(270532608);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    Intent intent2 = context.getPackageManager()
                            .getLaunchIntentForPackage(packageName);
                    if (intent2 != null) {
                        intent2.setFlags(268435456);
                        context.startActivity(intent2);
                    } else {
                        Toast.makeText(context, "Can't open app", 0).show();
                    }
                }
                return unit;
            }
            case 3: {
                // The reader package comes from the current launcher settings. Null means the book
                // opens in the built-in ReaderActivity, passing the path as "book_path".
                String readerPackage = ((LauncherSettings) ((MutableValue) third).getValue())
                        .defaultReaderPackage;
                Context context = (Context) first;
                Intrinsics.checkNotNullParameter(context, "context");
                String path = (String) second;
                Intrinsics.checkNotNullParameter(path, "filePath");
                File file = new File(path);
                // A missing file only shows a toast; no intent is started.
                if (!file.exists()) {
                    AndroidUtils.showToast(context, "File missing");
                } else if (readerPackage == null) {
                    context.startActivity(new Intent(context, ReaderActivity.class)
                            .putExtra("book_path", path).addFlags(268435456));
                } else {
                    Intent intent3 = AndroidUtils.createViewIntent(context, file);
                    // A copy is targeted at the reader package so the resolve check does not
                    // change intent3 before it is known that the package can handle it.
                    Intent intent4 = new Intent(intent3).setPackage(readerPackage);
                    Intrinsics.checkNotNullExpressionValue(intent4, "setPackage(...)");
                    boolean canInline = intent4.resolveActivity(context.getPackageManager()) != null;
                    if (canInline) {
                        intent3.setPackage(readerPackage);
                        Object outcome;
                        // A thrown error is turned into a failure result; if one is found, the
                        // file is opened through AndroidUtils.openFile. So both an unresolvable
                        // package and a failed start end in openFile.
                        try {
                            context.startActivity(intent3);
                            outcome = unit;
                        } catch (Throwable error) {
                            outcome = UiHelpers.createFailure(error);
                        }
                        Throwable failure = ResultUtils.exceptionOrNull(outcome);
                        if (failure != null) {
                            AndroidUtils.openFile(context, path);
                        }
                    } else {
                        AndroidUtils.openFile(context, path);
                    }
                }
                return unit;
            }
            case 4: {
                OpdsEntry entry = (OpdsEntry) first;
                Context context = (Context) second;
                try {
                    String selfHref = entry.selfHref;
                    // Uses the entry's selfHref, or href when selfHref is null. Any exception puts
                    // its message, which may be null, into the state in third.
                    if (selfHref == null)
                        selfHref = entry.href;
                    ComposeHelpersKt.openCatalogLink(context, selfHref);
                } catch (Exception ex) {
                    String message = ex.getMessage();
                    ((MutableValue) third).setValue(message);
                }
                return unit;
            }
            case 5: {
                // The server's id, name, URL and credentials, plus the sign-in resource, document
                // URL and response text, are sent as extras to OpdsAccountActivity. The activity
                // result launcher in first starts it.
                Intent intent5 = new Intent((Context) second, OpdsAccountActivity.class);
                CatalogSignInException signIn = (CatalogSignInException) third;
                Intent intent6 = intent5.putExtra("id", signIn.server.id);
                OpdsServer server = signIn.server;
                Intent intent7 = intent6.putExtra("name", server.name)
                        .putExtra("server", server.url).putExtra("username", server.username)
                        .putExtra("password", server.password)
                        .putExtra("resource", signIn.resource)
                        .putExtra("documentUrl", signIn.documentUrl)
                        .putExtra("document", signIn.response.toString());
                Intrinsics.checkNotNullExpressionValue(intent7, "putExtra(...)");
                ((ActivityResultLauncher) first).launch(intent7);
                return unit;
            }
            case 6: {
                String appKey = BookUiKt.appKey((AppInfo) second);
                HomeViewModel viewModel = (HomeViewModel) first;
                Intrinsics.checkNotNullParameter(appKey, "appKey");
                CoroutineLauncher.launch(K_2.h(viewModel), null, 0, new AppIconJob(viewModel, appKey, null, null), 3);
                ((MutableValue) third).setValue(null);
                return unit;
            }
            case 7: {
                String[] perms;
                Context context = (Context) second;
                // API level 33 and above asks for NEARBY_WIFI_DEVICES; older versions ask for
                // ACCESS_FINE_LOCATION. Either way exactly one permission is checked.
                if (Build.VERSION.SDK_INT >= 33) {
                    perms = new String[] {"android.permission.NEARBY_WIFI_DEVICES"};
                } else {
                    perms = new String[] {"android.permission.ACCESS_FINE_LOCATION"};
                }
                ArrayList result = new ArrayList();
                for (String perm : perms) {
                    // Any permission whose check result is non-zero is collected, so only the
                    // missing ones are requested.
                    if (LauncherScreens.checkPermissionCompat(context, perm) != 0)
                        result.add(perm);
                }
                String[] denied = (String[]) result.toArray(new String[0]);
                // With nothing missing, the state moves straight to TransferStep.HOTSPOT;
                // otherwise the launcher requests the missing permissions and the step stays
                // unchanged.
                if (denied.length == 0) {
                    TransferStep transferStep = TransferStep.HOTSPOT;
                    ((MutableValue) third).setValue(transferStep);
                } else {
                    ((ActivityResultLauncher) first).launch(denied);
                }
                return unit;
            }
            default: {
                // Marks the book loaded and refreshes the status bar before running the optional
                // callback. Saving below happens only when remote progress is given.
                ReaderActivity activity = (ReaderActivity) first;
                activity.bookLoaded = true;
                activity.updateStatusBar();
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) second;
                if (callback != null)
                    callback.invoke();
                RemoteProgress remote = (RemoteProgress) third;
                if (remote != null) {
                    long now = remote.timestamp;
                    // The remote timestamp, not the current time, goes into lastSavedAt and the
                    // ".at" key; for example, a remote timestamp T is stored as T in both.
                    activity.lastSavedAt = now;
                    android.content.SharedPreferences.Editor editor = activity.getPreferences().edit()
                            .putInt(PathUtils.concat(activity.bookId, ".chapter"),
                                    activity.chapterIndex)
                            .putInt(PathUtils.concat(activity.bookId, ".offset"),
                                    activity.getTopCharOffset());
                    String visibleKey = PathUtils.concat(activity.bookId, ".visible");
                    app.reader.TextPositionIndex locatorIndex = activity.locatorIndex;
                    // Without a locatorIndex, or when it returns null, the ".visible" key is
                    // stored as -1.
                    Integer toInt = locatorIndex != null
                            ? locatorIndex.positionOf(activity.getTopCharOffset())
                            : null;
                    // The page count saved is the length of lineStarts, and every key is prefixed
                    // with bookId. apply() writes in the background rather than waiting for the
                    // write to finish.
                    editor.putInt(visibleKey, toInt != null ? toInt : -1)
                            .putInt(PathUtils.concat(activity.bookId, ".pages"), activity.lineStarts.length)
                            .putBoolean(PathUtils.concat(activity.bookId, ".finished"), activity.finished)
                            .putLong(activity.bookId + ".at", now)
                            .apply();
                    Toast.makeText(activity, "Position Restored", 0).show();
                }
                return unit;
            }
        }
    }
}
