package platform;

/** androidx.compose.ui.platform.SoftwareKeyboardController under a spelled-out name (p0.J0_2 extends it). */
public interface PlatformController extends androidx.compose.ui.platform.SoftwareKeyboardController {
}
