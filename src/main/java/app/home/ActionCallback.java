/*
 * Runs one of six actions picked by variant, with first and second cast to whatever that branch
 * needs. The actions are: hand a SyncTimestampSaver for a path to u2.x_2.q and then open the file,
 * put a string into an O.x_2 map, pass a non-null Uri to a ProcessUriSuspend, test a JSON position
 * against the reader, tint a SeekBar from EinkColors, or set the reader's syncState and restart
 * its sync task. Every branch except the position test returns W1.o_2.a.
 */
package app.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.SeekBar;

import com.garsavia.launcher.reader.ReaderActivity;

import org.json.JSONObject;

import app.home2.HomeViewModel;
import app.home2.SyncTimestampSaver;
import app.reader.ReaderHost;
import app.settings.ProcessUriSuspend;
import app.update.AndroidUtils;
import eink.EinkColors;
import X.F_2;

public final class ActionCallback implements j2.c_2 {
    /**
     * Picks the branch in o, and any value outside 0 to 4 falls into the sync-state branch. The
     * objects given to the constructor must match the types that branch casts to, or o throws
     * ClassCastException.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public ActionCallback(Object obj, int i, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    public final Object o(Object obj) {
        boolean matches = true;
        Object obj2 = this.first;
        Object obj3 = this.second;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                u2.x_2.q(androidx.lifecycle.K_2.h((HomeViewModel) obj2), null, 0, new SyncTimestampSaver((HomeViewModel) obj2, str, null), 3);
                AndroidUtils.openFile((Context) obj3, str);
                break;
            case 1:
                String str2 = (String) obj;
                ((O.x_2) obj2).put((String) obj3, str2);
                break;
            case 2:
                Uri uri = (Uri) obj;
                // A null Uri does nothing, so no ProcessUriSuspend is built for it.
                if (uri != null) {
                    u2.x_2.q((z2.d_2) obj2, null, 0, new ProcessUriSuspend((Context) obj3, uri, null), 3);
                }
                break;
            case 3:
                JSONObject jSONObject = (JSONObject) obj;
                // optInt yields 0 for a missing key. For example, chapterIndex 4 and
                // {"chapter":4,"offset":120} against a second object with offset 120 gives true,
                // while any other offset gives false.
                if (jSONObject.optInt("chapter") != ((ReaderActivity) obj2).chapterIndex || jSONObject.optInt("offset") != ((JSONObject) obj3).optInt("offset")) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 4:
                SeekBar seekBar = (SeekBar) obj;
                seekBar.setProgress(((E.j0_2) obj3).g());
                EinkColors einkColors = (EinkColors) obj2;
                seekBar.setThumbTintList(ColorStateList.valueOf(F_2.v(einkColors.onBackground)));
                seekBar.setProgressTintList(ColorStateList.valueOf(F_2.v(einkColors.onBackground)));
                seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(F_2.v(einkColors.muted)));
                break;
            default:
                int intValue = ((Integer) obj).intValue();
                ReaderActivity readerActivity = (ReaderActivity) ((ReaderHost) obj2);
                readerActivity.syncState = intValue;
                readerActivity.restartSyncTask();
                ((E.j0_2) obj3).h(((E.j0_2) obj3).g() + 1);
                break;
        }
        return W1.o_2.a;
    }
}
