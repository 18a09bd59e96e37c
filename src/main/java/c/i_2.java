package c;

import androidx.activity.result.ActivityResultLauncher;

/** androidx.activity.compose.ManagedActivityResultLauncher (final) under its R8 name, around the library's launcher: V is launch(input); it is an ActivityResultLauncher itself (LaunchAction kind 5 casts it). */
public final class i_2 extends ActivityResultLauncher {
    public final ActivityResultLauncher real;

    public i_2(ActivityResultLauncher real) { this.real = real; }

    public final void V(Object input) { real.launch(input); }

    @Override public void launch(Object input, androidx.core.app.ActivityOptionsCompat options) { real.launch(input, options); }
    @Override public void unregister() { real.unregister(); }
    @Override public androidx.activity.result.contract.ActivityResultContract getContract() { return real.getContract(); }
}
