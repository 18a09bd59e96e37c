package app.activity;

/** androidx.activity.EdgeToEdge under another name. */
public final class SystemBars {
    public static void enable(androidx.activity.ComponentActivity activity) { b.m_2.a(activity); }
}
