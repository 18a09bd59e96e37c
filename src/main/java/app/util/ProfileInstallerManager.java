package app.util;

// R8-merged holder: the data-class hash step for a boolean field
public final class ProfileInstallerManager {
    public static int hashBoolean(int result, int next, boolean value) { return (result + Boolean.hashCode(value)) * next; }
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { A.m_2.o(hash, composer, value, setter); }
}
