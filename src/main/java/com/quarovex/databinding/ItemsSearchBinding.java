package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout items_search (written by hand; the build generates no bindings).
 */
public final class ItemsSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText searchView;

    @NonNull
    public final ImageView actionClear;

    @NonNull
    public final ImageView speech;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final RecyclerView suggestions;

    private ItemsSearchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.back = rootView.findViewById(R.id.back);
        this.searchView = rootView.findViewById(R.id.searchView);
        this.actionClear = rootView.findViewById(R.id.actionClear);
        this.speech = rootView.findViewById(R.id.speech);
        this.hintView = rootView.findViewById(R.id.hintView);
        this.suggestions = rootView.findViewById(R.id.suggestions);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.items_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemsSearchBinding bind(@NonNull View rootView) {
        return new ItemsSearchBinding((LinearLayout) rootView);
    }
}
