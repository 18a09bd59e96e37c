package app.reader;

import app.opds.RemoteProgress;
import app.opds.SyncClient;

import com.garsavia.launcher.reader.ReaderActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the remote progress for a document. It yields a RemoteProgress only when another record
 * is newer than what this device has, and null otherwise.
 */
public final class LatestProgressFetcher extends c2.i_2 implements j2.e_2 {

    public final ReaderActivity activity;

    public final String documentId;

    public final long localTimestamp;

    public LatestProgressFetcher(ReaderActivity readerActivity, String documentId, long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = readerActivity;
        this.documentId = documentId;
        this.localTimestamp = j;
    }

    @Override
    public final kotlin.coroutines.Continuation f(kotlin.coroutines.Continuation continuation, Object obj) {
        String str = this.documentId;
        long j = this.localTimestamp;
        return new LatestProgressFetcher(this.activity, str, j, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((LatestProgressFetcher)f((kotlin.coroutines.Continuation)obj2, (kotlinx.coroutines.CoroutineScope)obj))
                .r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        try {
            a.a_2.R(obj);
            SyncClient syncManager = this.activity.getSyncManager();
            String string = this.documentId;
            k2.h_2.e(string, "document");
            JSONObject account = syncManager.readAccount();
            Object result = null;
            // With no account nothing is requested and the result is null.
            if (account != null) {
                JSONArray array = SyncClient.requestJson(syncManager, account,
                        "/api/v1/progress/" + URLEncoder.encode(string, "UTF-8"), null,
                        12).getJSONArray("devices");
                kotlin.ranges.IntRange indices = kotlin.ranges.RangesKt.until(0, array.length());
                final ArrayList list = new ArrayList(X1.p_2.u0(indices, 10));
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    list.add(array.getJSONObject(((kotlin.collections.IntIterator)iterator).nextInt()));
                }
                // Pick the device entry with the newest timestamp.
                Iterator iterator2 = list.iterator();
                Object latest;
                if (!iterator2.hasNext()) {
                    latest = null;
                } else {
                    latest = iterator2.next();
                    if (iterator2.hasNext()) {
                        long l = ((JSONObject)latest).optLong("timestamp");
                        do {
                            Object next2 = iterator2.next();
                            long longValue2 = ((JSONObject)next2).optLong("timestamp");
                            // Strict comparison, so on equal timestamps the first entry wins. A
                            // missing timestamp counts as 0.
                            if (l < longValue2) {
                                latest = next2;
                                l = longValue2;
                            }
                        } while (iterator2.hasNext());
                    }
                }
                JSONObject object3 = (JSONObject)latest;
                if (object3 != null) {
                    long pendingAtMs = 1000;
                    // The remote timestamp is in seconds. 120 becomes 120000 ms.
                    long longValue3 = object3.optLong("timestamp") * pendingAtMs;
                    String str4 = SyncClient.accountKey(account) + ":" + string;
                    String string2 = syncManager.pendingPrefs.getString(str4, null);
                    long l;
                    if (string2 != null) {
                        JSONObject json = new JSONObject(string2);
                        // A pending record may hold at_ms, or at in seconds. With neither it
                        // counts as 0.
                        l = json.optLong(
                                "at_ms",
                                json.optLong("at") * pendingAtMs
                        );
                    } else {
                        l = 0L;
                    }
                    boolean sameDevice = k2.h_2.a(object3.optString("device_id"),
                            syncManager.deviceId);
                    long longValue = this.localTimestamp;
                    // A record from this device is accepted only if there is no local or pending
                    // time yet. Any record must be newer than both. Remote 120000 beats local
                    // 100000 with pending 0.
                    if ((!sameDevice || Math.max(longValue, l) <= 0L)
                            && longValue3 > Math.max(longValue, l)) {
                        double percentage = object3.optDouble("percentage", Double.NaN);
                        // A missing percentage reads as NaN and is rejected, as is anything
                        // outside 0 to 1.
                        if (!Double.isInfinite(percentage) && !Double.isNaN(percentage)
                                && 0.0 <= percentage && percentage <= 1.0) {
                            String value = null;
                            String string5 = object3.optString("progress");
                            // optString returns the text "null" for a JSON null, so that case is
                            // treated as absent and becomes "".
                            if (!k2.h_2.a(string5, "null")) {
                                value = string5;
                            }
                            String position = value == null ? "" : value;
                            String string7 = object3.optString("device");
                            // When s2.j_2.Z holds for the name, the label "another device" is used
                            // instead.
                            String device = s2.j_2.Z(string7) ? "another device" : string7;
                            result = new RemoteProgress(position, percentage, longValue3, device);
                        }
                    }
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Network and JSON failures, such as a missing "devices" array, reach the caller
            // unchanged instead of giving null.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
