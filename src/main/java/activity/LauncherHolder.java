package activity;

// androidx.activity.compose's ActivityResultLauncherHolder as DisposeAction kind 3 reads it (R8 merged; the library keeps its own).
public class LauncherHolder {
    public result.RegisteredLauncher launcher;
}
