/*
 * Keeps the nine arguments for LauncherComposables.AppListScreen plus flags. When k is invoked, it
 * calls that screen with the given composer and returns the Unit from W1.o_2.a. The fields are
 * fixed at construction, so every call reuses the same lists, set and callbacks.
 */
package app.opds.ui;

import app.launcher.ui.LauncherComposables;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ScreenContent implements j2.e_2 {
    public final List items;
    public final ArrayList buffer;
    public final j2.c_2 onClick;
    public final Set expanded;
    public final j2.e_2 content;
    public final j2.c_2 onDismiss;
    public final j2.c_2 onConfirm;
    public final j2.a_2 onAction;
    public final j2.a_2 onCancel;
    public final int flags;

    public ScreenContent(List items, ArrayList buffer, j2.c_2 onClick, Set expanded, j2.e_2 content, j2.c_2 onDismiss, j2.c_2 onConfirm, j2.a_2 onAction, j2.a_2 onCancel, int flags) {
        this.items = items;
        this.buffer = buffer;
        this.onClick = onClick;
        this.expanded = expanded;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onAction = onAction;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object k(Object composerObject, Object changed) {
        E.p_2 composer = (E.p_2) composerObject;
        // Bit 0 of flags is forced on before E.d_2.U is applied. The changed argument is not used.
        int updatedFlags = E.d_2.U(this.flags | 1);
        LauncherComposables.AppListScreen(this.items, this.buffer, this.onClick, this.expanded, this.content, this.onDismiss, this.onConfirm, this.onAction, this.onCancel, composer, updatedFlags);
        return W1.o_2.a;
    }
}
