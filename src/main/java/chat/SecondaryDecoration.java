/*
 * Shared BaseDecoration singleton; INSTANCE is its only member.
 */
package chat;

public final class SecondaryDecoration extends BaseDecoration {
    public static final SecondaryDecoration INSTANCE = new SecondaryDecoration();
}
