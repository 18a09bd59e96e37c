package app.viewmodel;

// androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner's composition local (taken out of a ProvidedValue)
public final class ViewModelLocals {
    public static final androidx.compose.runtime.CompositionLocal localViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.provides(() -> new androidx.lifecycle.ViewModelStore()).getCompositionLocal();
}
