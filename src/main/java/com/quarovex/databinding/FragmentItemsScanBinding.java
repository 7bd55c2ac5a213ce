package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout fragment_items_scan (written by hand; the build generates no bindings).
 */
public final class FragmentItemsScanBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeScanner;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final FrameLayout progressLayout;

    private FragmentItemsScanBinding(@NonNull FrameLayout rootView, @NonNull DecoratedBarcodeView barcodeScanner, @NonNull TextView helpText, @NonNull FrameLayout progressLayout) {
        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;
        this.helpText = helpText;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItemsScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemsScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_items_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemsScanBinding bind(@NonNull View rootView) {
        int id = R.id.barcodeScanner;
        DecoratedBarcodeView barcodeScanner = rootView.findViewById(id);
        if (barcodeScanner == null) return missing(rootView, id);
        id = R.id.helpText;
        TextView helpText = rootView.findViewById(id);
        if (helpText == null) return missing(rootView, id);
        id = R.id.progressLayout;
        FrameLayout progressLayout = rootView.findViewById(id);
        if (progressLayout == null) return missing(rootView, id);
        return new FragmentItemsScanBinding((FrameLayout) rootView, barcodeScanner, helpText, progressLayout);
    }

    private static FragmentItemsScanBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
