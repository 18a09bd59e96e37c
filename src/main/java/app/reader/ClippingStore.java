/*
 * Keeps per-book clippings in a JSON file. The constructor picks the file from a hash of the book
 * path and loads its JSON object. getItems and getDeleted read the "items" and "deleted" arrays
 * from that in-memory object. removeItem and markSynced build new lists and hand them to write,
 * which puts both arrays back into the object and then saves the whole object atomically. The json
 * object is the shared state, and the synchronized methods lock on the store; removeItem and
 * markSynced both call write while holding that lock.
 */
package app.reader;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class ClippingStore {
    /**
     * AtomicFile gives all-or-nothing saves: startWrite and finishWrite replace the content
     * together, and readFully returns the last finished write.
     */
    public final AtomicFile file;
    /**
     * In-memory document whose "items" and "deleted" keys are replaced by write and read by
     * getItems and getDeleted; it is never reassigned, so every method works on the same object.
     */
    public final JSONObject json;

    public ClippingStore(File dir, String bookPath) throws NoSuchAlgorithmException {
        Object object;
        k2.h_2.e(bookPath, "bookPath");
        // The boolean result is ignored, so a directory that cannot be created does not stop the
        // constructor.
        dir.mkdirs();
        // One file per book, named after the first 32 characters of the formatted SHA-256 of its path.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytesOfBookPath = bookPath.getBytes(s2.a_2.a);
        k2.h_2.d(bytesOfBookPath, "getBytes(...)");
        byte[] hashBytes = digest.digest(bytesOfBookPath);
        k2.h_2.d(hashBytes, "digest(...)");
        // The lambda formats each digest byte with "%02x", two lowercase hex digits per byte, so a
        // byte of -1 becomes "ff"; the 32-byte digest yields 64 digits before the cut to 32.
        String hexHash = s2.j_2.s0(32, X1.l_2.i0(hashBytes, "", null, null, (kotlin.jvm.functions.Function1) b -> String.format("%02x", b), 30));
        AtomicFile atomicFile = new AtomicFile(new File(dir, hexHash + ".json"));
        this.file = atomicFile;
        // Any Throwable from reading or parsing, including a missing file, is caught so the
        // constructor does not fail on it. The store then starts from an empty JSONObject when the
        // caught result is a failure.
        try {
            byte[] readFully = atomicFile.readFully();
            k2.h_2.d(readFully, "readFully(...)");
            object = new JSONObject(new String(readFully, s2.a_2.a));
        } catch (Throwable th) {
            object = a.a_2.C(th);
        }
        // Any result that is not a failure is the parsed object, so the cast holds.
        this.json = (JSONObject) (object instanceof kotlin.Result.Failure ? new JSONObject() : object);
    }

    /**
     * Copies the "deleted" array into a new list of id strings, or returns X1.v_2.d when the key
     * is absent; errors from getString are rethrown unchecked through sneakyThrow.
     */
    public final synchronized List<String> getDeleted() {
        try {
            List<String> items;
            JSONArray deleted = this.json.optJSONArray("deleted");
            if (deleted != null) {
                int size = deleted.length();
                List arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(deleted.getString(i));
                }
                items = arrayList;
            } else {
                items = null;
            }
            return items == null ? X1.v_2.d : items;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Looks for the first item whose "id" equals id; if there is none, it returns without touching
     * the file.
     */
    public final synchronized void removeItem(String id) {
        Object oi;
        Iterator it = getItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                oi = null;
                break;
            } else {
                oi = it.next();
                if (k2.h_2.a(((JSONObject) oi).optString("id"), id)) {
                    break;
                }
            }
        }
        JSONObject item2 = (JSONObject) oi;
        if (item2 == null) {
            return;
        }
        // An item with revision 0 that is still pending leaves the deleted list unchanged; any
        // other item passes the list and id to X1.n_2.N0 to form the new list. For example,
        // revision 0 with pending true keeps deleted as is, while revision 5 does not.
        List newDeleted = item2.optLong("revision") == 0 && item2.optBoolean("pending") ? getDeleted() : X1.n_2.N0(getDeleted(), id);
        Iterable items = getItems();
        // Drops every item with that id, not only the first match found above.
        Collection destination = new ArrayList();
        for (Object item4 : items) {
            Object o = item4;
            if (!k2.h_2.a(((JSONObject) item4).optString("id"), id)) {
                destination.add(o);
            }
        }
        write((List) destination, newDeleted);
    }

    /**
     * Both arrays are replaced in json before the file is touched, so if saving fails the
     * in-memory object already holds the new lists while the file keeps its last finished content.
     * On an exception the unfinished write is discarded with failWrite and the exception is
     * rethrown unchecked.
     */
    public final void write(List items, List deleted) {
        try {
            JSONArray jsonItems = new JSONArray(items);
            this.json.put("items", jsonItems).put("deleted", new JSONArray(X1.n_2.z0(deleted)));
            FileOutputStream writing = this.file.startWrite();
            try {
                String jSONObject = this.json.toString();
                k2.h_2.d(jSONObject, "toString(...)");
                byte[] bytes = jSONObject.getBytes(s2.a_2.a);
                k2.h_2.d(bytes, "getBytes(...)");
                writing.write(bytes);
                this.file.finishWrite(writing);
            } catch (Exception e) {
                this.file.failWrite(writing);
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Clears pending on each item whose id is in syncedIds and removes from the stored deleted
     * list each id in the deleted argument, then saves both through write.
     */
    public final synchronized void markSynced(Collection<String> syncedIds, List<String> deleted) throws JSONException {
        k2.h_2.e(deleted, "deleted");
        Iterable items = getItems();
        List<JSONObject> itemsJson = new ArrayList(X1.p_2.u0(items, 10));
        for (JSONObject jsonObject : (Iterable<JSONObject>) items) {
            // Synced items are replaced by a copy parsed from their text, so put does not change
            // the object still held inside json before write replaces the array; unsynced items
            // are reused unchanged.
            itemsJson.add(syncedIds.contains(jsonObject.optString("id")) ? new JSONObject(jsonObject.toString()).put("pending", false) : jsonObject);
        }
        // Drop the deletions that were confirmed.
        Iterable currentDeleted = getDeleted();
        Iterable confirmed = (Iterable) X1.n_2.W0(deleted);
        Collection confirmedIds;
        if (confirmed instanceof Collection) {
            confirmedIds = (Collection) confirmed;
        } else {
            confirmedIds = X1.n_2.T0(confirmed);
        }
        List remainingDeleted;
        // Worked example: stored deleted ["a","b","c"] with confirmed ["b"] keeps ["a","c"]; an
        // empty confirmed collection skips filtering and passes the stored list to X1.n_2.T0.
        if (confirmedIds.isEmpty()) {
            remainingDeleted = X1.n_2.T0(currentDeleted);
        } else {
            List kept = new ArrayList();
            for (Object deletedId : currentDeleted) {
                if (!confirmedIds.contains(deletedId)) {
                    kept.add(deletedId);
                }
            }
            remainingDeleted = kept;
        }
        write(itemsJson, remainingDeleted);
    }

    /**
     * Returns a new list over the elements of "items", or X1.v_2.d when the key is absent;
     * getJSONObject throws if an element is not an object, and that error is rethrown unchecked.
     */
    public final synchronized List<JSONObject> getItems() {
        try {
            List<JSONObject> items;
            JSONArray itemsJson = this.json.optJSONArray("items");
            if (itemsJson != null) {
                int size = itemsJson.length();
                List arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(itemsJson.getJSONObject(i));
                }
                items = arrayList;
            } else {
                items = null;
            }
            return items == null ? X1.v_2.d : items;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call, so checked exceptions pass the
        // compiler; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th), and no value is ever returned.
        throw (T) thrown;
    }
}
