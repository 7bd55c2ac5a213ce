/*
 * Converts an onboarding step response into domain models and fills missing fields with defaults.
 * mapStep is the entry point: it maps the authorized and unauthorized content blocks through
 * mapStepContent, which maps each button through mapButton.
 */
package app.onboarding.mapping;

import app.network.mappers.ResponseMapper;

import app.onboarding.OnboardingAction;
import app.onboarding.OnboardingButtonModel;
import app.onboarding.OnboardingStep;
import app.onboarding.StepContent;

import ru.zenvenix.feature.onboarding.response.ButtonInfoResponse;
import ru.zenvenix.feature.onboarding.response.StepContentResponse;
import ru.zenvenix.feature.onboarding.response.StepResponse;

/**
 * Маппер из API DTO в доменные модели для онбординга.
 */
public final class OnboardingMapper implements ResponseMapper {

    @Override
    public final Object toModel(Object response) {
        // The response must be a StepResponse; any other type fails the cast.
        return mapStep((StepResponse) response);
    }

    public static StepContent mapStepContent(StepContentResponse r) {
        // A missing title or body becomes an empty string, missing buttons stay null, and the
        // image falls back to imageUrl when image is null.
        return new StepContent(
                r.getTitleText() != null ? r.getTitleText() : "",
                r.getBodyText() != null ? r.getBodyText() : "",
                r.getMainButtonInfo() != null ? mapButton(r.getMainButtonInfo()) : null,
                r.getSubButtonInfo() != null ? mapButton(r.getSubButtonInfo()) : null,
                r.getImage() != null ? r.getImage() : r.getImageUrl()
        );
    }

    public static OnboardingButtonModel mapButton(ButtonInfoResponse b) {
        String title = b.getTitle() != null ? b.getTitle() : "";
        // A present action must exactly match an OnboardingAction constant name; valueOf throws
        // IllegalArgumentException for any other string, such as a lowercase spelling. A missing
        // action defaults to NEXT_STEP.
        OnboardingAction action = b.getAction() != null
                ? OnboardingAction.valueOf(b.getAction())
                : OnboardingAction.NEXT_STEP;
        return new OnboardingButtonModel(title, action);
    }

    public static OnboardingStep mapStep(StepResponse r) {
        // A missing hintId becomes an empty string, while a missing authorized or unauthorized
        // block stays null rather than becoming empty content.
        return new OnboardingStep(
                r.getHintId() != null ? r.getHintId() : "",
                r.getAuthorized() != null ? mapStepContent(r.getAuthorized()) : null,
                r.getUnauthorized() != null ? mapStepContent(r.getUnauthorized()) : null
        );
    }
}
