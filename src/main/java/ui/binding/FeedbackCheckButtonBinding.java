/*
 * Lets several small layouts share one binding type. The variant number tells getRoot which stored
 * view to return and which class to cast it to. bind and inflate look up each required child id in
 * turn and stop at the first one that is absent, passing that id's resource name to
 * ComponentAdapter.throwNullPointer. Some constructors fix the variant (1 or 3), and the general
 * one takes it from the caller.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import feedback.ui.ComponentAdapter;
import androidx.viewbinding.ViewBindings;
import ru.zenvenix.ui.utils.design_components.counter.CounterView;
import ru.zenvenix.ui.utils.design_components.rows.AddressInputRowView;
import ru.zenvenix.ui.utils.design_components.rows.PromoRowMediumView;
import ru.ixrenia.sdk.R;

/**
 * Two resource classes are in use. Layout and ids for inflate come from the feedback R; bind uses
 * ids from ru.zenvenix.R.
 */
public final class FeedbackCheckButtonBinding implements ViewBinding {

    // Layout this binding was created for; decides which view is the root.
    public final int variant;
    /**
     * Typed View because variants store different view classes here; getRoot casts it per variant.
     */
    public final View root;
    public final TextView title;
    public final View icon;
    public final View separator;

    /**
     * Fixes variant 1, whose getRoot returns separator rather than root.
     */
    public FeedbackCheckButtonBinding(View separator, AppCompatImageView root, AppCompatTextView title, AppCompatTextView icon) {
        this.variant = 1;
        this.separator = separator;
        this.root = root;
        this.title = title;
        this.icon = icon;
    }

    public FeedbackCheckButtonBinding(ViewGroup root, View icon, View separator, TextView title, int variant) {
        this.variant = variant;
        this.root = root;
        this.icon = icon;
        this.separator = separator;
        this.title = title;
    }

    /**
     * view is cast to ConstraintLayout before any lookup, so a root of another class throws
     * ClassCastException before the missing-id check. That one ConstraintLayout is stored as both
     * root and icon, and variant 0 makes getRoot return it.
     */
    public static FeedbackCheckButtonBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is reassigned before each lookup, so on failure it names the view not found; if
        // separator exists but tv_title does not, the message names tv_title.
        int id = ru.zenvenix.R.id.separator;
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView != null) {
            id = ru.zenvenix.R.id.tv_title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                return new FeedbackCheckButtonBinding(constraintLayout, constraintLayout, separatorView, appCompatTextView, 0);
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflates into the LinearLayout parent without attaching, so the caller adds the view itself.
     * The layout container is only checked for presence and not stored. Following the general
     * constructor's parameter order, the image goes to icon, the text to separator and the fake
     * text to title. Variant 6 falls into getRoot's default branch, which casts to FrameLayout.
     */
    public static FeedbackCheckButtonBinding inflate(LayoutInflater layoutInflater, LinearLayout linearLayout) {
        View inflate = layoutInflater.inflate(R.layout.feedback_form_check_button, (ViewGroup) linearLayout, false);
        int id = R.id.feedbackCheckButtonIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
        if (appCompatImageView != null) {
            id = R.id.feedbackCheckButtonLayout;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, id)) != null) {
                id = R.id.feedbackCheckButtonText;
                TextView checkButtonText = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (checkButtonText != null) {
                    id = R.id.feedbackCheckButtonTextFake;
                    TextView checkButtonTextFake = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (checkButtonTextFake != null) {
                        return new FeedbackCheckButtonBinding((FrameLayout) inflate, appCompatImageView, checkButtonText, checkButtonTextFake, 6);
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 2 expect a ConstraintLayout, 3 an AddressInputRowView, 4 a CounterView, 5
        // a PromoRowMediumView, and any other value a FrameLayout. Variant 1 returns separator. A
        // root of the wrong class throws ClassCastException here.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return this.separator;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (AddressInputRowView) this.root;
            case 4:
                return (CounterView) this.root;
            case 5:
                return (PromoRowMediumView) this.root;
            default:
                return (FrameLayout) this.root;
        }
    }

    /**
     * Fixes variant 3, so getRoot casts root to AddressInputRowView.
     */
    public FeedbackCheckButtonBinding(AddressInputRowView root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView separator) {
        this.variant = 3;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.separator = separator;
    }
}
