/*
 * Turns on edge-to-edge drawing for the given activity through the library call.
 */
package b;

/** androidx.activity.EdgeToEdge (R8 name). */
public final class m_2 {
    public static void a(androidx.activity.ComponentActivity activity) { androidx.activity.EdgeToEdge.enable(activity); }
}
