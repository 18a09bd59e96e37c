package app.home2;

import java.util.Objects;

/**
 * What the home header shows: the time, the date (deviceName), the battery level and whether it
 * is charging, and whether Wi-Fi or Ethernet is up.
 */
public final class SystemState {
    public final String time;
    public final String deviceName;
    public final int batteryLevel;
    public final boolean charging;
    public final boolean wifi;

    public SystemState(String time, String date, int batteryLevel, boolean charging, boolean wifi) {
        this.time = time;
        this.deviceName = date;
        this.batteryLevel = batteryLevel;
        this.charging = charging;
        this.wifi = wifi;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof SystemState)) {
            return false;
        }
        SystemState other = (SystemState) obj;
        return time.equals(other.time) && deviceName.equals(other.deviceName) && batteryLevel == other.batteryLevel && charging == other.charging && wifi == other.wifi;
    }

    public final int hashCode() {
        return Objects.hash(time, deviceName, batteryLevel, charging, wifi);
    }

    public final String toString() {
        return "SystemState(time=" + time + ", date=" + deviceName + ", batteryLevel=" + batteryLevel + ", charging=" + charging + ", wifi=" + wifi + ")";
    }
}
