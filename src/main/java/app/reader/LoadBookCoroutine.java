/*
 * Coroutine that opens the book chosen in the activity's launching intent. k creates a fresh
 * instance bound to the given continuation through f and runs its body once with Unit.
 */
package app.reader;

import com.garsavia.launcher.reader.ReaderActivity;

import java.io.File;

/**
 * Reads the book path from the activity's intent and returns an
 * {@link EpubBook} for that file.
 */
public final class LoadBookCoroutine extends c2.i_2 implements j2.e_2 {
    public final ReaderActivity activity;

    public LoadBookCoroutine(ReaderActivity activity, a2.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final a2.d_2 f(a2.d_2 continuation, Object obj) {
        return new LoadBookCoroutine(this.activity, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((LoadBookCoroutine) f((a2.d_2) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(W1.o_2.a);
    }

    @Override
    public final Object r(Object obj) {
        // a.a_2.R receives the resumed value before any work is done.
        a.a_2.R(obj);
        String book = activity.getIntent().getStringExtra("book_path");
        // A missing "book_path" extra fails the coroutine with "No book selected" instead of
        // returning a book for a null path.
        if (book == null) {
            throw new IllegalStateException("No book selected");
        }
        return new EpubBook(new File(book));
    }
}
