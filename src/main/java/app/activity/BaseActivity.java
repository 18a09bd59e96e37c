package app.activity;

// androidx.activity.ComponentActivity with its R8-inlined lazy default view-model factory (field defaultFactory)
public class BaseActivity extends androidx.activity.ComponentActivity {
    public final kotlin.Lazy defaultFactory = kotlin.LazyKt.lazy(this::getDefaultViewModelProviderFactory);
}
