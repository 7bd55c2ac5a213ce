/*
 * Service implementation that builds two storages when constructed. The primary one comes from a
 * StorageProvider wrapping SecondaryNetworkLogger, and the secondary one from a provider wrapping
 * AnalyticsLogger.instance, each produced by create().
 */
package org.koin.generated.DefaultKy;

public final class DefaultService implements ServiceContract {

    public final StorageProvider primaryStorage;

    public final StorageProvider secondaryStorage;

    public DefaultService() {
        StorageProvider storageProvider = new StorageProvider(SecondaryNetworkLogger.INSTANCE);
        LogLevel logLevel = LogLevel.NONE;
        this.primaryStorage = storageProvider.create();
        this.secondaryStorage = new StorageProvider(AnalyticsLogger.instance).create();
    }
}
