/*
 * Builds one static value once, at class load, from the PlaceholderLambda singleton, a fixed
 * integer and false.
 */
package org.koin.generated.DefaultKy;

public abstract class ComposableLambdaStore {
    public static final y0.b_2 lambda;

    static {
        PlaceholderLambda placeholderLambda = PlaceholderLambda.INSTANCE;
        lambda = new y0.g_2(placeholderLambda, -1038211258, false);
    }
}
