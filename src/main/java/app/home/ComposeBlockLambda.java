/*
 * Restart callback that re-runs one of two composables with arguments captured at construction.
 * Kind 0, built by the second constructor, redraws the home screen; kind 1, built by the first
 * constructor, redraws the reading bar chart. The composer arrives as the first argument. The
 * incoming Integer is not used; the mask saved at construction, with its lowest bit set, is passed
 * on instead.
 */
package app.home;

import app.launcher2.UiHelpers;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.launcher.LauncherScreens;
import app.home2.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/** Composable block lambdas (kind: 0 = home screen, 1 = reading bar chart card). */
public final class ComposeBlockLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final int flags;
    public final int changed;

    /**
     * This constructor stores the changed argument in flags and the flags argument in changed.
     * invoke reads them back the same way, so readingBarChart still gets the updated changed mask
     * first and the original flags last.
     */
    public ComposeBlockLambda(String title, List labels, ArrayList values, boolean spaceBetween, int changed, int flags) {
        this.kind = 1;
        this.target = title;
        this.primary = labels;
        this.secondary = values;
        this.enabled = spaceBetween;
        this.flags = changed;
        this.changed = flags;
    }

    /**
     * Kind 0 keeps the home screen's view model, two ints, a boolean and the help and settings
     * callbacks, in the order homeScreen expects them.
     */
    public ComposeBlockLambda(HomeViewModel viewModel, int i, boolean n, Function0 helpClick, Function0 onOpenSettings, int j) {
        this.kind = 0;
        this.target = viewModel;
        this.flags = i;
        this.enabled = n;
        this.primary = helpClick;
        this.secondary = onOpenSettings;
        this.changed = j;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer changedValue = (Integer) p2;
        switch (kind) {
            case 0:
                {
                    changedValue.intValue();
                    // The lowest bit is set on the saved mask before
                    // ComposeUpdater.updateChangedFlags derives the mask passed to homeScreen; for
                    // example, 4 becomes 5.
                    int updated = ComposeUpdater.updateChangedFlags(changed | 1);
                    LauncherScreens.homeScreen((HomeViewModel) target, flags, enabled, (Function0) primary, (Function0) secondary, composer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changedValue.getClass();
                    int updated = ComposeUpdater.updateChangedFlags(flags | 1);
                    UiHelpers.readingBarChart((String) target, (List) primary, (ArrayList) secondary, enabled, composer, updated, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
