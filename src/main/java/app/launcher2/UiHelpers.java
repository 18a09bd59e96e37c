package app.launcher2;

// kotlin.ResultKt members that R8 merged into this holder; the transfer screen's network facts hand on to HotspotNetwork
public final class UiHelpers {
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    public static Object createFailure(Throwable error) { return kotlin.ResultKt.createFailure(error); }
    public static transfer.hotspot.HotspotInfo toHotspotInfo(android.net.wifi.WifiManager.LocalOnlyHotspotReservation reservation) { return transfer.hotspot.HotspotNetwork.toHotspotInfo(reservation); }
    public static String getLocalIpAddress() { return transfer.hotspot.HotspotNetwork.getLocalIpAddress(); }
    public static boolean isLocationEnabled2(android.content.Context context) { return transfer.hotspot.HotspotNetwork.isLocationEnabled2(context); }
}
