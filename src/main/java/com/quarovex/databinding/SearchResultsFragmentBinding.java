package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout search_results_fragment (written by hand; the build generates no bindings):
 * the search bar's views, the sort and filter buttons and the results' list.
 */
public final class SearchResultsFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View back;
    @NonNull
    public final EditText search;
    @NonNull
    public final View speech;
    @NonNull
    public final View scan;
    @NonNull
    public final ImageView sort;
    @NonNull
    public final View filter;
    @NonNull
    public final RecyclerView list;

    private SearchResultsFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.back = rootView.requireViewById(R.id.back);
        this.search = rootView.requireViewById(R.id.search);
        this.speech = rootView.requireViewById(R.id.speech);
        this.scan = rootView.requireViewById(R.id.scan);
        this.sort = rootView.requireViewById(R.id.sort);
        this.filter = rootView.requireViewById(R.id.filter);
        this.list = rootView.requireViewById(R.id.list);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_results_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsFragmentBinding bind(@NonNull View rootView) {
        return new SearchResultsFragmentBinding((LinearLayout) rootView);
    }
}
