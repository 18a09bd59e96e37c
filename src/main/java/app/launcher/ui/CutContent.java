package app.launcher.ui;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionBase;

/**
 * Stand-in for the restart lambdas LauncherComposables hands to classes still in build/excluded.txt
 * (README: "cut" calls): it draws or does nothing, with the arity of the lambda it replaces. Each use is
 * marked "cut:" with the excluded class it stands for; put that class back when it builds.
 */
public final class CutContent implements FunctionBase<Object>, j2.a_2, j2.c_2, kotlin.jvm.functions.Function2<Object, Object, Object>, kotlin.jvm.functions.Function3<Object, Object, Object, Object>,
        kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    private final int arity;

    public CutContent(int arity) { this.arity = arity; }

    @Override public int getArity() { return arity; }
    @Override public Object c() { return Unit.INSTANCE; }
    @Override public Object o(Object value) { return Unit.INSTANCE; }
    @Override public Object invoke(Object a, Object b) { return Unit.INSTANCE; }
    @Override public Object invoke(Object a, Object b, Object c) { return Unit.INSTANCE; }
    @Override public Object invoke(Object a, Object b, Object c, Object d) { return Unit.INSTANCE; }
    @Override public Object invoke(Object a, Object b, Object c, Object d, Object e) { return Unit.INSTANCE; }
}
