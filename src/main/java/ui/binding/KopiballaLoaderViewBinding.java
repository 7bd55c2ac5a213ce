package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.zenvenix.ui.utils.design_components.line_loader.LineLoaderView;

/** The views of layout view_kopiballa_loader, bound by KopiballaLoaderView (the card is the root). */
public final class KopiballaLoaderViewBinding implements ViewBinding {
    public final CardView root;
    public final TextView description;
    public final TextView actualSum;
    public final AppCompatImageView icon;
    public final LineLoaderView loader;
    public final TextView targetSum;

    public KopiballaLoaderViewBinding(CardView root, TextView description, TextView actualSum, AppCompatImageView icon, LineLoaderView loader, TextView targetSum) {
        this.root = root;
        this.description = description;
        this.actualSum = actualSum;
        this.icon = icon;
        this.loader = loader;
        this.targetSum = targetSum;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
