/*
 * Shared single instance of BaseDecoration adding nothing of its own.
 */
package chat;

public final class PlainDecoration extends BaseDecoration {
    public static final PlainDecoration INSTANCE = new PlainDecoration();
}
