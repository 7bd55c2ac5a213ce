package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.zenvenix.ui.utils.design_components.button.ButtonView;

/** The views of view_onboarding_step (the onboarding tooltip), inflated into its OnboardingStepView. */
public final class ViewOnboardingStepBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView body;
    public final ImageView closeImage;
    public final ConstraintLayout container;
    public final ImageView image;
    public final ButtonView mainButton;
    public final TextView stepsCounter;
    public final ButtonView subButton;
    public final AppCompatTextView title;

    public ViewOnboardingStepBinding(FrameLayout root, AppCompatTextView body, ImageView closeImage, ConstraintLayout container,
            ImageView image, ButtonView mainButton, TextView stepsCounter, ButtonView subButton, AppCompatTextView title) {
        this.root = root;
        this.body = body;
        this.closeImage = closeImage;
        this.container = container;
        this.image = image;
        this.mainButton = mainButton;
        this.stepsCounter = stepsCounter;
        this.subButton = subButton;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
