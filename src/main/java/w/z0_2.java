/*
 * Implements q0.i0_2 with a dispose that does nothing.
 */
package w;

public final class z0_2 implements q0.i0_2 {
    @Override
    public final void dispose() {}
}
