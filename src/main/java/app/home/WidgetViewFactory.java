/*
 * Creates the view for one hosted app widget. Given a Context, it asks the stored AppWidgetHost
 * for a view bound to the stored id and provider info, then calls setAppWidget with the same pair
 * before returning the view.
 */
package app.home;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetViewFactory implements Function1 {

    public final AppWidgetHost host;

    public final int appWidgetId;

    public final AppWidgetProviderInfo providerInfo;

    public WidgetViewFactory(AppWidgetHost appWidgetHost, int i, AppWidgetProviderInfo appWidgetProviderInfo) {
        this.host = appWidgetHost;
        this.appWidgetId = i;
        this.providerInfo = appWidgetProviderInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // A null context throws here, naming ctx, before the host is touched.
        Intrinsics.checkNotNullParameter(context, "ctx");
        AppWidgetHostView androidViewCreateView = host.createView(context, appWidgetId, providerInfo);
        androidViewCreateView.setAppWidget(appWidgetId, providerInfo);
        return androidViewCreateView;
    }
}
