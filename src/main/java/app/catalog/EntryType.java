package app.catalog;

/**
 * Kind of catalog entry. OpdsEntry compares it by identity.
 */
public enum EntryType {
    NAVIGATION,
    BOOK
}
