/*
 * Logger that records calls as LogEvent objects on the queue q instead of formatting text. Each
 * logging method maps to a level number and an argument array and goes through put, which stamps
 * the level and the shared context. Message strings and exceptions passed separately are not
 * stored. tag, context and q are public fields with no constructor, so q must be set before the
 * first call or put fails with a NullPointerException. All five boolean checks return true.
 */
package logging;

import F2.b_2;

import H2.d_2;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;

public final class EventLogger implements b_2, Serializable {
    public String tag;
    public d_2 context;
    public LinkedBlockingQueue q;

    @Override
    public final boolean b() {
        return true;
    }

    /**
     * The event keeps the given array as it is, with no copy, so later changes by the caller show
     * in the queued event.
     */
    public final void put(int level, Object[] args) {
        LogEvent e = new LogEvent();
        System.currentTimeMillis();
        e.level = level;
        e.context = this.context;
        Thread.currentThread().getName();
        e.args = args;
        this.q.add(e);
    }

    @Override
    public final void u(Object... args) {
        // Fixed format string at level 5; args go through logVarargs, so a trailing Throwable is
        // trimmed.
        this.logVarargs(5, "{}.updating record for event: {} list {} operation: {}", args);
    }

    public final void logPair(int level, String msg, Object first, Object second) {
        // A Throwable in the second position is dropped, and only first is recorded.
        if (second instanceof Throwable) {
            this.put(level, new Object[]{first});
        } else {
            this.put(level, new Object[]{first, second});
        }
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final void n(Exception error) {
        // Only the level is recorded; the exception is not kept and args is null.
        this.put(3, null);
    }

    @Override
    public final boolean h() {
        return true;
    }

    @Override
    public final void o(String msg, Object first, Object second) {
        this.logPair(5, msg, first, second);
    }

    @Override
    public final String p() {
        return this.tag;
    }

    @Override
    public final void m(String msg) {
        this.put(2, null);
    }

    @Override
    public final void k(InterruptedException error) {
        this.put(4, null);
    }

    @Override
    public final void a(Object arg, String msg) {
        this.put(4, new Object[]{arg});
    }

    @Override
    public final void g(String msg, Object first, Object second) {
        this.logPair(4, msg, first, second);
    }

    @Override
    public final void s(Object arg, String msg) {
        this.put(2, new Object[]{arg});
    }

    @Override
    public final void l(Object arg, String msg) {
        this.put(5, new Object[]{arg});
    }

    @Override
    public final void c(String msg, Object first, Object second) {
        this.logPair(2, msg, first, second);
    }

    @Override
    public final void d(String msg, Exception error) {
        this.put(2, null);
    }

    @Override
    public final void e(String msg, Object... args) {
        this.logVarargs(4, msg, args);
    }

    @Override
    public final void i(String msg) {
        this.put(4, null);
    }

    @Override
    public final void t(String msg, Object... args) {
        this.logVarargs(2, msg, args);
    }

    public final void logVarargs(int level, String msg, Object[] args) {
        Throwable t = null;
        // A null args array would throw here; an empty one is queued as it is.
        if (args.length != 0) {
            Object last = args[args.length - 1];
            if (last instanceof Throwable) {
                t = (Throwable) last;
            }
        }

        // A trailing Throwable is dropped from the recorded arguments.
        if (t != null) {
            if (args.length == 0) {
                throw new IllegalStateException("non-sensical empty or null argument array");
            }

            // Example: args {a, b, ex}, with ex a Throwable, queues {a, b}; {ex} alone queues an
            // empty array.
            Object[] trimmed = new Object[args.length - 1];
            if (trimmed.length > 0) {
                System.arraycopy(args, 0, trimmed, 0, trimmed.length);
            }

            this.put(level, trimmed);
        } else {
            this.put(level, args);
        }
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final boolean q() {
        return true;
    }

}
