package app.reader;

import android.content.Context;
import android.content.DialogInterface;

import com.garsavia.launcher.reader.ReaderActivity;

import app.opds.SyncClient;
import app.util.PatternFlags;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog listener that turns sync on, then calls sync on the shared digests with the application
 * context rather than the activity itself.
 */
public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final ReaderActivity activity;

    public RestartClickListener(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int[] orientationValues = ReaderActivity.orientationValues;
        ReaderActivity readerActivity = this.activity;
        readerActivity.setSyncEnabled(true);
        PatternFlags digests = SyncClient.digests;
        Context applicationContext = readerActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        digests.sync(applicationContext);
    }
}
