/*
 * Holds one FeedbackConfig2 in a final field.
 */
package feedback.ui;

public final class ConfigHolder {
    public final FeedbackConfig2 config;
    public ConfigHolder(FeedbackConfig2 config) {
        this.config = config;
    }
}
