/*
 * Immutable value describing an available update: its version code and name, the APK download URL,
 * and the expected SHA-256 hex digest.
 */
package app.update;

import app.reader.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Release {
    public final String apkUrl;
    public final String sha256;
    public final int versionCode;
    public final String versionName;

    public Release(int versionCode, String versionName, String apkUrl, String sha256) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
        this.sha256 = sha256;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Release)) {
            return false;
        }
        Release release = (Release) obj;
        // Two releases are equal only when all four fields match; the string fields are compared
        // null-safely.
        if (this.versionCode != release.versionCode || !Intrinsics.areEqual(this.versionName, release.versionName) || !Intrinsics.areEqual(this.apkUrl, release.apkUrl) || !Intrinsics.areEqual(this.sha256, release.sha256)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the version code, name and URL through combineHash in that order and adds the
        // digest's hash last; sha256 must be non-null or this throws NullPointerException.
        return this.sha256.hashCode() + ComposeUtils.combineHash(ComposeUtils.combineHash(Integer.hashCode(this.versionCode) * 31, 31, this.versionName), 31, this.apkUrl);
    }

    @Override
    public final String toString() {
        return "Release(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", apkUrl=" + this.apkUrl + ", sha256=" + this.sha256 + ")";
    }
}
