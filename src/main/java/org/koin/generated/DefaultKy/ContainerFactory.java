package org.koin.generated.DefaultKy;

/** Hands out the DI container's one holder (DiLogger.instance), under the names the lookups use. */
public final class ContainerFactory {
   public static DiLogger create() { return DiLogger.instance; }
   public static DiLogger getContainer() { return DiLogger.instance; }
   public static DiLogger invoke() { return DiLogger.instance; }
   public static DiLogger createSingletonContainer() { return DiLogger.instance; }
}
