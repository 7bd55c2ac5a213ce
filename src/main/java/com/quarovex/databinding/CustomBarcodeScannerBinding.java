package com.quarovex.databinding;

import android.view.View;
import com.journeyapps.barcodescanner.BarcodeView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;

/**
 * View binding of layout custom_barcode_scanner (written by hand; the build generates no bindings).
 * The layout is a merge: bind() takes the view it is merged into (the scanner screen's root) and
 * finds the camera surface in it.
 */
public final class CustomBarcodeScannerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final BarcodeView barcodeSurface;

    private CustomBarcodeScannerBinding(@NonNull View rootView, @NonNull BarcodeView barcodeSurface) {
        this.rootView = rootView;
        this.barcodeSurface = barcodeSurface;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
        int id = R.id.zxing_barcode_surface;
        BarcodeView barcodeSurface = rootView.findViewById(id);
        if (barcodeSurface == null) return missing(rootView, id);
        return new CustomBarcodeScannerBinding(rootView, barcodeSurface);
    }

    private static CustomBarcodeScannerBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
