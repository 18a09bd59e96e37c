package app.reader;

/**
 * The reader screen as the panels and their actions see it; ReaderActivity implements it.
 */
public interface ReaderHost {
}
