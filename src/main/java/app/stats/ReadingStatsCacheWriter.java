/*
 * Coroutine body that loads reading statistics for the logged-in account and caches them. invoke
 * uses f to build a fresh copy bound to the given continuation, then runs that copy's r with Unit.
 * Inside r, while holding the SyncClient's monitor, it reads the account and combines three parts
 * into one JSON object: a stats summary request, the activity from fetchReadingStats, and the
 * items array of a progress request. If that account's key still matches the client's current key,
 * the object goes into SyncClient.cachedAccount and into an account-keyed file in syncDir. The
 * JSON object is returned either way.
 */
package app.stats;

import app.opds.SyncClient;

import android.util.AtomicFile;

import app.tree.i_2;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class ReadingStatsCacheWriter extends i_2 implements Function2<Object, Object, Object> {
    public final SyncClient api;

    public ReadingStatsCacheWriter(SyncClient api, Continuation continuation) {
        super(2, continuation);
        this.api = api;
    }

    @Override
    public final Continuation f(Continuation continuation, Object value) {
        return new ReadingStatsCacheWriter(this.api, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ReadingStatsCacheWriter) f((Continuation) continuation, coroutineScope)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            SyncClient syncClient = this.api;
            JSONObject stats;
            // The account read, the requests and the caching all run under the client's lock, so
            // other code that also synchronizes on this client cannot interleave with them.
            synchronized (syncClient) {
                JSONObject account = syncClient.readAccount();
                if (account == null) {
                    // With no account, no request is made and this exception leaves through the
                    // outer catch.
                    throw new IllegalStateException("Log in to view your reading stats");
                }
                stats = new JSONObject()
                        .put("summary", SyncClient.apiRequest(syncClient, account, "/api/v1/stats/summary", null, 12))
                        .put("activity", syncClient.fetchReadingStats())
                        .put("books", SyncClient.apiRequest(syncClient, account, "/api/v1/progress?limit=500", null, 12)
                                .getJSONArray("items"));
                String accountKey = SyncClient.accountKeyOf(account);
                // Only cache the stats when the account is still the active one.
                if (Intrinsics.areEqual(syncClient.getAccountKey(), accountKey)) {
                    SyncClient.cachedAccount = new Pair(accountKey, stats);
                    // Example: key k gives the file k-stats.json. AtomicFile writes aside and only
                    // replaces the target in finishWrite, so an interrupted write leaves the
                    // previous file in place.
                    AtomicFile atomicFile = new AtomicFile(new File(syncClient.syncDir, accountKey.concat("-stats.json")));
                    try {
                        FileOutputStream stream = atomicFile.startWrite();
                        try {
                            String json = stats.toString();
                            byte[] bytes = json.getBytes(Charsets.UTF_8);
                            stream.write(bytes);
                            atomicFile.finishWrite(stream);
                        } catch (Exception e) {
                            atomicFile.failWrite(stream);
                            throw e;
                        }
                    } catch (Throwable th) {
                        // Any failure while opening or writing the file ends here and is not
                        // rethrown, so the stats are still returned and the in-memory cache stays
                        // set.
                        ResultKt.createFailure(th);
                    }
                }
            }
            return stats;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable as it is, checked or not, without wrapping; the RuntimeException
     * return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
