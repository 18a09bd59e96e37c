/*
 * Holds the six values that a version tap needs and acts on them in invoke. The state read as the
 * known release is the same state passed in the result position of launchOnce, the position
 * SettingsScopeAction fills with its result state. The loading state is shared by both paths: it
 * goes directly to launchOnce, and it is wrapped with tag 9 for the install request.
 */
package app.settings;

import app.launcher.ui.LauncherComposables;
import app.opds.ui.StateSetter;
import app.update.Release;
import E.f0_2;

import android.content.Context;

/**
 * Reference to the version tap handler: checks for an update when none is known,
 * otherwise asks for install permission and installs the known release.
 */
public final class VersionTapFunction
        extends kotlin.jvm.internal.FunctionReferenceImpl
        implements kotlin.jvm.functions.Function0 {

    public final f0_2 versionState;

    public final z2.d_2 scope;

    public final f0_2 dialogState;

    public final f0_2 loadingState;

    public final Context context;

    public final f0_2 resultState;

    public VersionTapFunction(
            f0_2 versionState,
            z2.d_2 scope,
            f0_2 dialogState,
            f0_2 loadingState,
            Context context,
            f0_2 resultState) {
        // Arity 0 matches Function0, and the name and signature strings are stored as metadata for
        // the reference; invoke below does not use them.
        super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "onVersionTap",
                "SettingsScreen$onVersionTap(Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroid/content/Context;Landroidx/compose/runtime/MutableState;)V",
                0);
        this.versionState = versionState;
        this.scope = scope;
        this.dialogState = dialogState;
        this.loadingState = loadingState;
        this.context = context;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // A null release starts the check with true as the final flag, while a non-null release
        // goes straight to the permission request and install.
        Release readyRelease = (Release) this.versionState.getValue();
        if (readyRelease == null) {
            LauncherComposables.launchOnce(this.scope, this.dialogState, this.loadingState, this.versionState, true);
        } else {
            // The permission request receives resultState, and ServerFlow is built from the
            // context and the release that was just read.
            LauncherComposables.requestInstallPermission(
                    this.context, this.scope, this.resultState,
                    new StateSetter(this.loadingState, 9),
                    new ServerFlow(this.context, readyRelease, null));
        }
        return W1.Unit.INSTANCE;
    }
}
