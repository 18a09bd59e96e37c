package u2;

// Stands for kotlinx.coroutines.JobKt.
public final class x_2 {
    public static void g(kotlin.coroutines.CoroutineContext context) { kotlinx.coroutines.JobKt.ensureActive(context); }
}
