/*
 * Comparator whose ordering is fixed by sortKey. Keys 0 and 1 compare JSONObjects by their
 * created_at long, with key 0 passing the right object's value first and key 1 the left's, so the
 * two give opposite orders. Key 2 compares Files by lower-cased name. Any other key compares Pairs
 * by their lower-cased String first component. For every key, the final comparison is made by
 * X1.y_2.J.
 */
package app.reader;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SortComparator implements Comparator {
    public final int sortKey;

    /**
     * index is stored as sortKey and fixes the ordering for the whole life of the comparator.
     */
    public SortComparator(int index) {
        this.sortKey = index;
    }

    @Override
    public final int compare(Object left, Object right) {
        int result;
        switch (this.sortKey) {
            case 0:
                JSONObject leftJson = (JSONObject) left;
                JSONObject rightJson = (JSONObject) right;
                // optLong returns 0 for a missing or non-numeric created_at, so such items are
                // ordered as if created at 0.
                result = X1.y_2.J(rightJson.optLong("created_at"), leftJson.optLong("created_at"));
                break;
            case 1:
                JSONObject firstJson = (JSONObject) left;
                JSONObject secondJson = (JSONObject) right;
                result = X1.y_2.J(firstJson.optLong("created_at"), secondJson.optLong("created_at"));
                break;
            case 2:
                String name = ((File) left).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps lower-casing the same on every device locale; for example,
                // "Book.epub" and "book.epub" both become "book.epub" before comparison.
                String lowerName = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                String otherName = ((File) right).getName();
                Intrinsics.checkNotNullExpressionValue(otherName, "getName(...)");
                String otherLowerName = otherName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(otherLowerName, "toLowerCase(...)");
                result = X1.y_2.J(lowerName, otherLowerName);
                break;
            default:
                Pair pair = (Pair) left;
                Object first = pair.getFirst();
                // A null first component fails this check, and a non-String one fails the cast,
                // instead of being ordered.
                Intrinsics.checkNotNullExpressionValue(first, "<get-first>(...)");
                String key = (String) first;
                Locale rootLocale = Locale.ROOT;
                String lowerKey = key.toLowerCase(rootLocale);
                Intrinsics.checkNotNullExpressionValue(lowerKey, "toLowerCase(...)");
                Object otherFirst = ((Pair) right).getFirst();
                Intrinsics.checkNotNullExpressionValue(otherFirst, "<get-first>(...)");
                String otherLowerKey = ((String) otherFirst).toLowerCase(rootLocale);
                Intrinsics.checkNotNullExpressionValue(otherLowerKey, "toLowerCase(...)");
                result = X1.y_2.J(lowerKey, otherLowerKey);
                break;
        }
        return result;
    }
}
