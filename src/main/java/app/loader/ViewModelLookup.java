/*
 * Builds a ViewModelProvider from a store, a factory and creation extras; the subclass adds no
 * behaviour of its own.
 */
package app.loader;

// androidx.lifecycle.ViewModelProvider(store, factory, extras)
public final class ViewModelLookup extends androidx.lifecycle.ViewModelProvider {
    public ViewModelLookup(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) { super(store, factory, extras); }
}
