package support;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.loader.KeyLambda;

/**
 * The key lambda of a lazy items(list, key) call: the key of the list element at the index, as the
 * given key lambda makes it (app.loader.KeyLambda). kind 14 is the home item rows in Settings.
 */
public final class KeyedListLambda extends KeyLambda {
    public KeyedListLambda(Function1 function1, int i, List list) {
        super(function1, i, list);
    }
}
