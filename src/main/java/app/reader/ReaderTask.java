/*
 * Zero-argument task with two forms, each set up by its own constructor. Kind 0 launches a
 * ResultFetchCoroutine through u2.x_2.q on the z2.d_2 source, passing the host, title, output,
 * target and callback. Kind 1 builds a LabelledTocNode for a StatCard and hands it to output. That
 * node takes the StatCard's subtitle as its title, its labels as the options and the given node as
 * its parent. Its callbacks are an ActionCallback of kind 18 and a PageLoadAction.
 */
package app.reader;

import app.opds.ui.ActionCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each constructor puts different types into the same Object fields and fixes kind to match, and
 * invoke casts them back by kind, so the two must stay paired.
 */
public final class ReaderTask implements Function0 {
    public final int kind;

    public final Object source;

    public final Object target;

    public final Function1 output;

    public final Object title;

    public final ReaderHost host;

    public final Object callback;

    public ReaderTask(z2.d_2 source, ReaderHost host, String title, Function1 output, String target, E.f0_2 callback) {
        this.kind = 0;
        this.source = source;
        this.host     = host;
        this.title      = title;
        this.output       = output;
        this.target     = target;
        this.callback = callback;
    }

    public ReaderTask(Function1 output, StatCard source, SettingsNode title, ReaderSettings target, ReaderHost config, E.j0_2 scope) {
        this.kind    = 1;
        this.output       = output;
        this.source     = source;
        this.title      = title;
        this.target     = target;
        this.host     = config;
        this.callback = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                E.f0_2 mutableValue = (E.f0_2) this.callback;
                ReaderHost readerHost = this.host;
                String titleText = (String)this.title;
                Function1 function = this.output;
                String targetText = (String)this.target;
                u2.x_2.q((z2.d_2)this.source, null, 0, new ResultFetchCoroutine(readerHost, titleText, function, targetText, mutableValue, null), 3);
                return Unit.INSTANCE;
            default:
                StatCard stat = (StatCard)this.source;
                String subtitle = stat.subtitle;
                ReaderSettings repo = (ReaderSettings)this.target;
                ActionCallback actionCallback = new ActionCallback(repo, 18, stat);
                ReaderHost host = this.host;
                E.j0_2 mutableState = (E.j0_2)this.callback;
                // PageLoadAction writes the chosen value back to the same ReaderSettings and
                // StatCard that the ActionCallback was built from, so both callbacks act on one
                // option.
                PageLoadAction pageLoadAction = new PageLoadAction(repo, stat, host,  mutableState);

                List labels = stat.labels;
                // The StatCard's subtitle becomes the node's title, while the title field supplies
                // the parent node.
                LabelledTocNode labelledTocNode = new LabelledTocNode(subtitle, labels, (SettingsNode)this.title, actionCallback, pageLoadAction::invoke);
                this.output.invoke(labelledTocNode);
                return Unit.INSTANCE;
        }
    }
}
