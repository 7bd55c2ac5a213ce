/*
 * Holds a FrameLayout and an ImageView, both given by the caller, and returns the frame as root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final ImageView image;
    public final FrameLayout root;

    public ImageFrameBinding(FrameLayout frameLayout, ImageView imageView, int variant) {
        this.variant = variant;
        this.root = frameLayout;
        this.image = imageView;
    }

    @Override
    public final View getRoot() {
        // Both branches return root; the variant is kept but does not change which view is
        // returned.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
