package common;

/** The stats day list under the name HistoryListContent casts it to: X1.z_2 (kotlin.collections.ReversedListReadOnly) implements it. */
public interface JsonObjectList extends java.util.List<Object> {
}
