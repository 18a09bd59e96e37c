package app.internal;

/**
 * The sync server address that the account form edits ("Change server") and that log in and sign
 * up then use.
 */
public final class Account {
    public String value;
}
