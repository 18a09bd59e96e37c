/*
 * Runs one of three callbacks chosen by kind, reusing six untyped fields whose meaning depends on
 * the branch. Kind 0 handles a search field's keyboard action: the first navigation target in
 * items wins over the first app in errorState. Kind 1 fills a scroll list with one font-picker row
 * per entry of items. The SyncClient constructor always sets kind 2, which handles an activity
 * result by clearing two values and setting a flag, then either bumping a counter or running
 * onClick.
 */
package app.search;

import app.catalog.AppInfo;
import app.catalog.NavTarget;
import app.launcher.LauncherScreens;
import app.opds.SyncClient;
import app.opds.ui.ContentTypeLambda;
import app.reader.FontPickerItemLambda;

import E.f0_2;
import E.j0_2;

import W1.o_2;

import android.content.Context;

import java.util.List;

import p0.J0_2;
import p0.l0_2;

import androidx.compose.foundation.text.KeyboardActionScope;

public final class ActionsHandler implements j2.c_2 {
    public final Object items;

    public final Object onClick;

    public final Object errorState;

    public final Object visibleState;

    public final Object dismissedState;

    public final Object counter;

    /**
     * Fixed at construction; any value other than 0 or 1 takes the activity-result branch.
     */
    public final int kind;

    public ActionsHandler(List items, Object errorState, Object visibleState, Object dismissedState, Object counter, Object onClick, int kind) {
        this.kind = kind;
        this.items = items;
        this.errorState = errorState;
        this.visibleState = visibleState;
        this.dismissedState = dismissedState;
        this.counter = counter;
        this.onClick = onClick;
    }

    public ActionsHandler(SyncClient syncClient, j2.a_2 function0, f0_2 mutableValue, f0_2 mutableValue2, f0_2 mutableValue3, j0_2 mutableState) {
        kind = 2;
        items = syncClient;
        onClick = function0;
        errorState = mutableValue;
        visibleState = mutableValue2;
        dismissedState = mutableValue3;
        counter = mutableState;
    }

    @Override
    public final Object o(Object obj) {
        switch (kind) {
            case 0 -> {
                KeyboardActionScope action = (KeyboardActionScope) obj;
                k2.h_2.e(action, "$this$KeyboardActions");
                NavTarget target = (NavTarget) X1.n_2.E0((List) items);
                J0_2 layout = (J0_2) visibleState;
                // A target takes priority. The layout, when present, gets a() before the target is
                // passed to the callback in dismissedState, and errorState is not consulted.
                if (target != null) {
                    if (layout != null) {
                        ((l0_2) layout).a();
                    }
                    ((j2.c_2) dismissedState).o(target);
                } else {
                    // errorState's first app is opened only when items has no target, with
                    // visibleState, counter and onClick as the extra arguments.
                    AppInfo app = (AppInfo) X1.n_2.E0((List) errorState);
                    if (app != null) {
                        LauncherScreens.onItemSelected(layout, (j2.e_2) counter, (j2.a_2) onClick, app);
                    }
                }
                return o_2.a;
            }
            case 1 -> {
                s.f_2 listScope = (s.f_2) obj;
                k2.h_2.e(listScope, "$this$ScrollList");
                List list = (List) this.items;
                int count = list.size();
                ContentTypeLambda contentType = new ContentTypeLambda(6, list);
                z2.d_2 scope = (z2.d_2) visibleState;
                f0_2 selected = (f0_2) onClick;
                Context context = (Context) errorState;
                f0_2 firstState = (f0_2) dismissedState;
                f0_2 secondState = (f0_2) counter;
                FontPickerItemLambda item = new FontPickerItemLambda(list, context, scope, firstState, secondState, selected, 4);
                // Every row shares one content-type lambda over the list, and null is passed for
                // the key argument.
                listScope.b(count, null, contentType, new M.a_2(-632812321, item, true));
                return o_2.a;
            }
            default -> {
                k2.h_2.e((androidx.activity.result.ActivityResult) obj, "it");
                // Both values are cleared and visibleState is set to true before the login check,
                // so they reset whatever the outcome.
                f0_2 mutableValue = (f0_2) errorState;
                mutableValue.setValue(null);
                a.a_2.m((f0_2) visibleState, true);
                ((f0_2) dismissedState).setValue(null);
                // A logged-in client increments the counter by one, for example from 4 to 5;
                // otherwise onClick runs instead.
                if (((SyncClient) items).isLoggedIn()) {
                    j0_2 mutableState = (j0_2) counter;
                    mutableState.h(mutableState.g() + 1);
                } else {
                    ((j2.a_2) onClick).c();
                }
                return o_2.a;
            }
        }
    }
}
