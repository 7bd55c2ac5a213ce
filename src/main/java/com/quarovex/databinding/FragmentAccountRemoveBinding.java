package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout fragment_account_remove (written by hand; the build generates no bindings).
 */
public final class FragmentAccountRemoveBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button remove;

    @NonNull
    public final Button cancel;

    @NonNull
    public final ProgressBar progress;

    private FragmentAccountRemoveBinding(@NonNull LinearLayout rootView, @NonNull Button remove,
            @NonNull Button cancel, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.remove = remove;
        this.cancel = cancel;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountRemoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountRemoveBinding bind(@NonNull View rootView) {
        int id = R.id.remove;
        Button remove = rootView.findViewById(id);
        if (remove != null) {
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel != null) {
                id = R.id.progress;
                ProgressBar progress = rootView.findViewById(id);
                if (progress != null) {
                    return new FragmentAccountRemoveBinding((LinearLayout) rootView, remove,
                            cancel, progress);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
