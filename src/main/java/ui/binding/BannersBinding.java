/*
 * Wraps the banner sheet's root ConstraintLayout and eight of its children in final fields for
 * direct access. bind() looks children up by id and passes them straight to the constructor, and
 * getRoot() returns the stored root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.banners.view.BannersProgressView;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

public final class BannersBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final BannersProgressView progressView;
    public final ButtonView button;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final View divider;
    public final View bottomLine;

    public BannersBinding(ConstraintLayout root,
                          BannersProgressView progressView,
                          ButtonView button,
                          ImageView primaryImageView,
                          ImageView secondaryImageView,
                          LinearLayout container,
                          ProgressBar progressBar,
                          View divider,
                          View bottomLine) {
        this.root = root;
        this.progressView = progressView;
        this.button = button;
        this.primaryImage = primaryImageView;
        this.secondaryImage = secondaryImageView;
        this.container = container;
        this.progressBar = progressBar;
        this.divider = divider;
        this.bottomLine = bottomLine;
    }

    /** Binds the sheet's layout (bottom_sheet_banners), with the ids app.actions.ViewBindingFactory looks up. */
    public static BannersBinding bind(View view) {
        // The view must be a ConstraintLayout. Unlike the ViewFinder-based bind methods, no child
        // is null-checked here, so a missing id leaves that field null instead of throwing. Each
        // findViewById result is cast to its parameter's type, and ids map by position: btn_go_to
        // to button, iv_close to secondaryImage, reverse to divider and skip to bottomLine.
        return new BannersBinding((ConstraintLayout) view, view.findViewById(R.id.banners_progress_view),
                view.findViewById(R.id.btn_go_to), view.findViewById(R.id.iv_banner), view.findViewById(R.id.iv_close),
                view.findViewById(R.id.llAdvertisement), view.findViewById(R.id.progress_bar), view.findViewById(R.id.reverse),
                view.findViewById(R.id.skip));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
