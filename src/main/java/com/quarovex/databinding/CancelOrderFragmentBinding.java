package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout cancel_order_fragment (written by hand; the build generates no bindings).
 */
public final class CancelOrderFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText comment;

    @NonNull
    public final Button cancel;

    @NonNull
    public final ProgressBar progress;

    private CancelOrderFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull EditText comment, @NonNull Button cancel, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.title = title;
        this.comment = comment;
        this.cancel = cancel;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cancel_order_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelOrderFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title != null) {
            id = R.id.comment;
            EditText comment = rootView.findViewById(id);
            if (comment != null) {
                id = R.id.cancel;
                Button cancel = rootView.findViewById(id);
                if (cancel != null) {
                    id = R.id.progress;
                    ProgressBar progress = rootView.findViewById(id);
                    if (progress != null) {
                        return new CancelOrderFragmentBinding((LinearLayout) rootView, title, comment,
                                cancel, progress);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
