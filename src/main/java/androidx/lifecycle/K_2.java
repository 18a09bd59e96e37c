/*
 * Static lookups forwarded to androidx.lifecycle. They find the lifecycle and view-model-store
 * owners of a view's tree, get a lifecycle owner's or view model's coroutine scope, and set a
 * view's lifecycle owner.
 */
package androidx.lifecycle;

// ViewTreeLifecycleOwner, ViewTreeViewModelStoreOwner, LifecycleOwnerKt and ViewModelKt, merged by R8 into one holder
public final class K_2 {
    /**
     * Returns null when neither the view nor any ancestor has an owner set.
     */
    public static LifecycleOwner d(android.view.View view) { return ViewTreeLifecycleOwner.get(view); }
    public static ViewModelStoreOwner e(android.view.View view) { return ViewTreeViewModelStoreOwner.get(view); }
    public static kotlinx.coroutines.CoroutineScope f(LifecycleOwner owner) { return LifecycleOwnerKt.getLifecycleScope(owner); }
    public static kotlinx.coroutines.CoroutineScope h(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }
    public static void i(android.view.View view, LifecycleOwner owner) { ViewTreeLifecycleOwner.set(view, owner); }
}
