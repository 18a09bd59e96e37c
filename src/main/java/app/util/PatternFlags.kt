package app.util

import android.content.Context
import app.opds.RebuildIndexLoop
import app.opds.SyncClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale

/**
 * Hash and title-normalising helpers of SyncClient. The shared instance (SyncClient.digests) is also
 * the lock of the background progress sync: sync() asks for one more pass and starts the loop when
 * none runs.
 */
class PatternFlags {
    fun sync(context: Context) {
        synchronized(this) {
            SyncClient.sizeLimit = true
            if (SyncClient.proxy == null) {
                @Suppress("UNCHECKED_CAST")
                SyncClient.proxy = SyncClient.scope.launch(block = RebuildIndexLoop(context, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    companion object {
        @JvmStatic
        fun hashHex(bytes: ByteArray, algorithm: String): String =
            MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }

        /** Lower case without accents, punctuation or repeated spaces, so titles match loosely. */
        @JvmStatic
        fun normalize(text: String): String =
            Normalizer.normalize(text, Normalizer.Form.NFKD).replace(Regex("\\p{M}+"), "")
                .lowercase(Locale.ROOT).replace(Regex("[^\\p{L}\\p{N}]+"), " ").trim()
    }
}
