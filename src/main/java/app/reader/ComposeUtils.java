package app.reader;

/** Small helpers shared by the reader Compose UI. */
public abstract class ComposeUtils {

    /**
     * Throws NullPointerException when value is null; the prior result is added before
     * multiplying, e.g. result 0, value "a" (hash 97), next 31 gives 3007.
     */
    public static int combineHash(int result, int next, String value) {
        return (result + value.hashCode()) * next;
    }

    /** Ends the current group, starts a new one keyed by {@code key} and returns the value remembered there. */
    public static Object rememberKeyed(int key, androidx.compose.runtime.Composer composer, boolean endNode) {
        // The group is closed before the keyed one opens, so the returned value belongs to the new
        // key.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
