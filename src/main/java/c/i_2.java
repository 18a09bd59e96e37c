package c;

import androidx.activity.result.ActivityResultLauncher;

/** androidx.activity.compose.ManagedActivityResultLauncher (final) under its R8 name, around the library's launcher: V is launch(input). */
public final class i_2 {
    public final ActivityResultLauncher real;

    public i_2(ActivityResultLauncher real) { this.real = real; }

    public final void V(Object input) { real.launch(input); }
}
