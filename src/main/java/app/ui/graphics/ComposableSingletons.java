/*
 * From class initialization on, holds a single a_2 that wraps the shared DefaultContentLambda with
 * a fixed integer key.
 */
package app.ui.graphics;

import M.a_2;

public abstract class ComposableSingletons {
    public static final a_2 ContentLambdaInstance;

    static {
        DefaultContentLambda contentLambda = DefaultContentLambda.INSTANCE;
        ContentLambdaInstance = new a_2(770674821, contentLambda, false);
    }
}
