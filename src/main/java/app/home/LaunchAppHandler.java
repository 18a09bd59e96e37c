/*
 * Runs a one-argument callback on a HomeViewModel chosen by kind. Kinds 0, 1 and any other value
 * start a coroutine job in the view model's scope and return at once without waiting for it. Kind
 * 2 opens an external reading app by trying its launch URI first, then its launcher shortcut, and
 * finally the package's own launch intent. If none of these can be started, it shows a short
 * toast.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.widget.Toast;
import app.launcher2.UiHelpers;
import app.coroutines.CoroutineLauncher;
import app.catalog.ExternalReadingState;
import app.catalog.OpdsServer;
import kotlin.Result.Failure;
import app.opds.KindleLibbyScanner;
import app.home2.AddHomeItemCoroutine;
import app.home2.HomeViewModel;
import app.home2.LoadAccountJob;
import app.home2.MoveItemCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Single-argument HomeViewModel callbacks selected by kind; kind 2 opens an external reading app. */
public final class LaunchAppHandler implements Function1 {
    public final int kind;
    public final HomeViewModel viewModel;

    public LaunchAppHandler(int kind, HomeViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects an OpdsServer and hands it to MoveItemCoroutine. Any other
                    // argument type fails the cast with ClassCastException.
                    OpdsServer server = (OpdsServer) p1;
                    Intrinsics.checkNotNullParameter(server, "it");
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new MoveItemCoroutine(viewModel, server, null), 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 passes the string to LoadAccountJob; the default branch below passes
                    // its string to AddHomeItemCoroutine instead.
                    String value = (String) p1;
                    Intrinsics.checkNotNullParameter(value, "it");
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new LoadAccountJob(viewModel, value, null), 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ExternalReadingState reading = (ExternalReadingState) p1;
                    Intrinsics.checkNotNullParameter(reading, "it");
                    // The URI and shortcut attempts use the scanner's context, while the fallback
                    // below uses the view model's context.
                    KindleLibbyScanner scanner = viewModel.viewModelScanner;
                    scanner.getClass();
                    Unit unit = Unit.INSTANCE;
                    String packageName = reading.packageName;
                    Context context = scanner.context;
                    String uri = reading.launchUri;
                    boolean failed;
                    boolean launched;
                    // A launch URI takes priority. The shortcut is tried only when launchUri is
                    // null, not when starting the URI fails.
                    if (uri != null) {
                        // setPackage limits the VIEW intent to the reading app's package, so the
                        // link resolves only within that app.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri)).setPackage(packageName)
                                .addFlags(268435456);
                        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
                        Object result;
                        // Any Throwable from startActivity, such as ActivityNotFoundException,
                        // becomes a Failure instead of propagating, and the launch then counts as
                        // not done.
                        try {
                            context.startActivity(intent);
                            result = unit;
                        } catch (Throwable error) {
                            result = UiHelpers.createFailure(error);
                        }
                        failed = result instanceof Failure;
                        launched = !failed;
                    } else {
                        String shortcutId = reading.shortcutId;
                        if (shortcutId == null) {
                            // With neither a URI nor a shortcut id, the code goes straight to the
                            // fallback.
                            launched = false;
                        } else {
                            Object result;
                            try {
                                LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
                                if (launcherApps != null) {
                                    // The shortcut is started for the current user's profile, with
                                    // null source bounds and options.
                                    launcherApps.startShortcut(packageName, shortcutId, null, null, android.os.Process.myUserHandle());
                                    result = unit;
                                } else {
                                    // If the LauncherApps service is unavailable, result stays
                                    // null, which is not a Failure, so the launch counts as done
                                    // and no fallback runs.
                                    result = null;
                                }
                            } catch (Throwable error) {
                                result = UiHelpers.createFailure(error);
                            }
                            failed = result instanceof Failure;
                            launched = !failed;
                        }
                    }
                    // Fall back to the app's launcher entry when the link or shortcut could not be started.
                    if (!launched) {
                        Context appContext = viewModel.getContext();
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // activity or is not installed; that case ends in the toast.
                        Intent launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (launchIntent != null) {
                            launchIntent.setFlags(268435456);
                            appContext.startActivity(launchIntent);
                        } else {
                            Toast.makeText(appContext, "App not found", 0).show();
                        }
                    }
                    return unit;
                }
            default:
                {
                    String value = (String) p1;
                    Intrinsics.checkNotNullParameter(value, "it");
                    // The coroutine kinds return Unit as soon as the job is launched, before
                    // AddHomeItemCoroutine or the other jobs finish.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new AddHomeItemCoroutine(viewModel, value, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
