package groups;

import androidx.compose.runtime.Composer;

/** Composer group helpers: nextSlot ends the open group (a node when endNode), opens a replace group and reads its remembered value (the caller ends that group). */
public abstract class GroupHelpers {
    public static Object nextSlot(int key, Composer composer, boolean endNode) { if (endNode) composer.endNode(); else composer.endReplaceGroup(); composer.startReplaceGroup(key); return composer.rememberedValue(); }
}
