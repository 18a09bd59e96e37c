/*
 * Lists other installed apps that can open EPUB files. r asks IconLoader.queryIntent for
 * activities that match a VIEW intent with the epub MIME type. It removes this app's own package,
 * keeps one entry per package, and converts each entry through IconLoader.toAppInfo. The list is
 * then handed to P0 with EntryComparator(2).
 */
package app.opds;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import app.icons.IconLoader;
import app.sorting.EntryComparator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EpubViewerAppsLoader extends c2.i_2 implements j2.e_2 {
    public final IconLoader this$0;

    public EpubViewerAppsLoader(IconLoader pathTracker, a2.d_2 continuation) {
        super(2, continuation);
        this.this$0 = pathTracker;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new EpubViewerAppsLoader(this.this$0, continuation);
    }

    public final Object k(Object obj, Object continuation) {
        return ((EpubViewerAppsLoader) f((a2.d_2) continuation, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        IconLoader pathTracker = this.this$0;
        Intent intent = new Intent("android.intent.action.VIEW");
        // The URI names a sample file; matching relies on the file scheme and the epub MIME type.
        intent.setDataAndType(Uri.parse("file:///book.epub"), "application/epub+zip");
        Iterable queryIntent = IconLoader.queryIntent(pathTracker, intent);

        List arrayList = new ArrayList();
        for (Object obj2 : queryIntent) {
            if (!k2.h_2.a(((ResolveInfo) obj2).activityInfo.packageName, ((Application) pathTracker.context).getPackageName())) {
                arrayList.add(obj2);
            }
        }

        Set hashSet = new HashSet();
        List arrayList2 = new ArrayList();
        // One app can expose several activities for the same intent. Only the first ResolveInfo
        // per package name is kept, so each app appears once.
        for (Object obj3 : arrayList) {
            if (hashSet.add(((ResolveInfo) obj3).activityInfo.packageName)) {
                arrayList2.add(obj3);
            }
        }

        List arrayList3 = new ArrayList(X1.p_2.u0(arrayList2, 10));
        for (ResolveInfo toAppInfo : (List<ResolveInfo>) arrayList2) {
            arrayList3.add(IconLoader.toAppInfo(pathTracker, toAppInfo));
        }
        return X1.n_2.P0(arrayList3, new EntryComparator(2));
    }
}
