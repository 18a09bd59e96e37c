/*
 * Holds an icon name, a label and a click callback, and replays them into one of two composables
 * when invoked with a composer. Kind 0 calls UiHelpers.ActionRow and any other kind calls
 * ComposeHelpers.ActionLabelButton. The caller's changed argument is ignored in favour of the
 * stored flags with bit 0 set.
 */
package app.opds.ui;

import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.launcher2.UiHelpers;
import app.ui.ComposeHelpers;
import kotlin.Unit;
import functions.Function0;
import functions.Function2;

public final class LabelledAction implements Function2 {
    public final int kind;
    public final String icon;
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;

    public LabelledAction(String icon, String label, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int updated = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                UiHelpers.ActionRow(this.icon, this.label, this.onClick, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                int updated = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
                // Here the callback is cast to the Kotlin Function0 type. When kind is not 0,
                // onClick must also implement that interface or the cast throws.
                ComposeHelpers.ActionLabelButton(this.icon, this.label, (kotlin.jvm.functions.Function0) this.onClick, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
