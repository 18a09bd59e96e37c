/*
 * Runs a password sign-in as a job body. k builds a fresh copy bound to the given continuation
 * through f and runs r on it, and r calls CatalogAuth.signInWithPassword with the stored server,
 * account id and password.
 */
package app.home2;

import app.opds.CatalogAuth;
import app.opds.CatalogSignInException;

public final class AuthorizeRequestJob extends c2.i_2 implements j2.e_2 {
    public final CatalogAuth repository;
    public final CatalogSignInException server;
    public final String accountId;
    public final String password;

    public AuthorizeRequestJob(CatalogAuth catalogAuth, CatalogSignInException catalogSignInException, String str, String str2, a2.d_2 continuation) {
        super(2, continuation);
        this.repository = catalogAuth;
        this.server = catalogSignInException;
        this.accountId = str;
        this.password = str2;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        String str = accountId;
        String str2 = password;
        return new AuthorizeRequestJob(repository, server, str, str2, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((AuthorizeRequestJob) f((a2.d_2) obj2, obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        this.repository.signInWithPassword(this.server, this.accountId, this.password);
        return W1.o_2.a;
    }
}
