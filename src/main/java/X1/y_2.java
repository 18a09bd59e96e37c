/*
 * Static shortcuts into Kotlin map, comparison and stream helpers and Compose size and clip, plus
 * two forwards into the app's server-browser code.
 */
package X1;

// kotlin.collections.MapsKt and kotlin.comparisons.ComparisonsKt (R8-merged); q/t: the OPDS browser's goBack/launchFeedLoad (app, R8-merged here)
public final class y_2 {
    /**
     * Keeps the pairs' order; a repeated key keeps the last value.
     */
    public static java.util.Map b0(kotlin.Pair[] pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
    /**
     * Compares by the first selector and moves to the next only on a tie; nulls sort first.
     */
    public static java.util.Comparator I(kotlin.jvm.functions.Function1... selectors) { return kotlin.comparisons.ComparisonsKt.compareBy(selectors); }
    public static int J(Comparable a, Comparable b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
    /**
     * Capacity for a hash map holding expectedSize entries at load factor 0.75: 2 gives 3, 12
     * gives 17.
     */
    public static int a0(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
    public static java.util.Map m0(java.util.Map map) { return kotlin.collections.MapsKt.toMap(map); }
    public static java.util.Map n0(java.util.Map map) { return kotlin.collections.MapsKt.toMutableMap(map); }
    public static void q(O.u_2 navigator, java.util.List servers, kotlin.jvm.functions.Function0 onBack, E.f0_2 error, E.f0_2 status, E.f0_2 signIn, E.f0_2 job, E.f0_2 searchOpen, E.f0_2 detail, E.f0_2 server, app.opds.ServerStore store, E.f0_2 page, z2.d_2 scope, E.f0_2 retry) { app.catalog.ui.ServerBrowserKt.goBack(navigator, servers, onBack, error, status, signIn, job, searchOpen, detail, server, store, page, scope, retry); }
    public static void t(E.f0_2 error, E.f0_2 retry, E.f0_2 signIn, E.f0_2 job, E.f0_2 status, Object work, String message, z2.d_2 scope) { app.catalog.ui.ServerBrowserKt.launchFeedLoad(error, retry, signIn, job, status, work, message, scope); }
    /**
     * Packs width into the high 32 bits and height into the low bits of one long.
     */
    public static long o(float width, float height) { return androidx.compose.ui.geometry.SizeKt.Size(width, height); }
    /**
     * Reads until the end of the stream; the stream is left open.
     */
    public static byte[] e0(java.io.InputStream stream) throws java.io.IOException { return kotlin.io.ByteStreamsKt.readBytes(stream); }
    public static Q.o_2 G(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) { return Q.o_2.wrap(androidx.compose.ui.draw.ClipKt.clip(Q.o_2.unwrap(modifier), shape)); }
}
