/*
 * Holds a ConfigService, and the getClass call rejects a null argument at construction.
 */
package org.koin.generated.DefaultKy;

public final class AppHolder {
    public final ConfigService provider;

    public AppHolder(ConfigService configService) {
        configService.getClass();
        this.provider = configService;
    }
}
