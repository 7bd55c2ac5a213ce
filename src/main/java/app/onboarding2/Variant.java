/*
 * Three distinct Variant instances that compare by identity, since equals is not overridden.
 */
package app.onboarding2;

public final class Variant {
    public static final Variant first = new Variant();
    public static final Variant second = new Variant();
    public static final Variant third = new Variant();
}
