/*
 * Each call builds a fresh StorageProvider over NetworkLogger and sets businessError to BASIC.
 */
package org.koin.generated.DefaultKy

internal object BasicConfigFactory : () -> StorageProvider {
    override operator fun invoke(): StorageProvider = StorageProvider(NetworkLogger).also { i: StorageProvider ->
        i.businessError = DetailLevel.BASIC
    }
}
