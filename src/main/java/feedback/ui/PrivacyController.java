package feedback.ui;

import feedback.shared.sdk.api.network.entities.Privacy;

import component.ComponentBundle;

public final class PrivacyController {

    public final Privacy privacy;
    public FeedbackFormView feedbackScreen;
    public CampaignFlow dialogHost;
    public Router router;
    public ThemeProvider theme;
    public FeedbackFormView formView;
    public PreferencesStore preferences;
    public final ActionCallback onAgree;
    /** The privacy block's views and whether its consent box is checked, which the page flow checks. */
    public PrivacyBinding binding;
    public boolean isChecked;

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
