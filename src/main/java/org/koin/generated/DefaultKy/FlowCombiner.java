/*
 * Initialises the DiLogger container, then returns the registry looked up for the second argument.
 */
package org.koin.generated.DefaultKy;

public abstract class FlowCombiner {
    public static ServiceRegistry combine(DiLogger base, DiLogger other) {
        DiLogger.initContainer();
        return DiLogger.getContainer(other);
    }
}
