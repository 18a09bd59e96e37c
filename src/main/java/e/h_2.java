package e;

import androidx.activity.result.ActivityResultLauncher;

/** androidx.activity.result.ActivityResultLauncher (R8 name): wraps the launcher that registerForActivityResult returns. */
public final class h_2 {
    public final ActivityResultLauncher launcher;

    public h_2(ActivityResultLauncher launcher) { this.launcher = launcher; }

    public final void V(Object input) { this.launcher.launch(input); }
}
