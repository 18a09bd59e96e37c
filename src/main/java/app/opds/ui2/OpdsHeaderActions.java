/*
 * Renders header content for an OPDS screen, chosen by kind. Kind 0 draws a save control whose
 * click action is an OpdsAccountActions, built from the stored callback, server and five holders
 * and kept between calls. Any other kind draws a control only while the query holder is null; its
 * click action is a remembered VersionTapFunction and its content shows the username and loading
 * values. Both branches skip the body and call composer.P() instead when the flags show no change
 * and composer.B() returns true.
 */
package app.opds.ui2;

import app.catalog.OpdsServer;
import app.opds.ui.ScreenContentLambda;
import app.settings.VersionTapFunction;
import app.ui2.BookUiKt;

import E.f0_2;

import android.content.Context;

public final class OpdsHeaderActions implements j2.f_2 {
    /**
     * 0 selects the save header; every other value selects the branch that depends on query being
     * null.
     */
    public final int kind;
    public final Object onAction;
    public final Object source;
    public final f0_2 query;
    public final f0_2 loading;
    public final f0_2 name;
    public final f0_2 username;
    public final f0_2 password;

    /**
     * For kind 0, onAction is the save callback and source the OpdsServer; for other kinds,
     * onAction is a z2.d_2 and source a Context.
     */
    public OpdsHeaderActions(Object onAction, Object source, f0_2 query, f0_2 loading, f0_2 name, f0_2 username, f0_2 password, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.source = source;
        this.query = query;
        this.loading = loading;
        this.name = name;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object h(Object scope, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                r.Q_2 header = (r.Q_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(header, "$this$ScreenHeader");
                // When the caller has not yet marked the header bits, they are filled in here: 4
                // if composer.f(header) reports a change, 2 otherwise. The later (flags & 14) == 4
                // test reads this back.
                if ((flags & 6) == 0) {
                    flags |= composer.f(header) ? 4 : 2;
                }
                if ((flags & 19) != 18 || !composer.B()) {
                    composer.U(128823603);
                    // The save action is rebuilt when the header, the callback or the server has
                    // changed, so the stored action always uses the current server id.
                    boolean changed = (flags & 14) == 4 | composer.f((j2.c_2) this.onAction) | composer.f((OpdsServer) this.source);
                    OpdsServer server = (OpdsServer) this.source;
                    j2.c_2 onSave = (j2.c_2) this.onAction;
                    f0_2 queryState = this.query;
                    f0_2 loadingState = this.loading;
                    f0_2 nameState = this.name;
                    f0_2 usernameState = this.username;
                    f0_2 passwordState = this.password;
                    Object remembered = composer.K();
                    if (changed || remembered == E.l_2.a) {
                        // The five holders are passed in field order, so OpdsAccountActions treats
                        // query as the URL, loading as the name, name as the username, username as
                        // the password and password as the error holder.
                        remembered = new OpdsAccountActions(header, onSave, server, queryState, loadingState, nameState, usernameState, passwordState);
                        composer.e0(remembered);
                    }
                    j2.a_2 onClick = (j2.a_2) remembered;
                    composer.p(false);
                    BookUiKt.clickableContainer(onClick, null, null, 0.0f, ServerFormComposables.saveLambda, composer, 24576, 14);
                    break;
                } else {
                    composer.P();
                }
                break;
            }
            default: {
                r.Q_2 header = (r.Q_2) scope;
                E.p_2 composer = (E.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                k2.h_2.e(header, "$this$ScreenHeader");
                // Unlike kind 0, this branch does not compute header bits, so only the incoming
                // flags decide whether it is skipped.
                if ((flags & 17) != 16 || !composer.B()) {
                    // When query holds a string, this branch draws nothing.
                    if (((String) this.query.getValue()) == null) {
                        composer.U(-1029247671);
                        boolean changed = composer.h((z2.d_2) this.onAction) | composer.h((Context) this.source);
                        Context context = (Context) this.source;
                        z2.d_2 coroutineScope = (z2.d_2) this.onAction;
                        f0_2 nameState = this.name;
                        f0_2 usernameState = this.username;
                        f0_2 loadingState = this.loading;
                        f0_2 passwordState = this.password;
                        Object remembered = composer.K();
                        // The tap function is rebuilt only when the z2.d_2 or the Context changes,
                        // as reported by composer.h.
                        if (changed || remembered == E.l_2.a) {
                            remembered = new VersionTapFunction(loadingState, coroutineScope, nameState, usernameState, context, passwordState);
                            composer.e0(remembered);
                        }
                        kotlin.jvm.internal.FunctionReference function = (kotlin.jvm.internal.FunctionReference) remembered;
                        composer.p(false);
                        BookUiKt.clickableContainer((kotlin.jvm.functions.Function0) function, null, null, 0.0f, M.f_2.b(-300120396, new ScreenContentLambda((app.compose.MutableValue) this.username, (app.compose.MutableValue) this.loading), composer), composer, 24576, 14);
                        break;
                    }
                } else {
                    composer.P();
                }
                break;
            }
        }
        return W1.o_2.a;
    }
}
