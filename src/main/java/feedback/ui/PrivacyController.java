package feedback.ui;

import feedback.shared.sdk.api.network.entities.Privacy;

import app.component.ComponentBundle;

public final class PrivacyController {

    public final Privacy privacy;
    public FeedbackScreen feedbackScreen;
    public CampaignFlow dialogHost;
    public Router router;
    public ThemeProvider theme;
    public FeedbackFormView formView;
    public PreferencesStore preferences;
    public final ActionCallback onAgree;

    /**
     * A null dependencies throws NullPointerException. The public fields other than privacy and
     * onAgree stay null until assigned from outside.
     */
    public PrivacyController(Privacy privacy, ComponentBundle dependencies) {
        dependencies.getClass();
        this.privacy = privacy;
        onAgree = new ActionCallback(this, 3);
    }

}
