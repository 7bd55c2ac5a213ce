/*
 * Eighteen shared Presets constants, twelve standard and six secure, are created once when the
 * class initializes. Instances keep no fields, so code that tells presets apart can only compare
 * references.
 */
package messaging.presets;

import components.CountedComponent;
import components.DefaultComponent;
import components.PairedComponent;
import components.SizedComponent;

import io.SharedComponent;
import io.SharedComponentHolder;

public final class Presets {

    public static final Presets STANDARD_A = new Presets(false);
    public static final Presets STANDARD_B = new Presets(false);
    public static final Presets STANDARD_C = new Presets(false);
    public static final Presets STANDARD_D = new Presets(false);
    public static final Presets STANDARD_E = new Presets(false);
    public static final Presets STANDARD_F = new Presets(false);
    public static final Presets STANDARD_G = new Presets(false);
    public static final Presets STANDARD_H = new Presets(false);
    public static final Presets STANDARD_I = new Presets(false);
    /**
     * Since these secure constants are built during static initialization, a null or
     * non-SharedComponent value in SharedComponentHolder.current at that moment makes class
     * initialization fail with ExceptionInInitializerError, leaving every Presets constant
     * unusable afterwards.
     */
    public static final Presets SECURE_J = new Presets(true);
    public static final Presets SECURE_K = new Presets(true);
    public static final Presets SECURE_L = new Presets(true);
    public static final Presets STANDARD_M = new Presets(false);
    public static final Presets STANDARD_N = new Presets(false);
    public static final Presets STANDARD_O = new Presets(false);
    public static final Presets SECURE_P = new Presets(true);
    public static final Presets SECURE_Q = new Presets(true);
    public static final Presets SECURE_R = new Presets(true);

    public Presets(boolean secure) {
        super();
        if(secure) {
            new DefaultComponent();
            new CountedComponent(1);
            // fails fast when no shared component is available
            ((SharedComponent) SharedComponentHolder.current.get()).getClass();
        }
        else {
            new PairedComponent(128, 0);
            new SizedComponent(256);
            new SizedComponent(512);
        }
    }
}
