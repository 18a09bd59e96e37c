/*
 * Fills a scrolling list with settings entries in a fixed order. First come a sign-in hint and an
 * optional status message. Then come four SettingsContent rows of kinds 1 to 4, fed by the
 * servers, storageGranted, hasError and isRefreshing holders. Last, unless read-only, comes a
 * delete-server row for the stored account. The order of the s.f_2.a calls is the order of the
 * items.
 */
package app.opds.ui2;

import app.catalog.OpdsServer;
import app.opds.ui.SettingsContent;

import E.f0_2;

public final class OpdsScreenContent implements j2.c_2 {
    public final boolean isReadOnly;
    public final f0_2 message;
    public final f0_2 servers;
    public final f0_2 storageGranted;
    public final f0_2 hasError;
    public final f0_2 isRefreshing;
    public final j2.c_2 onSelectAccount;
    public final OpdsServer account;

    public OpdsScreenContent(boolean isReadOnly, f0_2 message, f0_2 servers, f0_2 storageGranted, f0_2 hasError, f0_2 isRefreshing, j2.c_2 onSelectAccount, OpdsServer account) {
        this.isReadOnly = isReadOnly;
        this.message = message;
        this.servers = servers;
        this.storageGranted = storageGranted;
        this.hasError = hasError;
        this.isRefreshing = isRefreshing;
        this.onSelectAccount = onSelectAccount;
        this.account = account;
    }

    @Override
    public final Object o(Object scope) {
        s.f_2 listScope = (s.f_2) scope;
        k2.h_2.e(listScope, "$this$ScrollList");
        s.f_2.a(listScope, ServerFormComposables.signInHintLambda);
        String text = (String) this.message.getValue();
        // A null message adds no item; any other value, even an empty one, becomes an
        // OpdsStatusMessage of kind 0.
        if (text != null) {
            s.f_2.a(listScope, new M.a_2(1559524193, new OpdsStatusMessage(0, text), true));
        }
        s.f_2.a(listScope, new M.a_2(375778602, new SettingsContent(this.servers, 1), true));
        s.f_2.a(listScope, new M.a_2(-2121738231, new SettingsContent(this.storageGranted, 2), true));
        s.f_2.a(listScope, new M.a_2(-324287768, new SettingsContent(this.hasError, 3), true));
        s.f_2.a(listScope, new M.a_2(1473162695, new SettingsContent(this.isRefreshing, 4), true));
        // Read-only mode omits only the delete row built from onSelectAccount and account.
        if (!this.isReadOnly) {
            s.f_2.a(listScope, new M.a_2(1853786758, new OpdsListItems(this.onSelectAccount, 1, this.account), true));
        }
        return W1.o_2.a;
    }
}
