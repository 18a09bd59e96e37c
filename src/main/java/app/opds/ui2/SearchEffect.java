/*
 * Zero-argument action that either forwards its captured holders to X1.y_2.q or, for kind 3,
 * starts a search on the page taken from the page stack. Kinds 0, 1 and 2 behave the same, each
 * passing every captured value to X1.y_2.q. Kind 3 filters the search fields and builds a
 * BookActionCoroutine from the kept values, the server store, the server, the page and the search
 * URL. It hands that coroutine to X1.y_2.t with the "Searching…" label.
 */
package app.opds.ui2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.catalog.OpdsServer;
import app.opds.ServerStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchEffect implements Function0 {
    /**
     * Set to 3 by the first constructor and taken from the caller by the second; only 0, 1 and 2
     * reach the forwarding branches, and any other value runs the search branch.
     */
    public final int kind;
    public final O.u_2 pageStack;
    /**
     * fields, payload and extra change type with the constructor: List, Function0 and E.f0_2 from
     * the second, and O.x_2, OpdsServer and the search URL string from the first. The casts in
     * invoke rely on this pairing, so the second constructor given kind 3 throws
     * ClassCastException.
     */
    public final Object fields;
    public final E.f0_2 loading;
    public final E.f0_2 busy;
    public final E.f0_2 error;
    public final E.f0_2 bookState;
    public final E.f0_2 errorState;
    public final E.f0_2 resetState;
    public final E.f0_2 serverState;
    public final ServerStore serverStore;
    public final E.f0_2 searchState;
    public final z2.d_2 scope;
    public final Object payload;
    public final Object extra;

    public SearchEffect(E.f0_2 busy, E.f0_2 loading, E.f0_2 error, E.f0_2 bookState, E.f0_2 errorState, E.f0_2 resetState, E.f0_2 serverState, E.f0_2 searchState, O.u_2 pageStack, O.x_2 fields, String searchUrl, ServerStore serverStore, OpdsServer server, z2.d_2 scope) {
        kind = 3;
        this.pageStack = pageStack;
        this.fields = fields;
        this.serverStore = serverStore;
        this.payload = server;
        this.extra = searchUrl;
        this.busy = busy;
        this.loading = loading;
        this.error = error;
        this.scope = scope;
        this.bookState = bookState;
        this.errorState = errorState;
        this.resetState = resetState;
        this.serverState = serverState;
        this.searchState = searchState;
    }

    public SearchEffect(O.u_2 pageStack, List fields, Function0 callback, E.f0_2 busy, E.f0_2 loading, E.f0_2 error, E.f0_2 bookState, E.f0_2 errorState, E.f0_2 resetState, E.f0_2 serverState, ServerStore serverStore, E.f0_2 searchState, z2.d_2 scope, E.f0_2 extra, int kind) {
        this.kind = kind;
        this.pageStack = pageStack;
        this.fields = fields;
        this.payload = callback;
        this.busy = busy;
        this.loading = loading;
        this.error = error;
        this.bookState = bookState;
        this.errorState = errorState;
        this.resetState = resetState;
        this.serverState = serverState;
        this.serverStore = serverStore;
        this.searchState = searchState;
        this.scope = scope;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                X1.y_2.q(pageStack, (List) fields, (Function0) payload, busy, loading, error, bookState, errorState, resetState, serverState, serverStore, searchState, scope, (E.f0_2) extra);
                return Unit.INSTANCE;
            }
            case 1: {
                X1.y_2.q(pageStack, (List) fields, (Function0) payload, busy, loading, error, bookState, errorState, resetState, serverState, serverStore, searchState, scope, (E.f0_2) extra);
                return Unit.INSTANCE;
            }
            case 2: {
                X1.y_2.q(pageStack, (List) fields, (Function0) payload, busy, loading, error, bookState, errorState, resetState, serverState, serverStore, searchState, scope, (E.f0_2) extra);
                return Unit.INSTANCE;
            }
            default: {
                O.u_2 pageStack = this.pageStack;
                // When X1.n_2.K0 yields no page, the action returns without touching any state.
                PageKey page = (PageKey) X1.n_2.K0(pageStack);
                if (page != null) {
                    // keep only the search fields that have a non-blank value
                    Map fieldValues = new LinkedHashMap();
                    Iterator iterator = ((O.x_2) fields).e.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // An entry is kept only where s2.j_2.Z returns false; the LinkedHashMap
                        // keeps kept entries in the field map's iteration order, so three fields
                        // with one rejected give two entries in their original order.
                        if (!s2.j_2.Z((String) entry.getValue())) {
                            fieldValues.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Map singleton = X1.y_2.m0(fieldValues);
                    // An empty map means no search: no coroutine is built and no holder changes.
                    if (!singleton.isEmpty()) {
                        String searchUrl = (String) extra;
                        // busy, loading and error go only to the coroutine, while bookState,
                        // errorState, resetState, serverState and searchState go to X1.y_2.t along
                        // with the scope.
                        BookActionCoroutine feedAction = new BookActionCoroutine(singleton, serverStore, (OpdsServer) payload, page, searchUrl, pageStack, busy, loading, error, null);
                        z2.d_2 scope = this.scope;
                        X1.y_2.t(bookState, errorState, resetState, serverState, searchState, feedAction, "Searching…", scope);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
