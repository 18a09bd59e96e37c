/*
 * Adapts six composable calls to a two-argument function, so each can be run again later with just
 * a Composer. The constructor stores the call's three arguments and its flags. invoke picks the
 * composable by variant, casts the stored objects to the types that call expects and passes the
 * Composer from its first argument. The two constructors fill the same fields but take handler and
 * extra in swapped positions, so a caller must use the order its chosen variant reads.
 */
package app.home;

import app.catalog.Book;
import app.catalog.NavTarget;
import app.catalog.OpdsEntry;
import app.catalog.OpdsServer;
import app.catalog.ui.ComposeHelpersKt;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.launcher.ui.LauncherComposables;
import app.opds.ServerStore;
import app.reader.ReaderHost;
import app.reader.SettingsNode;
import app.reader.compose.ReaderComposables;
import app.ui.ComposeHelpers;
import app.ui2.BookUiKt;
import kotlin.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import modifier.Modifier;

/**
 * Variants 0 to 4 each select a fixed composable, and any other value, including a negative one,
 * falls to actionRow. A field that holds the wrong type for its variant fails with a
 * ClassCastException at the cast.
 */
public final class ContentBlock implements Function2 {

    public final int variant;

    public final Object subject;

    public final Object extra;

    public final Object handler;

    public final int changedFlags;

    /**
     * In this constructor handler is typed Function1 and comes third; the other constructor takes
     * it second.
     */
    public ContentBlock(Object subject, Object extra, Function1 handler, int changedFlags, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.extra = extra;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    public ContentBlock(Object subject, Object handler, Object extra, int changedFlags, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.handler = handler;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Each branch sets the lowest bit of the stored flags before passing them through
     * ComposeUpdater.updateChangedFlags, so stored flags of 6 reach it as 7.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                LauncherComposables.MenuButton((NavTarget) this.subject, (Function1) this.handler, (Modifier) this.extra, composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ComposeHelpersKt.RecentBookItem((Book) this.subject, (ReaderViewModel) this.handler, (Modifier) this.extra, composer2, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ComposeHelpersKt.BookDetailsContent((OpdsEntry) this.subject, (OpdsServer) this.handler, (ServerStore) this.extra, composer3, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                ReaderComposables.ReaderScreen((ReaderHost) this.subject, (SettingsNode) this.extra, (Function1) this.handler, composer4, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                ComposeHelpers.RenameDialog((String) this.subject, (Function0) this.extra, (Function1) this.handler, composer5, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) p1;
                BookUiKt.actionRow((Book) this.subject, (Function1) this.handler, (Function1) this.extra, composer6, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
