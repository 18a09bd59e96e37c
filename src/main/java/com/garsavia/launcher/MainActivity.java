/*
 * Hosts the home screen: it builds the Compose content, sends the user to onboarding screens until
 * both preference flags are set, and drives HomeViewModel through the lifecycle. Four
 * activity-result launchers are created, each with a WidgetResultCallback tagged 0 to 3. The
 * onboarding launcher is made in the constructor and the other three in onCreate. Two state
 * holders on the activity change over time: intentCount on each new intent, and homeRoleHeld on
 * each resume. onPause cancels the view model's media job, and onResume restarts loading,
 * watching, timers and sync.
 */
package com.garsavia.launcher;

import app.home.ComposeContentLambda;

import E.Z_2;
import E.d_2;
import E.j0_2;
import E.l0_2;

import H2.g_2;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.home2.HomeViewModel;
import app.home2.LauncherActionProvider;
import app.home2.SyncHistoryCoroutine;
import app.home2.WidgetResultCallback;

import kotlin.Result.Failure;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.K_2;

import b.l_2;
import b.m_2;

import c.f_2;

import e.h_2;

import f.a_2;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.Job;
import u2.x_2;

import java.util.concurrent.CancellationException;

public final class MainActivity extends l_2 {

    public static final int DEFAULT_TAB;
    public final h_2 onboardingLauncher;
    public boolean statusBarLight;

    public final j0_2 intentCount;
    public boolean onboardingLaunched;
    public final kotlin.Lazy appWidgetHost;
    public final l0_2 homeRoleHeld;

    public h_2 roleLauncher;
    public h_2 widgetPickLauncher;
    public h_2 widgetConfigureLauncher;

    public int pendingWidgetId;

    public MainActivity() {

        // Starts at 0. onNewIntent raises it by one per intent, so repeated identical intents
        // still change the value.
        this.intentCount = d_2.J(0);
        // Starts as TRUE, and only onResume replaces it with the answer from RoleManager.
        this.homeRoleHeld = d_2.K(Boolean.TRUE, Z_2.i);

        a_2 contract = new a_2(2);
        WidgetResultCallback publisher = new WidgetResultCallback(this, 0);
        // Unlike the three launchers in onCreate, this one exists from construction, and onResume
        // uses it to start onboarding.
        this.onboardingLauncher = j(publisher, contract);
        this.appWidgetHost = g_2.T(new LauncherActionProvider(this, 0));


        // Starts at -1 before any widget request.
        this.pendingWidgetId = -1;
    }

