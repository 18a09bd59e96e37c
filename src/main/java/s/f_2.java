package s;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * androidx.compose.foundation.lazy.LazyListScope under its R8 name, around the list's scope: b is
 * items(count, key, contentType, itemContent); the static a is item(content). A facade that hands
 * an app's list content to LazyColumn passes content(lambda), which gets the scope as f_2.
 */
public final class f_2 implements LazyListScope, lazy.ListScope, app.lazy.LazyListScope {
    public final LazyListScope real;

    public f_2(LazyListScope real) { this.real = real; }

    public static Function1 content(Function1 lambda) { return scope -> lambda.invoke(new f_2((LazyListScope) scope)); }

    public static void a(f_2 scope, Function3 content) { scope.real.item(null, null, content); }

    public final void b(int count, Function1 key, Function1 contentType, Function4 itemContent) { real.items(count, key, contentType, itemContent); }

    @Override public void item(Object key, Object contentType, Function3 content) { real.item(key, contentType, content); }
    @Override public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) { real.items(count, key, contentType, itemContent); }
    @Override public void stickyHeader(Object key, Object contentType, Function3 content) { real.stickyHeader(key, contentType, content); }
}
