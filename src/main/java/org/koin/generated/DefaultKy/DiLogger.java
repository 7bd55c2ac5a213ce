/*
 * Exposes one process-wide ServiceRegistry through a singleton, with several getters that all
 * return the same container; initContainer delegates registration to DependencyRegistrar.
 */
package org.koin.generated.DefaultKy;

import kotlin.reflect.KClass;

public final class DiLogger extends DiAccess {
    public static final DiLogger instance = new DiLogger();
    public static final DiLogger INSTANCE = instance;
    public final ServiceRegistry container = new ServiceRegistry();

    public static final ServiceRegistry getContainer(DiLogger diLogger) {
        return diLogger.container;
    }

    public static DiLogger getInstance() {
        return instance;
    }

    public ServiceRegistry getContainer() {
        return container;
    }

    public ServiceRegistry getDiContainer() {
        return container;
    }

    public ServiceRegistry getRegistry() {
        return container;
    }

    public static void initContainer() {
        DependencyRegistrar.registerAll();
    }

    /**
     * Logs an error naming the requested class under the DI CONTAINER tag, then resolves it from
     * the container; a null class throws first.
     */
    public final Object resolveLogged(KClass<?> kClass) {
        kClass.getClass();
        LoggerKt.logWithError("DI CONTAINER", "Запрошена зависимость без добавления с ошибкой - " + kClass, null);
        return this.container.resolve(kClass);
    }
}
