package app.lifecycle.factory;

// androidx.lifecycle.ViewModelProvider.NewInstanceFactory, the factory used when the owner has no default one
public final class DefaultViewModelFactory {
    public static final androidx.lifecycle.ViewModelProvider.Factory INSTANCE = new androidx.lifecycle.ViewModelProvider.NewInstanceFactory();
}
