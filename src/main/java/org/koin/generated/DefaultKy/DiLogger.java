package org.koin.generated.DefaultKy;

import reflect.KClassRef;

public final class DiLogger {
    public static final DiLogger instance = new DiLogger();
    public final ServiceRegistry container = new ServiceRegistry();

    public static final ServiceRegistry getContainer(DiLogger diLogger) {
        return diLogger.container;
    }

    public static void initContainer() {
        DependencyRegistrar.registerAll();
    }

    /**
     * Every lookup through here is logged with the requested class before it is resolved.
     */
    public final Object resolveLogged(KClassRef kClass) {
        kClass.getClass();
        LoggerKt.log("DI CONTAINER", "Запрошена зависимость без добавления с ошибкой - " + kClass, null, 12);
        return this.container.resolve(kClass);
    }
}
