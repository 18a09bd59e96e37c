package app.catalog.ui;

// kotlin.collections.MapsKt (toMap, mapOf)
public final class ComposeHelpersKt {
    public static java.util.Map listToMap(Iterable pairs) { return kotlin.collections.MapsKt.toMap(pairs); }
    public static java.util.Map mapOfPairs(kotlin.Pair[] pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
    public static void LabeledButton(String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer, int changed) { LabeledButtonKt.LabeledButton(label, onClick, composer, changed); }
    public static void openCatalogLink(android.content.Context context, String url) { context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(268435456)); }
}
