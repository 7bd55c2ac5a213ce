package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout shopper_view (written by hand; the build generates no bindings): a merge
 * layout, so its root is the parent it is inflated into (ShopperView).
 */
public final class ShopperViewBinding implements ViewBinding {

    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageButton add;

    @NonNull
    public final ImageButton remove;

    @NonNull
    public final TextView count;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout shopperContainer;

    private ShopperViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.add = rootView.requireViewById(R.id.add);
        this.remove = rootView.requireViewById(R.id.remove);
        this.count = rootView.requireViewById(R.id.count);
        this.progressBar = rootView.requireViewById(R.id.progress_bar);
        this.shopperContainer = rootView.requireViewById(R.id.shopper_container);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopperViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.shopper_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ShopperViewBinding bind(@NonNull View rootView) {
        return new ShopperViewBinding((ViewGroup) rootView);
    }
}
