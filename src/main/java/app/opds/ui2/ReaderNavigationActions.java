/*
 * Runs one of four reader or catalog navigation actions chosen by kind, each using subject, target
 * and onDone in its own way. Kind 0 clears a boolean holder and stores the selected server. Kind 1
 * calls a() on the J0_2 target when it is not null and forwards a NavTarget. Kind 2 and every
 * other kind open a chapter in the ReaderActivity and then call onDone with null.
 */
package app.opds.ui2;

import app.catalog.NavTarget;
import app.catalog.OpdsServer;
import app.opds.ui.ActionCallback;
import app.reader.ReaderHost;
import app.reader.TocEntry;

import E.f0_2;

import com.garsavia.launcher.reader.ReaderActivity;

import org.json.JSONObject;

import p0.J0_2;
import p0.l0_2;

public final class ReaderNavigationActions implements j2.a_2 {
    public final int kind;
    public final Object subject;
    public final Object target;
    public final Object onDone;

    public ReaderNavigationActions(Object subject, Object target, Object onDone, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.target = target;
        this.onDone = onDone;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            // The boolean holder in target is set to false first; then the OpdsServer in subject
            // becomes the onDone holder's value.
            case 0: {
                ((f0_2) this.target).setValue(Boolean.FALSE);
                ((f0_2) this.onDone).setValue((OpdsServer) this.subject);
                break;
            }
            case 1: {
                J0_2 keyboard = (J0_2) this.target;
                if (keyboard != null) {
                    ((l0_2) keyboard).a();
                }
                ((j2.c_2) this.onDone).o((NavTarget) this.subject);
                break;
            }
            case 2: {
                TocEntry entry = (TocEntry) this.target;
                int chapter = entry.chapterIndex;
                String fragment = entry.fragment;
                k2.h_2.d(fragment, "fragment");
                // subject must be a ReaderActivity, since it is cast to one after the ReaderHost
                // cast.
                ReaderActivity readerActivity = (ReaderActivity) ((ReaderHost) this.subject);
                // The chapter opens at offset 0, and an ActionCallback carrying the fragment is
                // passed along; onDone then receives null.
                ReaderActivity.openChapter(readerActivity, chapter, 0, false, null, null, null, new ActionCallback(readerActivity, 17, fragment), 126);
                ((j2.c_2) this.onDone).o(null);
                break;
            }
            default: {
                JSONObject bookmark = (JSONObject) this.target;
                ReaderActivity readerActivity = (ReaderActivity) ((ReaderHost) this.subject);
                // optInt yields 0 when a key is missing or not numeric. A bookmark without offset
                // therefore opens its chapter at offset 0, and one without chapter opens chapter
                // 0.
                int chapter = bookmark.optInt("chapter");
                int offset = bookmark.optInt("offset");
                // getClass() makes a null readerActivity fail here with a NullPointerException,
                // before openChapter is called.
                readerActivity.getClass();
                ReaderActivity.openChapter(readerActivity, chapter, offset, false, null, null, null, null, 252);
                ((j2.c_2) this.onDone).o(null);
                break;
            }
        }
        return W1.o_2.a;
    }
}
