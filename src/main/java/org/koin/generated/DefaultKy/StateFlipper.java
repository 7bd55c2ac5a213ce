package org.koin.generated.DefaultKy;

public abstract class StateFlipper {
    /**
     * Calls p with false and then true on the composer; the result is always false.
     */
    public static boolean flip(q0.o_2 composer) {
        ((q0.t_2) composer).p(false);
        ((q0.t_2) composer).p(true);
        return false;
    }
}
