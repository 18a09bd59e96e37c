package a2;

import kotlin.coroutines.CoroutineContext;

// Stands for the fold lambda of kotlin.coroutines.CoroutineContext.plus (g): adds each element to the accumulated context.
public final class b_2 implements kotlin.jvm.functions.Function2 {
    public static final b_2 g = new b_2();

    @Override public Object invoke(Object accumulated, Object element) { return ((CoroutineContext) accumulated).plus((CoroutineContext) element); }
}
