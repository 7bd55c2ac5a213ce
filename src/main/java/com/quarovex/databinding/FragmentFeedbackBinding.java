package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quarovex.gorzdrav.R;

/**
 * View binding of layout fragment_feedback (written by hand; the build generates no bindings).
 */
public final class FragmentFeedbackBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final TextInputEditText phoneView;

    @NonNull
    public final TextInputLayout phoneInput;

    private FragmentFeedbackBinding(@NonNull View rootView, @NonNull TextInputEditText email,
            @NonNull TextInputLayout emailInput, @NonNull TextInputEditText phoneView,
            @NonNull TextInputLayout phoneInput) {
        this.rootView = rootView;
        this.email = email;
        this.emailInput = emailInput;
        this.phoneView = phoneView;
        this.phoneInput = phoneInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        return new FragmentFeedbackBinding(rootView,
                require(rootView, R.id.email),
                require(rootView, R.id.email_input),
                require(rootView, R.id.phone_view),
                require(rootView, R.id.phone_input));
    }

    @NonNull
    private static <T extends View> T require(@NonNull View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
