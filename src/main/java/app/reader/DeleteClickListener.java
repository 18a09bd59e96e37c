/*
 * Dialog button listener that hands the captured reader activity, remote progress entry, indices,
 * id, optional index and match result to PositionSyncer.Companion.applyRemotePosition. The dialog
 * and button index are ignored, so every button using this listener has the same effect.
 */
package app.reader;

import android.content.DialogInterface;

import com.garsavia.launcher.reader.ReaderActivity;

import app.opds.RemoteProgress;
import kotlin.text.MatchResult;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final ReaderActivity activity;
    public final MatchResult callback;
    public final RemoteProgress entry;
    public final int endIndex;
    public final long entryId;
    public final Integer optionalIndex;
    public final int startIndex;

    public DeleteClickListener(ReaderActivity activity, int startIndex, int endIndex, RemoteProgress entry, long entryId, Integer optionalIndex, MatchResult callback) {
        this.activity = activity;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.entry = entry;
        this.entryId = entryId;
        this.optionalIndex = optionalIndex;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The argument order differs from the constructor's: entry comes before startIndex, and
        // entryId sits between startIndex and endIndex.
        PositionSyncer.Companion.applyRemotePosition(this.activity, this.entry, this.startIndex, this.entryId, this.endIndex, this.optionalIndex, this.callback);
    }
}
