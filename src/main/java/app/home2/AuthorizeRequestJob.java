package app.home2;

import app.opds.CatalogAuth;
import app.opds.CatalogSignInException;

/**
 * Runs signInWithPassword once with the captured server, account id and password. f copies these
 * values into a fresh instance for each continuation, and the password stays a plain field.
 */
public final class AuthorizeRequestJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CatalogAuth repository;
    public final CatalogSignInException server;
    public final String accountId;
    public final String password;

    public AuthorizeRequestJob(CatalogAuth catalogAuth, CatalogSignInException catalogSignInException, String str, String str2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = catalogAuth;
        this.server = catalogSignInException;
        this.accountId = str;
        this.password = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = accountId;
        String str2 = password;
        return new AuthorizeRequestJob(repository, server, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthorizeRequestJob) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(W1.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.R(obj);
        this.repository.signInWithPassword(this.server, this.accountId, this.password);
        return W1.o_2.a;
    }
}
