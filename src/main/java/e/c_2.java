package e;

import androidx.activity.result.ActivityResultCallback;

/** androidx.activity.result.ActivityResultCallback (R8 name: onActivityResult is a). */
public interface c_2 extends ActivityResultCallback {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) { a(result); }
}
