/*
 * Downloads APKs on the IO dispatcher into fixed files under filesDir, then checks them before
 * returning the file. The app update must match the release's sha256 exactly. The second download
 * must have the expected package name and a signer certificate whose digest matches
 * AURORA_CERT_SHA256. A failed check deletes the file and throws IllegalStateException.
 */
package app.update

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDownloader {
    suspend fun downloadUpdate(
        context: Context,
        release: Release,
        onProgress: (Int) -> Unit,
    ): File {
        val target = File(context.filesDir, "crosspoint-update.apk")
        withContext(Dispatchers.IO) { ApkDownloader(release.apkUrl, target, onProgress).invoke() }
        val sha256 = withContext(Dispatchers.IO, FileSha256Computation(target, null) as suspend CoroutineScope.() -> String)
        // This is a plain string comparison, so the computed hash and release.sha256 must agree in
        // case and format.
        if (sha256 != release.sha256) {
            target.delete()
            error("Update failed verification")
        }
        return target
    }

    suspend fun downloadAuroraStore(
        context: Context,
        onProgress: (Int) -> Unit,
    ): File {
        // The fetched version code forms the file name. Example: 58 gives
        // .../repo/<package>_58.apk on the server from the fdroid.server property or its default.
        val versionCode = withContext(Dispatchers.IO, FDroidVersionFetcher(2, null) as suspend CoroutineScope.() -> Int)
        val target = File(context.filesDir, "aurora-store.apk")
        withContext(Dispatchers.IO) {
            ApkDownloader("${System.getProperty("fdroid.server", "https://f-droid.org")}/repo/com.aurora.store_$versionCode.apk", target, onProgress).invoke()
        }
        // Accept the APK only if it is Aurora Store signed with the expected certificate
        val info =
            context.packageManager.getPackageArchiveInfo(
                target.path,
                PackageManager.GET_SIGNING_CERTIFICATES,
            )
        val signatures = info?.signingInfo?.apkContentsSigners
        val valid =
            info?.packageName == "com.aurora.store" &&
                signatures?.any { sig ->
                    val digest = MessageDigest.getInstance("SHA-256").digest(sig.toByteArray())
                    digest.joinToString("") { "%02x".format(it) } == AURORA_CERT_SHA256
                } == true
        if (!valid) {
            target.delete()
            error("Download failed verification")
        }
        return target
    }

    private companion object {
        const val AURORA_CERT_SHA256 = "5c83c7672b929955dc0a1db89a5e6ae4389e2eae7ec939956041694e5815f532"
    }
}
