/*
 * Holds one static q0.d0_2 built around a k0.r_2 given 2.
 */
package app.selnerex;

public abstract class a_2 {
    public static final q0.d0_2 a = new q0.d0_2(new k0.r_2(2));
}
