package app.reader;

import android.content.Context;
import android.content.DialogInterface;

import com.garsavia.launcher.reader.ReaderActivity;

import app.opds.SyncClient;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog listener that turns sync on, then calls e on the shared digests with the application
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
        p1.d_2 digests = SyncClient.digests;
        Context applicationContext = readerActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        digests.e(applicationContext);
    }
}
