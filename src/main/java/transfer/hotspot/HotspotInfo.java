/*
 * An immutable hotspot result: either a network name and password, or blank ones with an error
 * text. The mask constructor applies its defaults before the null checks, so callers may pass null
 * for any field whose bit is set.
 */
package transfer.hotspot;

import app.loader.PathUtils;

import app.reader.ComposeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HotspotInfo {
    public final String error;
    public final String password;
    public final String ssid;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HotspotInfo)) {
            return false;
        }
        HotspotInfo hotspotInfo = (HotspotInfo) obj;
        if (!Intrinsics.areEqual(this.ssid, hotspotInfo.ssid)) {
            return false;
        }
        // This is a double negation: the passwords must match, and then the result is whether the
        // errors match.
        if (!(Intrinsics.areEqual(this.password, hotspotInfo.password) ^ true)) {
            return Intrinsics.areEqual(this.error, hotspotInfo.error);
        }
        return false;
    }

    public int hashCode() {
        // The ssid and password are folded into one hash, then the error hash is added, using 0
        // for a null error.
        int iCombineHash = ComposeUtils.combineHash(this.ssid.hashCode() * 31, 31, this.password);
        String error = this.error;
        return iCombineHash + (error == null ? 0 : error.hashCode());
    }

    public String toString() {
        return PathUtils.appendObjectEnd(new StringBuilder("HotspotInfo(ssid=").append(this.ssid).append(", password=").append(this.password).append(", error="), this.error, ")");
    }

    public HotspotInfo(String ssid, String password) {
        // Mask 4 drops the error, giving a success value that carries real credentials.
        this(4, ssid, password, null);
    }

    // Bits 1, 2 and 4 of mask replace ssid, password and error with their defaults
    public HotspotInfo(int mask, String ssid, String password, String error) {
        if ((mask & 1) != 0) {
            ssid = "";
        }
        if ((mask & 2) != 0) {
            password = "";
        }
        // These checks run after the defaults. For example, mask 3 with a null ssid and password
        // passes because both became empty strings, while mask 0 with a null ssid throws.
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(password, "password");
        String errorValue = (mask & 4) != 0 ? null : error;
        this.ssid = ssid;
        this.password = password;
        this.error = errorValue;
    }
}
