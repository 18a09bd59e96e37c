/*
 * Holds one composable lambda, built once when the class loads, that draws the pin label from
 * PinLabelLambda.
 */
package app.opds.ui;

import lambdas.ComposableLambdaImpl;

public abstract class PinComposables {
    public static final ComposableLambdaImpl pinLambda;

    static {
        PinLabelLambda pinLabelLambda = PinLabelLambda.INSTANCE;
        pinLambda = new ComposableLambdaImpl(-1062056935, pinLabelLambda, false);
    }
}
