/*
 * An ActivityResultContract that picks one stock contract by kind and forwards each of its three
 * calls to it: kind 0 gets content, 1 requests several permissions, and any other value starts an
 * activity for its result.
 */
package f;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** androidx.activity.result.contract.ActivityResultContracts (R8-merged): 0 GetContent, 1 RequestMultiplePermissions, 2 StartActivityForResult. */
public class a_2 extends ActivityResultContract {
    public final ActivityResultContract contract;

    public a_2(int kind) {
        // Example: kind 2, 5 or -1 all end in StartActivityForResult.
        this.contract = kind == 0 ? new ActivityResultContracts.GetContent() : kind == 1 ? new ActivityResultContracts.RequestMultiplePermissions() : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) { return this.contract.createIntent(context, input); }

    @Override
    public Object parseResult(int resultCode, Intent intent) { return this.contract.parseResult(resultCode, intent); }

    /**
     * Forwarding this lets RequestMultiplePermissions answer at once, without launching, when
     * every permission is already granted.
     */
    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) { return this.contract.getSynchronousResult(context, input); }
}
