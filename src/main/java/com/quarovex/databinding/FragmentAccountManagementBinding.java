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
 * View binding of layout fragment_account_management (written by hand; the build generates no bindings).
 */
public final class FragmentAccountManagementBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button logout;

    @NonNull
    public final Button removeAccount;

    @NonNull
    public final ProgressBar progress;

    private FragmentAccountManagementBinding(@NonNull LinearLayout rootView, @NonNull Button logout,
            @NonNull Button removeAccount, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.logout = logout;
        this.removeAccount = removeAccount;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountManagementBinding bind(@NonNull View rootView) {
        int id = R.id.logout;
        Button logout = rootView.findViewById(id);
        if (logout != null) {
            id = R.id.removeAccount;
            Button removeAccount = rootView.findViewById(id);
            if (removeAccount != null) {
                id = R.id.progress;
                ProgressBar progress = rootView.findViewById(id);
                if (progress != null) {
                    return new FragmentAccountManagementBinding((LinearLayout) rootView, logout,
                            removeAccount, progress);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
