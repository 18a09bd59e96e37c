/*
 * Input stream that passes reads through to a FilterInputStream until maxBytes bytes have been
 * delivered, then reports end of stream even if the source has more. It does not override close,
 * so closing it leaves the source open.
 */
package app.reader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import k2.h_2;

public final class LimitedInputStream extends InputStream {
    public final FilterInputStream source;
    public long remaining;

    public LimitedInputStream(FilterInputStream source, long maxBytes) {
        this.source = source;
        this.remaining = maxBytes;
    }

    @Override
    public final int read() throws IOException {
        if (remaining <= 0L) return -1;
        int b = source.read();
        if (b >= 0) remaining--;
        return b;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        h_2.e(b, "b");
        long remaining = this.remaining;
        if (remaining <= 0L) {
            return -1;
        } else {
            // Example: with 10 bytes left, a request for 8192 asks the source for at most 10.
            int allowed = (int) Math.min((long) len, remaining);
            int count = this.source.read(b, off, allowed);
            if (count > 0) {
                this.remaining -= (long) count;
            }

            return count;
        }
    }
}
