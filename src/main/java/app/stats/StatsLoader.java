/*
 * Loads the stats JSON for the repository's current account as a coroutine body. It uses the
 * in-memory SyncClient.cachedAccount pair when that pair belongs to the current account, and
 * otherwise reads the account's "-stats.json" file from syncDir. k builds a fresh instance through
 * f and runs r at once. No account key, a missing or malformed file, or an account switch during
 * the read each make it return null instead of throwing.
 */
package app.stats;

import kotlin.ResultKt;

import kotlin.io.CloseableKt;

import app.opds.SyncClient;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public final class StatsLoader extends c2.i_2 implements j2.e_2 {
    public final SyncClient repository;

    public StatsLoader(SyncClient syncClient, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = syncClient;
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        String string = repository.getAccountKey();
        if (string == null) {
            return null;
        }
        Object stats = null;
        kotlin.Pair pair = SyncClient.cachedAccount;
        if (pair != null) {
            // The cache only counts for the current account.
            if (!k2.h_2.a(pair.getFirst(), repository.getAccountKey())) {
                pair = null;
            }
            if (pair != null) {
                stats = (JSONObject) pair.getSecond();
            }
        }
        if (stats == null) {
            SyncClient syncClient = repository;
            try {
                // The file name is the account key followed by "-stats.json". Any exception from
                // opening, reading or parsing is caught below and turned into a null result.
                FileInputStream stream = new AtomicFile(new File(syncClient.syncDir, string.concat("-stats.json"))).openRead();
                JSONObject content;
                try {
                    k2.h_2.b(stream);
                    content = new JSONObject(kotlin.io.TextStreamsKt.readText(new InputStreamReader(stream, s2.a_2.a)));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // On failure the stream is closed with the original error passed along,
                        // and the error is then rethrown to the outer catch.
                        CloseableKt.closeFinally(stream, th);
                        throw th2;
                    }
                }
                CloseableKt.closeFinally(stream, null);
                // These getters throw if "summary", "activity" or "books" is missing or has the
                // wrong type. A file lacking them is therefore handled like an unreadable one and
                // is never cached.
                content.getJSONObject("summary");
                content.getJSONObject("activity");
                content.getJSONArray("books");
                // The account key is read again because it can differ from the one used to pick
                // the file. If it differs, the result is dropped without being cached.
                if (!k2.h_2.a(syncClient.getAccountKey(), string)) {
                    return null;
                }
                SyncClient.cachedAccount = new kotlin.Pair(string, content);
                stats = content;
            } catch (Throwable th3) {
                stats = ResultKt.createFailure(th3);
            }
            if (stats instanceof kotlin.Result.Failure) {
                return null;
            }
        }
        return stats;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // The scope argument is only cast; the body never uses it.
        return ((StatsLoader) f((kotlin.coroutines.Continuation) obj2, scope)).r(W1.o_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation f(kotlin.coroutines.Continuation continuation, Object obj) {
        return new StatsLoader(repository, continuation);
    }
}
