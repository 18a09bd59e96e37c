package helpers;

/** The composite-key-hash block of ComposeUiNode under a spelled-out holder (see A.m_2.o). */
public abstract class KeyHashes {
    public static void update(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { A.m_2.o(hash, composer, value, setter); }
}
