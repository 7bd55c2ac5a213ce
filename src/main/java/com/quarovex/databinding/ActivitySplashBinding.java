package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout activity_splash (written by hand; the build generates no bindings).
 */
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView greeting;

    @NonNull
    public final TextView welcome;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView greeting, @NonNull TextView welcome) {
        this.rootView = rootView;
        this.greeting = greeting;
        this.welcome = welcome;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        TextView greeting = ViewBindings.findChildViewById(rootView, R.id.greeting);
        if (greeting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.greeting));
        }
        TextView welcome = ViewBindings.findChildViewById(rootView, R.id.welcome);
        if (welcome == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.welcome));
        }
        return new ActivitySplashBinding((FrameLayout) rootView, greeting, welcome);
    }
}
