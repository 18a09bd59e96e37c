/*
 * Runs one of five small actions picked by kind, casting payload to the type that action needs.
 * Kind 0 sends BROWSE_BOOKS to the home menu callback. Kind 1 resets a progress value to zero.
 * Kind 2 launches the system location settings screen through an activity result launcher. Kind 3
 * returns a "covers" folder under the app cache directory. Any other kind returns the reader
 * activity's sync state. If kind and payload don't match, the cast throws ClassCastException.
 */
package app.home;

import android.app.Application;
import android.content.Intent;

import app.catalog.NavTarget;
import app.books.AppHolder;
import kotlin.jvm.functions.Function0;
import app.intrinsics.ProgressState;
import app.reader.ReaderHost;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;

import com.garsavia.launcher.reader.ReaderActivity;

import java.io.File;

public final class BrowseAction implements j2.a_2 {
    public final int kind;
    public final Object payload;

    public BrowseAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Returns whatever invoke() returns, with no extra work.
     */
    public final Object c() { return invoke(); }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((HomeCallbacks) payload).onMenu.invoke(NavTarget.BROWSE_BOOKS);
                return Unit.INSTANCE;
            }
            case 1: {
                ((ProgressState) payload).value = 0.0f;
                return Unit.INSTANCE;
            }
            case 2: {
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                ((ActivityResultLauncher) payload).launch(intent);
                return Unit.INSTANCE;
            }
            case 3: {
                File file = new File(((Application) ((AppHolder) payload).application).getCacheDir(),
                        "covers");
                // The result of mkdirs is ignored, so the File is returned whether the folder was
                // just created or was already there.
                file.mkdirs();
                return file;
            }
            default: {
                return ((ReaderActivity) (ReaderHost) payload).syncState;
            }
        }
    }
}
