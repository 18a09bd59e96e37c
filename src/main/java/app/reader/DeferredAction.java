/*
 * Zero-argument action whose behaviour is chosen by kind. Kind 0 flips a two-state reader option,
 * turning a value v into 1 - v. It then hands the StatCard to ReaderComposables.handleTocSelection
 * together with the host and actions. Any other kind builds an "Auto Page Turn" LabelledTocNode
 * from ReaderSettings.pageRateLabels and passes it to the Function1 held in first. c simply
 * delegates to invoke.
 */
package app.reader;

import app.home.BrowseAction;
import app.home.ActionCallback;
import app.reader.compose.ReaderComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * first and second are untyped because their meaning depends on kind: for kind 0 they are a
 * ReaderSettings and a StatCard, and otherwise a Function1 and a SettingsNode.
 */
public final class DeferredAction implements j2.a_2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final ReaderHost host;

    public final E.j0_2 actions;

    public DeferredAction(Object first, Object second, ReaderHost host, E.j0_2 actions, int kind) {
        this.kind          = kind;
        this.first         = first;
        this.second        = second;
        this.host      = host;
        this.actions = actions;
    }

    public final Object c() { return invoke(); }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReaderSettings readerSettings = (ReaderSettings)this.first;
                StatCard repo = (StatCard)this.second;
                int optionValue = readerSettings.getOption(repo);
                // Assumes the option is 0 or 1, so 0 becomes 1 and 1 becomes 0; any other value v
                // would become 1 - v, for example 2 becomes -1.
                readerSettings.setOption(repo, 1 - optionValue);
                ReaderComposables.handleTocSelection(host, this.actions, repo);
                return Unit.INSTANCE;
            default:
                List pageRateLabels = ReaderSettings.pageRateLabels;
                // The node's parent is second, its choices are the page-rate labels, and its two
                // callbacks are a BrowseAction of kind 4 on the host and an ActionCallback of kind
                // 5 on the host and actions.
                LabelledTocNode labelledTocNode = new LabelledTocNode("Auto Page Turn",
                        pageRateLabels,
                        (SettingsNode)this.second,
                        new BrowseAction(4, this.host),
                        new ActionCallback(this.host, 5, this.actions));

                ((Function1)this.first).invoke(labelledTocNode);
                return Unit.INSTANCE;
        }
    }
}
