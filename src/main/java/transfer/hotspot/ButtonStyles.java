package transfer.hotspot;

import composable.ComposableLambda;

public abstract class ButtonStyles {

    /**
     * Each lambda wraps one of the two shared HotspotButtons instances, so no lambda is created
     * per composition.
     */
    public static final ComposableLambda SHOW_QR_STYLE = new ComposableLambda(1328775457, HotspotButtons.SHOW_WIFI_QR, false);

    public static final ComposableLambda CLOSE_STYLE = new ComposableLambda(935297657, HotspotButtons.CLOSE, false);

    // The name UiHelpers.kt gives the Show QR label.
    public static final ComposableLambda ShowQrLabel = SHOW_QR_STYLE;

    // The name SettingsRowComposable gives the Close label.
    public static final ComposableLambda buttonContent = CLOSE_STYLE;
}
