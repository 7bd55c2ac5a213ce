/*
 * Holds one static logger object, created once when the class is initialised and shared through
 * the field.
 */
package org.koin.generated.DefaultKy;

public abstract class LoggerProvider {
    public static final y0.b_2 logger = new y0.g_2(ShimmerPlaceholderContent.INSTANCE, -605396343, false);
}
