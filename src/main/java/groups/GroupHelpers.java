package groups;

import androidx.compose.runtime.Composer;

/** Composer group helpers: nextSlot opens a replace group and reads its remembered value (the caller ends the group). */
public abstract class GroupHelpers {
    public static Object nextSlot(int key, Composer composer, boolean unused) { composer.startReplaceGroup(key); return composer.rememberedValue(); }
}
