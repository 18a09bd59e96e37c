/*
 * An activity base that adds short names for the back dispatcher and for result registration. Both
 * register methods take the callback first and swap it behind the contract.
 */
package app.base;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/** androidx.activity.ComponentActivity, the base of every activity here (also named b.l_2 and app.activity.ProfileInstallerManager). */
public class ProfileInstallerManager extends app.activity.BaseActivity {

    public final OnBackPressedDispatcher getBackDispatcher() { return getOnBackPressedDispatcher(); }

    /**
     * Registration must happen before the activity reaches STARTED, as registerForActivityResult
     * requires.
     */
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) { return registerForActivityResult(contract, callback); }

    /**
     * Performs the same registration as registerForResult, but returns the launcher wrapped in
     * e.h_2.
     */
    public final e.h_2 j(ActivityResultCallback callback, ActivityResultContract contract) { return new e.h_2(registerForActivityResult(contract, callback)); }
}
