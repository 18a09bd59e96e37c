package p0;

/** androidx.compose.ui.platform.SoftwareKeyboardController under its R8 name (l0_2 implements it). */
public interface J0_2 extends androidx.compose.ui.platform.SoftwareKeyboardController, platform.PlatformController {
}
