package b;

/** androidx.activity.ComponentActivity (R8 name); the members live in app.base.ProfileInstallerManager. */
public class l_2 extends app.base.ProfileInstallerManager {
}
