/*
 * Lets one object serve as both a row and a column layout scope by forwarding every call to the
 * held scope in real. wrap puts a held scope inside Q_2 only when it is a RowScope or ColumnScope
 * and not already a Q_2. row() and column() fall back to the library's shared instances when real
 * is not of that kind. weight and the lambda form of alignBy choose the axis from real's type. The
 * other alignment calls always go to the one axis they belong to.
 */
package r;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

/**
 * androidx.compose.foundation.layout.RowScopeInstance / ColumnScopeInstance under their R8 name:
 * the scope that Row and Column hand to their content, wrapped by M.a_2 for the app's lambdas.
 * The static a() is Modifier.weight(1f).
 */
public final class Q_2 implements RowScope, ColumnScope {
    /**
     * The scope being forwarded to. It is typed Object, so a Q_2 built directly around anything
     * else answers every call through the fallback instances.
     */
    public final Object real;

    /**
     * Does no type check; wrap is where the row or column test happens.
     */
    public Q_2(Object real) { this.real = real; }

    /**
     * Builds weight 1 with fill true on the empty Modifier, always through RowScopeInstance, and
     * passes the result to Q.o_2.wrap.
     */
    public static Q.o_2 a() { return Q.o_2.wrap(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true)); }

    /** The scope argument of an app lambda: Row and Column scopes come wrapped. */
    public static Object wrap(Object scope) { return !(scope instanceof Q_2) && (scope instanceof RowScope || scope instanceof ColumnScope) ? new Q_2(scope) : scope; }

    /**
     * Uses RowScopeInstance when real is not a RowScope, so a column-held Q_2 still answers
     * row-only calls.
     */
    private RowScope row() { return real instanceof RowScope ? (RowScope) real : RowScopeInstance.INSTANCE; }
    /**
     * Uses ColumnScopeInstance when real is not a ColumnScope.
     */
    private ColumnScope column() { return real instanceof ColumnScope ? (ColumnScope) real : ColumnScopeInstance.INSTANCE; }

    /**
     * RowScope is tested first, so a real that is both weighs along the row. A ColumnScopeInstance
     * real goes to column().weight.
     */
    @Override public Modifier weight(Modifier m, float weight, boolean fill) { return real instanceof RowScope ? row().weight(m, weight, fill) : column().weight(m, weight, fill); }
    /**
     * Vertical alignment exists only in rows, so it always goes to row(), even when real is a
     * column scope.
     */
    @Override public Modifier align(Modifier m, Alignment.Vertical alignment) { return row().align(m, alignment); }
    @Override public Modifier align(Modifier m, Alignment.Horizontal alignment) { return column().align(m, alignment); }
    @Override public Modifier alignBy(Modifier m, HorizontalAlignmentLine line) { return row().alignBy(m, line); }
    @Override public Modifier alignBy(Modifier m, VerticalAlignmentLine line) { return column().alignBy(m, line); }
    @Override public Modifier alignByBaseline(Modifier m) { return row().alignByBaseline(m); }
    /**
     * Picks the axis the same way as weight.
     */
    @Override public Modifier alignBy(Modifier m, Function1 block) { return real instanceof RowScope ? row().alignBy(m, block) : column().alignBy(m, block); }
}
