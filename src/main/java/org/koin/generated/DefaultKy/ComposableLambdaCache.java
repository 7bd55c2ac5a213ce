/*
 * Builds one static value once, at class load, from the ShimmerPlaceholder5 singleton, a fixed
 * integer and false.
 */
package org.koin.generated.DefaultKy;

public abstract class ComposableLambdaCache {
    public static final y0.b_2 lambda;

    static {
        ShimmerPlaceholder5 shimmerPlaceholder5 = ShimmerPlaceholder5.INSTANCE;
        lambda = new y0.g_2(shimmerPlaceholder5, -1379422220, false);
    }
}
