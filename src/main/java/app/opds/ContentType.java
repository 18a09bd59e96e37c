/*
 * Three content kinds, in declared order: books, fonts, dictionaries.
 */
package app.opds;

public enum ContentType {
    BOOKS,
    FONTS,
    DICTIONARIES
}
