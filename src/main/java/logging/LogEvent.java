/*
 * Mutable record of one queued log call: level, context and arguments.
 */
package logging;

import H2.d_2;

public final class LogEvent {
    public int level;
    public d_2 context;
    public Object[] args;
}
