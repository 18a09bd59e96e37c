/*
 * Renders four rows of a settings list, chosen by variant: an account card, a clipping sync
 * toggle, an onboarding restart card and a default launcher card. Each branch caches its click
 * handler in the composer inside a replace group, then passes it to a shared composable together
 * with a fixed label and an icon name. Three cards send their click to a SystemAppLauncher built
 * from the context. The toggle keeps a SyncClient and a boolean state in remembered slots.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.EmptyComposerKey;
import app.compose.MutableValue;
import app.compose.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.TriCallback;
import app.home.SystemAppLauncher;
import app.launcher.ui.LauncherComposables;
import app.lazy.ItemScope;
import app.opds.SyncClient;
import app.opds.ui.ActionCallback;
import app.reader.ComposeUtils;

import android.content.Context;

public final class OtherSettingsItems implements TriCallback {
    public final int variant;
    /**
     * The context is the only input besides the variant. The cards key their cached launcher on
     * it, while the sync row uses it only to build its client the first time.
     */
    public final Context $context;

    public OtherSettingsItems(Context context, int i) {
        this.variant = i;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ItemScope itemScope = (ItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // When the change flags masked with 17 equal 16 and the composer allows skipping,
                // the row keeps its earlier output and no remembered slot is read.
                if ((intValue & 17) == 16 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(2017533196);
                    Context context = this.$context;
                    boolean changed = composer2.changedInstance(context);
                    Object rememberedValue = composer2.rememberedValue();
                    // The launcher is rebuilt when the context instance changes or when nothing
                    // has been stored yet, so a new context gives a new click handler.
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        // Each card passes SystemAppLauncher a different integer along with the
                        // context: 3 here, and 5 and 6 in the two later cards.
                        rememberedValue = new SystemAppLauncher(context, 3);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    // Closing the replace group before the card is drawn keeps the group's start
                    // and end balanced on every pass.
                    composer2.endGroup(false);
                    LauncherComposables.ActionCard("Account and Reading Stats", "Log in or sign up", "globe", onClick, composer2, 438);
                }
                return Unit.INSTANCE;
            case 1:
                ItemScope itemScope2 = (ItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                if ((intValue2 & 17) == 16 && composer3.skipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(2017548090);
                    // The SyncClient slot has no key, so the client is created only on first
                    // composition and is kept even if the context instance later changes.
                    Object rememberedValue2 = composer3.rememberedValue();
                    Object emptyComposerKey = ComposerEmpty.EMPTY;
                    if (rememberedValue2 == emptyComposerKey) {
                        rememberedValue2 = new SyncClient(this.$context);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    SyncClient syncClient = (SyncClient) rememberedValue2;
                    // The result is treated like any remembered slot: EMPTY means no state has
                    // been stored yet for the sync flag.
                    Object rememberKeyed = ComposeUtils.rememberKeyed(2017551624, composer3, false);
                    if (rememberKeyed == emptyComposerKey) {
                        // The toggle starts from the sync_clippings preference, with false as the
                        // fallback. The preference is read only while the slot is empty, so later
                        // changes to it do not reach an existing state.
                        rememberKeyed = ComposeUpdater.mutableStateOf(Boolean.valueOf(syncClient.pendingPrefs.getBoolean("sync_clippings", false)), EmptyComposerKey.statePolicy);
                        composer3.updateRememberedValue(rememberKeyed);
                    }
                    State item = (MutableValue) rememberKeyed;
                    composer3.endGroup(false);
                    // The state is read outside the replace group on every pass, so the toggle
                    // shows the current value whenever the row recomposes.
                    boolean booleanValue = ((Boolean) item.getValue()).booleanValue();
                    composer3.startReplaceGroup(2017555743);
                    // The callback is keyed only on the client instance. Because the client is
                    // itself remembered, the ActionCallback is normally built once and keeps the
                    // same state object the toggle reads.
                    boolean changed4 = composer3.changedInstance(syncClient);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed4 || rememberedValue4 == emptyComposerKey) {
                        rememberedValue4 = new ActionCallback(syncClient, 8, item);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    Function0 onClick2 = (Function0) rememberedValue4;
                    composer3.endGroup(false);
                    LauncherComposables.IconToggle("Sync Clippings", "file_text", booleanValue, onClick2, composer3, 54);
                }
                return Unit.INSTANCE;
            case 2:
                ItemScope itemScope3 = (ItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope3, "$this$item");
                if ((intValue3 & 17) == 16 && composer4.skipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceGroup(2017670108);
                    Context context2 = this.$context;
                    boolean changed8 = composer4.changedInstance(context2);
                    Object rememberedValue8 = composer4.rememberedValue();
                    if (changed8 || rememberedValue8 == ComposerEmpty.EMPTY) {
                        rememberedValue8 = new SystemAppLauncher(context2, 5);
                        composer4.updateRememberedValue(rememberedValue8);
                    }
                    Function0 onClick3 = (Function0) rememberedValue8;
                    composer4.endGroup(false);
                    // Uses the same cached-launcher pattern as variant 0, with 5 as the integer.
                    LauncherComposables.ActionCard("Restart Onboarding", "Re-run storage, Wi-Fi and launcher setup, and the tips", "rotate_cw", onClick3, composer4, 438);
                }
                return Unit.INSTANCE;
            // Every variant other than 0, 1 and 2 comes here, so an out-of-range variant still
            // draws the default launcher card.
            default:
                ItemScope itemScope4 = (ItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope4, "$this$item");
                if ((intValue4 & 17) == 16 && composer5.skipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    composer5.startReplaceGroup(2017678720);
                    Context context3 = this.$context;
                    boolean changed10 = composer5.changedInstance(context3);
                    Object rememberedValue10 = composer5.rememberedValue();
                    if (changed10 || rememberedValue10 == ComposerEmpty.EMPTY) {
                        rememberedValue10 = new SystemAppLauncher(context3, 6);
                        composer5.updateRememberedValue(rememberedValue10);
                    }
                    Function0 onClick4 = (Function0) rememberedValue10;
                    composer5.endGroup(false);
                    LauncherComposables.ActionCard("Set as Default Launcher", "Open system home settings", "smartphone", onClick4, composer5, 438);
                }
                return Unit.INSTANCE;
        }
    }
}
