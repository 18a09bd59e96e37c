package app.activity;

/** androidx.activity.ComponentActivity under another name; the members live in app.base.ProfileInstallerManager. */
public class ProfileInstallerManager extends b.l_2 {
}
