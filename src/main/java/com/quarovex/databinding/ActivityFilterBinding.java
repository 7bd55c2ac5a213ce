package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout activity_filter (written by hand; the build generates no bindings): the
 * filter screen's toolbar and title, list, and apply and reset buttons.
 */
public final class ActivityFilterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Button apply;

    @NonNull
    public final Button reset;

    private ActivityFilterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.requireViewById(R.id.toolbar);
        this.toolbarTitle = rootView.requireViewById(R.id.toolbar_title);
        this.list = rootView.requireViewById(R.id.list);
        this.apply = rootView.requireViewById(R.id.apply);
        this.reset = rootView.requireViewById(R.id.reset);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilterBinding bind(@NonNull View rootView) {
        return new ActivityFilterBinding((LinearLayout) rootView);
    }
}
