/*
 * Runs one of eleven deferred actions chosen by kind, using target and value whose types depend on
 * the kind. The actions open an app through a two-argument callback, write a MutableValue, start a
 * home view model coroutine (refresh, reorder, reload, delete an item, delete a category), start
 * an activity from an intent action, or wrap JSON into a ClippingNode for a sink. Every branch
 * returns Unit.
 */
package app.opds.ui;

import app.home.PinnedApp;
import app.home.HomeEntry;

import app.compose.MutableValue;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.K_2;

import org.json.JSONObject;

import app.viewmodel.ReloadJob;
import app.home2.DeleteCategoryCoroutine;
import app.home2.DeleteItemCoroutine;
import app.home2.RefreshItemsCoroutine;
import app.home2.ReorderItemsCoroutine;
import app.home2.HomeViewModel;

import app.async.Coroutines;
import app.func.Action0;
import app.func.Action1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.catalog.AppInfo;
import app.catalog.SearchGesture;
import app.catalog.CoverSlotMode;
import app.catalog.Theme;
import app.catalog.OpdsServer;
import app.catalog.Appearance;
import kotlin.ResultKt;
import app.reader.ClippingNode;
import app.update.SettingsPanel;

public final class StateCallbackAction implements Action0 {
    public final int kind;
    public final Object target;
    public final Object value;

    public StateCallbackAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    /**
     * This is a shortcut for kind 1: the MutableValue becomes the target and the AppInfo the value
     * written into it.
     */
    public StateCallbackAction(AppInfo appInfo, MutableValue mutableValue) {
        this.kind = 1;
        this.value = appInfo;
        this.target = mutableValue;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        Object obj2 = this.value;
        switch (this.kind) {
            case 0:
                // Passes the package name and then the activity name to the Function2 held in
                // target.
                String str = ((AppInfo) obj2).packageName;
                ((Function2) obj).invoke(str, ((AppInfo) obj2).activityName);
                break;
            case 1:
                ((MutableValue) obj).setValue((AppInfo) obj2);
                break;
            case 2:
                ((MutableValue) obj2).setValue((OpdsServer) obj);
                break;
            case 3:
                HomeViewModel homeViewModel = (HomeViewModel) obj;
                SearchGesture catalog = (SearchGesture) obj2;
                // Each view-model case builds a coroutine object from the view model and the item
                // and hands it to Coroutines.launch, using the scope obtained from that same view
                // model.
                Coroutines.launch(K_2.h(homeViewModel), null, 0, new RefreshItemsCoroutine(homeViewModel, catalog, null), 3);
                break;
            case 4:
                HomeViewModel homeViewModel2 = (HomeViewModel) obj;
                Theme homeItem = (Theme) obj2;
                Coroutines.launch(K_2.h(homeViewModel2), null, 0, new ReorderItemsCoroutine(homeViewModel2, homeItem, null), 3);
                break;
            case 5:
                String packageName = ((AppInfo) obj2).packageName;
                HomeViewModel homeViewModel3 = (HomeViewModel) obj;
                Coroutines.launch(K_2.h(homeViewModel3), null, 0, new ReloadJob(homeViewModel3, packageName, null), 3);
                break;
            case 6:
                HomeEntry homeEntry = (HomeEntry) obj;
                // Any HomeEntry that is not a PinnedApp leaves the MutableValue untouched.
                if (homeEntry instanceof PinnedApp) {
                    AppInfo appInfo = ((PinnedApp) homeEntry).app;
                    ((MutableValue) obj2).setValue(appInfo);
                }
                break;
            case 7:
                HomeViewModel homeViewModel4 = (HomeViewModel) obj;
                Appearance shelfItem = (Appearance) obj2;
                Coroutines.launch(K_2.h(homeViewModel4), null, 0, new DeleteItemCoroutine(homeViewModel4, shelfItem, null), 3);
                break;
            case 8:
                Context context = (Context) obj;
                SettingsPanel shortcut = (SettingsPanel) obj2;
                // Any Throwable from startActivity, such as no activity matching shortcut.action,
                // is caught here, so a failed launch does not propagate out of invoke.
                try {
                    context.startActivity(new Intent(shortcut.action).addFlags(268435456));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                break;
            case 9:
                HomeViewModel homeViewModel5 = (HomeViewModel) obj;
                CoverSlotMode category = (CoverSlotMode) obj2;
                Coroutines.launch(K_2.h(homeViewModel5), null, 0, new DeleteCategoryCoroutine(homeViewModel5, category, null), 3);
                break;
            default:
                // Kinds 10 and above land here: the JSONObject value is wrapped in a new
                // ClippingNode and handed to the Action1 target.
                ClippingNode node = new ClippingNode((JSONObject) obj2);
                ((Action1) obj).invoke(node);
                break;
        }
        return unit;
    }
}
