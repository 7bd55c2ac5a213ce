package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout fragment_discount_items (written by hand; the build generates no bindings).
 * The products' list.
 */
public final class FragmentDiscountItemsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    private FragmentDiscountItemsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.list = rootView.requireViewById(R.id.list);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscountItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_discount_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscountItemsBinding bind(@NonNull View rootView) {
        return new FragmentDiscountItemsBinding((FrameLayout) rootView);
    }
}
