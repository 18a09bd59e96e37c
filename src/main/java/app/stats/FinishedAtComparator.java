/*
 * Sorts book JSON objects by their "finished_at" number; StatsScreen uses it before listing
 * finished books.
 */
package app.stats;

import X1.y_2;

import java.util.Comparator;

import org.json.JSONObject;

// Orders books by "finished_at", most recent first.
public final class FinishedAtComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        JSONObject other = (JSONObject) second;
        // The values go to y_2.J in swapped order, the second object's first, and a missing
        // "finished_at" reads as 0.
        return y_2.J(other.optLong("finished_at"), ((JSONObject) first).optLong("finished_at"));
    }
}
