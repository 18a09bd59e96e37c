/*
 * Replays one of five single-argument composables with a Composer, using the argument and flags
 * captured at construction. invoke casts target to the type that the variant's composable takes
 * and returns Unit.
 */
package app.home;

import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.launcher.ui.LauncherComposables;
import app.launcher2.UiHelpers;
import transfer.hotspot.HotspotInfo;
import kotlin.Unit;
import functions.Function0;
import functions.Function2;

import java.util.Set;

public final class ContentRecomposer implements Function2 {
    public final int variant;
    public final Object target;
    public final int changedFlags;

    /**
     * The target's runtime type must match the variant: HeaderState for 0, String for 1, Set for
     * 2, a Function0 for 3 and HotspotInfo for any other value.
     */
    public ContentRecomposer(Object target, int changedFlags, int variant) {
        this.variant = variant;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    /**
     * Flags are passed as changedFlags with the lowest bit set, through
     * ComposeUpdater.updateChangedFlags; 0 becomes 1 and 4 becomes 5.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        switch (variant) {
            case 0:
                LauncherComposables.SettingsSection((HeaderState) this.target, composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                UiHelpers.SectionTitle((String) this.target, composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                UiHelpers.StatsChart((Set) this.target, composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                UiHelpers.StatCards((kotlin.jvm.functions.Function0) this.target, composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                UiHelpers.HotspotQrCode((HotspotInfo) this.target, composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
