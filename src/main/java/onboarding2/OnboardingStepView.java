/*
 * Builds the card for one onboarding step. It inflates its layout into itself, collects the
 * required child views into a binding, and wires optional buttons to an action callback. Callers
 * set onAction and call bindButton for each button with its model. Clicks read onAction only when
 * they fire, so the callback can be set before or after binding.
 */
package onboarding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.onboarding.OnboardingAction;
import app.onboarding.OnboardingButtonModel;
import app.state4.UiUtils;

import feedback.ui.ComponentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

import bindings.ViewOnboardingStepBinding;

public final class OnboardingStepView extends FrameLayout {
    public final ViewOnboardingStepBinding binding;
    /**
     * Receives the OnboardingAction of a clicked button; while null, clicks do nothing.
     */
    public Function1<OnboardingAction, Unit> onAction;

    public OnboardingStepView(Context context) {
        super(context, null);

        LayoutInflater.from(context).inflate(R.layout.view_onboarding_step, this);

        // Each required child is looked up in turn, and resourceId is updated before each lookup.
        // On the first missing view it therefore still holds that view's id, and the error below
        // names it.
        int resourceId = R.id.body;
        AppCompatTextView bodyId = ViewBindings.findChildViewById(this, resourceId);
        if (bodyId != null) {
            resourceId = R.id.close_image;
            ImageView closeImageId = ViewBindings.findChildViewById(this, resourceId);
            if (closeImageId != null) {
                resourceId = R.id.container;
                ConstraintLayout containerId = ViewBindings.findChildViewById(this, resourceId);

                if (containerId != null) {
                    resourceId = R.id.image;
                    ImageView imageId = ViewBindings.findChildViewById(this, resourceId);
                    if (imageId != null) {
                        resourceId = R.id.main_button;
                        ButtonView mainButtonId = ViewBindings.findChildViewById(this, resourceId);
                        if (mainButtonId != null) {
                            resourceId = R.id.steps_counter;
                            TextView stepsCounterId = ViewBindings.findChildViewById(this, resourceId);
                            if (stepsCounterId != null) {
                                resourceId = R.id.sub_button;
                                ButtonView subButtonId = ViewBindings.findChildViewById(this, resourceId);
                                if (subButtonId != null) {
                                    resourceId = R.id.title;
                                    AppCompatTextView titleId = ViewBindings.findChildViewById(this, resourceId);
                                    if (titleId != null) {
                                        // The barrier must exist in the layout, but it is only
                                        // checked, not passed into the binding.
                                        resourceId = R.id.top_barrier;

                                        Barrier topBarrier = ViewBindings.findChildViewById(this, resourceId);
                                        if (topBarrier != null) {
                                            // Success is the only path that returns, so a
                                            // constructed view always has its binding set.
                                            binding = new ViewOnboardingStepBinding(this, bodyId, closeImageId, containerId, imageId, mainButtonId, stepsCounterId, subButtonId, titleId);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; for example, a layout without sub_button reports that
        // id's resource name.
        String resourceName = getResources().getResourceName(resourceId);
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        // If the helper above returns, throw null raises a NullPointerException, so construction
        // cannot complete on this path.
        throw null;
    }

    public final void bindButton(ButtonView button, OnboardingButtonModel model) {
        if (model == null) {
            // GONE rather than INVISIBLE, so a button without a model takes no space in the
            // layout.
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(model.title);
            // Clicks go through UiUtils' helper with a 300 ms delay.
            // The button's action goes to the overlay's controller.
            UiUtils.setClickListenerWithDelay(button, 300L, () -> {
                if (onAction != null) {
                    onAction.invoke(model.action);
                }
                return Unit.INSTANCE;
            });
        }
    }

    public final Function1<OnboardingAction, Unit> getOnAction() {
        return this.onAction;
    }

    public final void setOnAction(Function1<OnboardingAction, Unit> onAction) {
        this.onAction = onAction;
    }
}
