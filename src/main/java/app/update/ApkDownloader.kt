/*
 * Streams an HTTP resource into a file in 64 KB chunks and reports percentage progress through a
 * callback. Any status other than 200 raises an IllegalStateException before the file is opened.
 * The connection is disconnected whether the copy succeeds or fails.
 */
package app.update

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

internal class ApkDownloader(
    private val url: String,
    private val target: File,
    private val onProgress: (Int) -> Unit,
) {
    operator fun invoke() {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) {
                error("Download failed (HTTP ${connection.responseCode})")
            }
            val total = connection.contentLengthLong
            connection.inputStream.use { input ->
                FileOutputStream(target).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var downloaded = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloaded += read
                        // Progress is only reported when the server sends a content length
                        if (total > 0) onProgress((downloaded * 100 / total).toInt())
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
    }
}
