package app.compose;

// androidx.compose.runtime.SnapshotStateKt and other Compose runtime functions R8 merged into one holder
public final class ComposeUpdater {
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value, androidx.compose.runtime.SnapshotMutationPolicy policy) { return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, policy); }
}
