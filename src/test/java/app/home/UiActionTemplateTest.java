package app.home;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.text.Regex;
import org.junit.Test;

/** Search URI templates expand as OpenSearchUrlResolver expands them, through UiAction kind 7. */
public class UiActionTemplateTest {
    private static String expand(String template, Map<String, String> values) {
        return new Regex("\\{([^}]+)\\}").replace(template, new UiAction(7, new LinkedHashMap<>(values)));
    }

    @Test
    public void expandsQueryReservedAndPrefixExpressions() {
        Map<String, String> values = Map.of("query", "moby dick", "path", "/books/a b");
        // A missing variable is skipped; the query operator names each value.
        assertEquals("/search?query=moby%20dick", expand("/search{?query,count}", values));
        // Reserved expansion keeps reserved characters; plain expansion encodes them.
        assertEquals("/books/a%20b|%2Fbooks%2Fa%20b", expand("{+path}|{path}", values));
        // A length prefix cuts the raw value before encoding; nothing left gives "".
        assertEquals("/q/moby|", expand("/q/{query:4}|{?count}", values));
    }
}
