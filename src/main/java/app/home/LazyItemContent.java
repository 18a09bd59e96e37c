/*
 * Renders one item of a lazy list as a three-argument function that receives the item, the
 * Composer and the changed flags. Variant 0, set by the launcher constructor, shows a home entry
 * as a pinned app or as a menu action. Variant 1, set by the reader constructor, ignores the item
 * and draws a chapter row. The two constructors put different things in style and payload, so each
 * branch casts them to what its own constructor stored.
 */
package app.home;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableState;
import app.launcher.ui.LauncherComposables;
import app.opds.LauncherSettings;
import app.opds.ui.ActionCallback;
import app.reader.ReaderHost;
import app.reader.ReaderSettings;
import app.reader.SettingsNode;
import app.reader.StatCard;
import app.reader.compose.ReaderComposables;
import core.NoWhenBranchMatchedException;
import kotlin.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

public final class LazyItemContent implements Function3 {

    public final int variant;

    public final Object settings;

    public final Object target;

    public final Function1 onItemClick;

    public final Object style;

    public final Object payload;

    /**
     * In this variant, style holds the LayoutStyle and payload holds the menu-click handler.
     */
    public LazyItemContent(LauncherSettings launcherSettings, Function2 appAction, Function1 onItemClick, LayoutStyle layoutStyle, Function1 onMenuClick) {
        this.variant = 0;
        this.settings = launcherSettings;
        this.target = appAction;
        this.onItemClick = onItemClick;
        this.style = layoutStyle;
        this.payload = onMenuClick;
    }

    /**
     * In this variant, payload holds the SettingsNode and style holds the MutableState.
     */
    public LazyItemContent(ReaderSettings readerSettings, ReaderHost readerHost, Function1 onItemClick, SettingsNode settingsNode, MutableState mutableState) {
        this.variant = 1;
        this.settings = readerSettings;
        this.target = readerHost;
        this.onItemClick = onItemClick;
        this.payload = settingsNode;
        this.style = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                Unit unit;
                HomeEntry homeEntry = (HomeEntry) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                // When neither the 2 bit nor the 4 bit is set, the composer is asked whether the
                // item changed: a changed item adds 4, an unchanged one adds 2. With a p3 of 0 and
                // a new entry, changed becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(homeEntry) ? 4 : 2;
                }
                // Skips only when masking with 19 gives 18, that is, the 2 and 16 bits are set and
                // the 1 bit is clear. A changed value of 4 never skips.
                if ((changed & 19) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else if (homeEntry instanceof PinnedApp) {
                    composer.startReplaceGroup(431136867);
                    PinnedApp pinnedApp = (PinnedApp) homeEntry;
                    composer.startReplaceGroup(431141766);
                    Function1 onItemClick = this.onItemClick;
                    // The non-short-circuit | makes composer.changed(onItemClick) run on every
                    // pass. The callback is rebuilt when the item changed (mask 14 gives 4) or
                    // when the handler changed; otherwise the remembered callback is reused.
                    boolean invalid = (changed & 14) == 4 | composer.changed(onItemClick);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.EMPTY) {
                        remembered = new ActionCallback(onItemClick, 3, homeEntry);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // Closes the remember group opened just above; the outer replace group is
                    // closed only after the item is drawn.
                    composer.end(false);
                    LauncherComposables.LaunchableAppItem(pinnedApp.app, (LauncherSettings) this.settings, (Function2) this.target, onClick, null, (LayoutStyle) this.style, composer, 0);
                    composer.end(false);
                } else {
                    if (homeEntry instanceof MenuAction) {
                        composer.startReplaceGroup(431146858);
                        MenuAction menuAction = (MenuAction) homeEntry;
                        LayoutStyle layoutStyle = LayoutStyle.Minimal;
                        Object currentStyle = this.style;
                        Function1 onMenuClick = (Function1) this.payload;
                        // Only LayoutStyle.Minimal takes the MenuItemRow path; any other style,
                        // including null, uses MenuButton.
                        if (currentStyle == layoutStyle) {
                            composer.startReplaceGroup(480690671);
                            LauncherComposables.MenuItemRow(menuAction.item, onMenuClick, composer, 0);
                            composer.end(false);
                            unit = Unit.INSTANCE;
                        } else {
                            composer.startReplaceGroup(480768915);
                            LauncherComposables.MenuButton(menuAction.item, onMenuClick, null, composer, 0);
                            composer.end(false);
                            unit = Unit.INSTANCE;
                        }
                    } else {
                        // An entry that is neither a PinnedApp nor a MenuAction opens and closes
                        // an empty group, then throws NoWhenBranchMatchedException.
                        composer.startReplaceGroup(431134747);
                        composer.end(false);
                        unit = null;
                    }
                    if (unit == null) {
                        throw new NoWhenBranchMatchedException(0);
                    }
                    composer.end(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                // Variant 1 skips when the 16 bit is set, the 1 bit is clear and the composer can
                // skip; the item in p1 is not read.
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every chapter row is drawn with ReaderSettings.DEFAULT_CARD as its stat
                    // card.
                    StatCard statCard = ReaderSettings.DEFAULT_CARD;
                    ReaderComposables.ChapterRow((ReaderSettings) this.settings, (ReaderHost) this.target, this.onItemClick, (SettingsNode) this.payload, (MutableState) this.style, statCard, composer);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
