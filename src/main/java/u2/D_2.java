/*
 * Exposes the coroutines IO dispatcher as a shared constant.
 */
package u2;

// kotlinx.coroutines.Dispatchers
public final class D_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();
}
