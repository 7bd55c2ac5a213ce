package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout item_consultation_detail (written by hand; the build generates no bindings).
 */
public final class ItemConsultationDetailBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView preview;

    @NonNull
    public final TextView detailDescr;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View subscribe;

    @NonNull
    public final ProgressBar progress;

    private ItemConsultationDetailBinding(@NonNull ScrollView rootView, @NonNull TextView name, @NonNull TextView preview,
            @NonNull TextView detailDescr, @NonNull ImageView image, @NonNull View subscribe, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.name = name;
        this.preview = preview;
        this.detailDescr = detailDescr;
        this.image = image;
        this.subscribe = subscribe;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsultationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_consultation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsultationDetailBinding bind(@NonNull View rootView) {
        return new ItemConsultationDetailBinding((ScrollView) rootView, find(rootView, R.id.name), find(rootView, R.id.preview),
                find(rootView, R.id.detail_descr), find(rootView, R.id.image), find(rootView, R.id.subscribe),
                find(rootView, R.id.progress));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
