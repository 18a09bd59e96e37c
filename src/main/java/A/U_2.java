/*
 * Keeps the arguments of one contentLayout call so the runtime can run it again. invoke wraps the
 * composer it is given and calls contentLayout once more with the saved modifier and content.
 */
package A;

import app.launcher.ui.LauncherComposables;

import kotlin.jvm.functions.Function2;

/** Restart block of LauncherComposables.contentLayout (kind 0): lays the content out again. */
public final class U_2 implements Function2 {
    public final Q.o_2 modifier;
    public final M.a_2 content;
    public final int changed;
    public final int kind;

    public U_2(Q.o_2 modifier, M.a_2 content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedObject) {
        // Setting bit 0 of the saved changed flags before updateChangedFlags tells contentLayout
        // to recompose rather than skip.
        LauncherComposables.contentLayout(this.modifier, this.content, E.p_2.wrap(composer), E.d_2.U(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
