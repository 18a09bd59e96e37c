/*
 * Runs one of several deferred actions chosen by kind, with target and argument cast to the types
 * that branch expects: removing a child view from its parent, restoring saved state from a
 * LongSparseArray, queuing a profile-install task, or scheduling an installer runnable on the main
 * thread. A mismatch between kind and the object types fails with ClassCastException only when run
 * is called.
 */
package app.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import b.ProfileCallback;
import b.ProfileInstallTask;
import b.ProfileInstallerManager;

import S.StateHolder;
import S.StateRestorer;

import p1.HandlerFactory;
import p1.InstallerRunnable;

import java.util.Random;

public final class DeferredTask implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((ViewGroup) target).removeView((View) argument);
                return;
            case 1:
                StateRestorer.restore((StateHolder) target, (LongSparseArray) argument);
                return;
            case 2:
                ProfileInstallerManager profileInstallerManager = (ProfileInstallerManager) target;
                ProfileCallback profileCallback = (ProfileCallback) argument;
                // Reads the static flags before the task is queued
                int flags = ProfileInstallerManager.flags;
                ProfileInstallTask profileInstallTask = new ProfileInstallTask(profileCallback, profileInstallerManager);
                profileInstallerManager.queue.enqueue(profileInstallTask);
                return;
            default:
                Handler handler = HandlerFactory.forLooper(Looper.getMainLooper());
                // nextInt(1000) yields 0 to 999, so with the 5000 added the installer runs between
                // 5000 and 5999 ms later; for example, a draw of 250 gives a delay of 5250 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new InstallerRunnable((Context) argument, 0), delay + 5000);
                return;
        }
    }
}
