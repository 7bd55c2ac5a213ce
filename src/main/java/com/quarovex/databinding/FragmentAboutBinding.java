package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout fragment_about (written by hand; the build generates no bindings).
 */
public final class FragmentAboutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final Button update;

    @NonNull
    public final Button feedbackButton;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView termsMapkit;

    private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion, @NonNull Button update, @NonNull Button feedbackButton, @NonNull TextView agreementText, @NonNull TextView termsMapkit) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.update = update;
        this.feedbackButton = feedbackButton;
        this.agreementText = agreementText;
        this.termsMapkit = termsMapkit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        int id = R.id.appVersion;
        TextView appVersion = rootView.findViewById(id);
        if (appVersion == null) return missing(rootView, id);
        id = R.id.update;
        Button update = rootView.findViewById(id);
        if (update == null) return missing(rootView, id);
        id = R.id.feedbackButton;
        Button feedbackButton = rootView.findViewById(id);
        if (feedbackButton == null) return missing(rootView, id);
        id = R.id.agreementText;
        TextView agreementText = rootView.findViewById(id);
        if (agreementText == null) return missing(rootView, id);
        id = R.id.termsMapkit;
        TextView termsMapkit = rootView.findViewById(id);
        if (termsMapkit == null) return missing(rootView, id);
        return new FragmentAboutBinding((LinearLayout) rootView, appVersion, update, feedbackButton, agreementText, termsMapkit);
    }

    private static FragmentAboutBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
