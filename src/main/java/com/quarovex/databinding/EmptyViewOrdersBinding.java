package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quarovex.gorzdrav.R;

/**
 * View binding of layout fragment_orders (written by hand; the build generates no bindings).
 */
public final class EmptyViewOrdersBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final Button catalog;

    @NonNull
    public final Button search;

    private EmptyViewOrdersBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyView, @NonNull Button catalog, @NonNull Button search) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.catalog = catalog;
        this.search = search;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewOrdersBinding bind(@NonNull View rootView) {
        FrameLayout root = (FrameLayout) rootView;
        LinearLayout emptyView = required(rootView, R.id.emptyView);
        Button catalog = required(rootView, R.id.catalog);
        Button search = required(rootView, R.id.search);
        return new EmptyViewOrdersBinding(root, emptyView, catalog, search);
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
