/*
 * Calls appRepository.refresh on the owning HomeViewModel as a job body; k makes a copy bound to
 * the given continuation and runs r on it straight away.
 */
package app.home2;

public final class SyncRefreshJob extends c2.i_2 implements j2.e_2 {
    public final HomeViewModel owner;

    public SyncRefreshJob(HomeViewModel owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation f(kotlin.coroutines.Continuation continuation, Object obj) {
        // The copy keeps the same owner, so repeated runs all refresh the same repository.
        return new SyncRefreshJob(this.owner, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((SyncRefreshJob) f((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        a.a_2.R(obj);
        this.owner.appRepository.refresh();
        return W1.o_2.a;
    }
}
