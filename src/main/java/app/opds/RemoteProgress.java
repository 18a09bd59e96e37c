/*
 * Immutable record of a remote reading position, holding locator, percentage, timestamp and
 * device, with value equality, hashing and a readable toString.
 */
package app.opds;

import app.loader.PathUtils;

public final class RemoteProgress {
    public final String locator;
    public final double percentage;
    public final String device;
    public final long timestamp;

    public RemoteProgress(String locator, double percentage, long timestamp, String device) {
        this.locator = locator;
        this.percentage = percentage;
        this.timestamp = timestamp;
        this.device = device;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteProgress)) {
            return false;
        }
        RemoteProgress remoteProgress = (RemoteProgress) obj;
        if (!k2.h_2.a(this.locator, remoteProgress.locator)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (Double.compare(this.percentage, remoteProgress.percentage) != 0) {
            return false;
        }
        if (this.timestamp != remoteProgress.timestamp) {
            return false;
        }
        if (!k2.h_2.a(this.device, remoteProgress.device)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The locator's hash times 31 plus the percentage hash, times 31 again, is mixed with
        // timestamp by PathUtils.mixLong. The device hash is added last.
        int m = PathUtils.mixLong(this.timestamp, (Double.hashCode(this.percentage) + this.locator.hashCode() * 31) * 31, 31);
        return this.device.hashCode() + m;
    }

    public final String toString() {
        return PathUtils.appendTail(new StringBuilder("RemoteProgress(locator=").append(this.locator).append(", percentage=").append(this.percentage)
                .append(", timestamp=").append(this.timestamp).append(", device="), this.device, ")");
    }
}
