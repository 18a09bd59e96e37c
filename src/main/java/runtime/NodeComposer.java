package runtime;

/** androidx.compose.runtime.ComposerImpl under a further spelled-out name (see app.compose.Composer); E.p_2.wrap makes these. */
public class NodeComposer extends app.compose.Composer {
    public NodeComposer(androidx.compose.runtime.Composer real) { super(real); }
}
