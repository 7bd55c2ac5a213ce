/*
 * Holds one AppConfig; a null config throws NullPointerException at construction.
 */
package org.koin.generated.DefaultKy;

public final class CsvProvider {
    public final AppConfig config;

    public CsvProvider(AppConfig config) {
        config.getClass();
        this.config = config;
    }
}
