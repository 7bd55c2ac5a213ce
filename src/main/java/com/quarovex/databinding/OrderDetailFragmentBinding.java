package com.quarovex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout order_detail_fragment (written by hand; the build generates no bindings).
 */
public final class OrderDetailFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progress;

    private OrderDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailFragmentBinding bind(@NonNull View rootView) {
        return new OrderDetailFragmentBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.progress));
    }
}
