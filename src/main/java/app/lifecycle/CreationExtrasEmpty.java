/*
 * Holds the library's shared empty CreationExtras, for creating a view model without extras.
 */
package app.lifecycle;

// androidx.lifecycle.viewmodel.CreationExtras.Empty
public final class CreationExtrasEmpty {
    public static final androidx.lifecycle.viewmodel.CreationExtras INSTANCE = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
}
