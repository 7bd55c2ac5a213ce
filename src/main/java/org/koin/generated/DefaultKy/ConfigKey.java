/*
 * Enumerates two configuration keys, each declared with a string argument to its constructor.
 */
package org.koin.generated.DefaultKy;

public enum ConfigKey {
    BLACKLIST("blocked"),
    SDK_VERSION("version");

    ConfigKey(String str) {
    }
}
