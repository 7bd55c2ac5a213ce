// Stand-in for AppMetrica's AppMetricaConfig (AppMetrica is not served by Maven Central): only the members the app calls.
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    public final String apiKey;
    public final int sessionTimeout;
    public final boolean logs;

    private AppMetricaConfig(String apiKey, int sessionTimeout, boolean logs) {
        this.apiKey = apiKey;
        this.sessionTimeout = sessionTimeout;
        this.logs = logs;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private int sessionTimeout = 10;
        private boolean logs;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withSessionTimeout(int seconds) {
            sessionTimeout = seconds;
            return this;
        }

        public Builder withLogs() {
            logs = true;
            return this;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey, sessionTimeout, logs);
        }
    }
}
