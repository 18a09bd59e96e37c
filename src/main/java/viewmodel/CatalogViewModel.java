package viewmodel;

// The OPDS browser's coroutine scope (z2.d_2) under the name the ui2 list bodies give it; ServerBrowser makes one.
public class CatalogViewModel extends z2.d_2 {
    public CatalogViewModel(kotlin.coroutines.CoroutineContext context) { super(context); }
}
