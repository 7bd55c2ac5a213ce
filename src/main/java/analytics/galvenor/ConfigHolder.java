/*
 * Wraps one ComposeHost in a public final field; a null argument throws NullPointerException.
 */
package analytics.galvenor;

import app.compose.ComposeHost;

public final class ConfigHolder {
    public final ComposeHost config;

    public ConfigHolder(ComposeHost composeHost) {
        composeHost.getClass();
        this.config = composeHost;
    }
}
