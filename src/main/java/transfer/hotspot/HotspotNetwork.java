package transfer.hotspot;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The network facts the transfer screen shows: the hotspot's name and password, this device's
 * IPv4 address and whether location is on (Java forms of UiHelpers.kt's hotspotInfoOf,
 * getLocalIpAddress and isLocationEnabledOrFalse, which stay out of the build with that file).
 */
public final class HotspotNetwork {

    /** From Android R on the values come from SoftApConfiguration; missing ones become "". */
    public static HotspotInfo toHotspotInfo(WifiManager.LocalOnlyHotspotReservation reservation) {
        String ssid;
        String password;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SoftApConfiguration config = reservation.getSoftApConfiguration();
            ssid = config.getSsid();
            password = config.getPassphrase();
        } else {
            WifiConfiguration config = reservation.getWifiConfiguration();
            ssid = config == null || config.SSID == null ? null : kotlin.text.StringsKt.trim(config.SSID, '"');
            password = config == null || config.preSharedKey == null ? null : kotlin.text.StringsKt.trim(config.preSharedKey, '"');
        }
        return new HotspotInfo(ssid == null ? "" : ssid, password == null ? "" : password);
    }

    /** The first IPv4 address of an interface that is up and not loopback, or null. */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface net : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (net.isUp() && !net.isLoopback()) {
                    for (InetAddress address : Collections.list(net.getInetAddresses())) {
                        if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                            return address.getHostAddress();
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            // no address to show
        }
        return null;
    }

    /** Any failure counts as location off. */
    public static boolean isLocationEnabled2(Context context) {
        try {
            return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
        } catch (Throwable th) {
            return false;
        }
    }
}
