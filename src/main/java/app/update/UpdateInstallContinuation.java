/*
 * Resumption state for UpdateDownloader.downloadUpdate, holding a Release and a File alongside the
 * label; resuming stores the result, sets the sign bit of label, and re-enters that method with
 * null arguments.
 */
package app.update;

import app.tree.ContinuationImpl;

import java.io.File;

public final class UpdateInstallContinuation extends ContinuationImpl {
    public File file;
    public int label;
    public final UpdateDownloader owner;
    public Release release;
    public Object result;

    public UpdateInstallContinuation(UpdateDownloader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadUpdate(null, null, null, this);
    }
}