    public final void updateSystemBars() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // 2 selects the swipe-to-reveal transient behavior, so bars hidden below can be pulled
        // back temporarily.
        controller.setSystemBarsBehavior(2);
        if (this.statusBarLight) {
            controller.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars());
        }
    }

    public final HomeViewModel getHomeViewModel() {
        Object result;
        // Any throwable from creating the provider or the model goes through a.a_2.C, and a
        // Failure result becomes null, so every caller must null-check the model.
        try {
            result = (HomeViewModel) new androidx.lifecycle.ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras()).get(HomeViewModel.class);
        } catch (Throwable error) {
            result = a.a_2.C(error);
        }
        return (HomeViewModel) (result instanceof Failure ? null : result);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each launcher gets its own callback index, 1 to 3, so results from the role, widget-pick
        // and widget-configure requests stay separate.
        a_2 contract = new a_2(2);
        WidgetResultCallback publisher = new WidgetResultCallback(this, 1);
        this.roleLauncher = this.j(publisher, contract);
        contract = new a_2(2);
        publisher = new WidgetResultCallback(this, 2);
        this.widgetPickLauncher = this.j(publisher, contract);
        contract = new a_2(2);
        publisher = new WidgetResultCallback(this, 3);
        this.widgetConfigureLauncher = this.j(publisher, contract);
        m_2.a(this);
        ComposeContentLambda content = new ComposeContentLambda(3, this);
        M.a_2 composable = new M.a_2(-1660903321, content, true);
        ViewGroup.LayoutParams layoutParams = f_2.a;

        // If the content frame's first child is already a p0.j0_2, only its content is swapped.
        // Otherwise a new view is built and installed.
        ViewGroup contentRoot = (ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content);
        View child = contentRoot.getChildAt(0);

        p0.j0_2 composeView = (child instanceof p0.j0_2) ? (p0.j0_2) child : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
        } else {
            p0.j0_2 newComposeView = new p0.j0_2(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(composable);
            View v = this.getWindow().getDecorView();
            // Before setContentView, this activity fills any of the three decor-view owner lookups
            // that are still empty. The two set as tags use fixed resource ids.
            if (K_2.d(v) == null) {
                K_2.i(v, this);
            }

            if (K_2.e(v) == null) {
                v.setTag(2131099734, this);
            }

            if (ViewTreeSavedStateRegistryOwner.get(v) == null) {
                v.setTag(2131099733, this);
            }
            this.setContentView(newComposeView, f_2.a);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        k2.h_2.e(intent, "intent");
        super.onNewIntent(intent);
        j0_2 count = this.intentCount;
        count.h(count.g() + 1);
    }

    @Override
    public final void onPause() {
        HomeViewModel vm = this.getHomeViewModel();
        if (vm != null) {
            Job mediaJob = vm.getMediaJob();
            if (mediaJob != null) {
                // Cancelled with no cause, and before super.onPause, whenever a model and a job
                // exist.
                mediaJob.cancel((CancellationException) null);
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Class onboardingClass = null;
        // Mode 0 keeps the file private. Missing flags read as false, so a fresh install starts at
        // the permission screen.
        SharedPreferences prefs = this.getSharedPreferences("onboarding", 0);

        // Checked in order: permissions first, then account sync, so at most one onboarding screen
        // is chosen per resume.
        if (!prefs.getBoolean("permissions_complete", false)) {
            onboardingClass = PermissionSetupActivity.class;
        }
        else if (!prefs.getBoolean("complete", false)) {
            onboardingClass = SyncAccountActivity.class;
        }

        if (onboardingClass != null) {
            // The flag stops a relaunch on every resume while onboarding is incomplete. For
            // example, a resume launches the screen, and returning without completing it starts
            // nothing new. The flag is cleared only once both preferences are true.
            if (!this.onboardingLaunched) {
                this.onboardingLaunched = true;
                Intent intent = (new Intent(this, onboardingClass)).putExtra("onboarding", true);
                k2.h_2.d(intent, "putExtra(...)");
                this.onboardingLauncher.V(intent);
            }
        } else {
            this.onboardingLaunched = false;
            HomeViewModel vm = this.getHomeViewModel();
            if (vm != null) {
                // The permission is re-queried on every resume, so a grant or revoke made in
                // system settings reaches storagePermissionState.
                boolean hasPermission = vm.hasStoragePermission();
                MutableStateFlow permissionState = vm.storagePermissionState;
                permissionState.setValue(Boolean.valueOf(hasPermission));
                // Books load only with permission and an empty category list, so a resume does not
                // reload categories already held.
                if (hasPermission && ((List) vm.categoriesState.getValue()).isEmpty()) {
                    vm.loadBooks();
                }

                if (hasPermission) {
                    vm.watchKindleFolder();
                    vm.startTimer(0L);
                }

                // The periodic refresh and the SyncHistoryCoroutine handed to x_2.q with K_2.h(vm)
                // run on every completed resume, whatever the permission state.
                vm.startPeriodicRefresh();
                x_2.q(K_2.h(vm), null, 0, new SyncHistoryCoroutine(vm, null), 3);
            }

            RoleManager roleManager = getSystemService(RoleManager.class);
            // A missing RoleManager counts as the home role not being held.
            boolean homeHeld = roleManager != null ? roleManager.isRoleHeld("android.app.role.HOME") : false;
            this.homeRoleHeld.setValue(Boolean.valueOf(homeHeld));
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars are reapplied only on gaining focus, since losing focus leaves nothing to restore.
        if (hasFocus) {
            this.updateSystemBars();
        }
    }

    static {
        DEFAULT_TAB = 0;
    }
}
