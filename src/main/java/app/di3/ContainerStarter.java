/*
 * Owns a new ServiceRegistry and starts its eager instances. When the registry's logger accepts
 * level 1, the work runs through an EagerCreator and is timed. Otherwise the mapping registry is
 * started directly, with no timing.
 */
package app.di3;

import app.log.Logger;

public final class ContainerStarter {

    public final ServiceRegistry container;
    public final boolean eagerInstancesEnabled = true;

    public ContainerStarter() {
        this.container = new ServiceRegistry();
    }

    public final void createEagerInstances() {
        Logger logger = this.container.logger;
        logger.log(2, "create eager instances ...");
        // Timing is measured only when the result will be logged. The nanosecond difference is
        // divided by 1,000,000 to give milliseconds, so 2,500,000 ns is logged as 2.5 ms.
        if (this.container.logger.isLoggable(1)) {
            ServiceRegistry registry = this.container;
            EagerCreator creator = new EagerCreator(registry, 0);
            long start = System.nanoTime();
            creator.invoke();
            double elapsedMs = ((double) (System.nanoTime() - start)) / 1000000.0D;
            registry = this.container;
            String message = "eager instances created in " + elapsedMs + " ms";
            registry.logger.log(1, message);
        } else {
            this.container.mappingRegistry.start();
        }
    }
}
