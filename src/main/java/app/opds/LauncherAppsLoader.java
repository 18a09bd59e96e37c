/*
 * Lists launchable apps. r queries activities for a MAIN intent in the LAUNCHER category and drops
 * this app's own package plus any package in excludedPackages. It converts each remaining
 * ResolveInfo through IconLoader.toAppInfo and passes the list to P0 with EntryComparator(1).
 */
package app.opds;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import app.icons.IconLoader;
import app.sorting.EntryComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class LauncherAppsLoader extends c2.i_2 implements j2.e_2 {
    public final IconLoader this$0;

    public LauncherAppsLoader(IconLoader pathTracker, a2.d_2 continuation) {
        super(2, continuation);
        this.this$0 = pathTracker;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new LauncherAppsLoader(this.this$0, continuation);
    }

    public final Object k(Object obj, Object continuation) {
        return ((LauncherAppsLoader) f((a2.d_2) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        IconLoader pathTracker = this.this$0;
        Intent addCategory = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        k2.h_2.d(addCategory, "addCategory(...)");
        Iterable queryIntent = IconLoader.queryIntent(pathTracker, addCategory);

        List arrayList = new ArrayList();
        for (Object obj2 : queryIntent) {
            ResolveInfo resolveInfo = (ResolveInfo) obj2;
            // An entry stays only if both conditions hold. Unlike the EPUB loader, there is no
            // per-package dedup here, so a package with two launcher activities yields two
            // entries.
            if (!k2.h_2.a(resolveInfo.activityInfo.packageName, ((Application) pathTracker.context).getPackageName()) && !((Set) pathTracker.excludedPackages).contains(resolveInfo.activityInfo.packageName)) {
                arrayList.add(obj2);
            }
        }

        List arrayList2 = new ArrayList(X1.p_2.u0(arrayList, 10));
        for (ResolveInfo toAppInfo : (List<ResolveInfo>) arrayList) {
            arrayList2.add(IconLoader.toAppInfo(pathTracker, toAppInfo));
        }
        return X1.n_2.P0(arrayList2, new EntryComparator(1));
    }
}
