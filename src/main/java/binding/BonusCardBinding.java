package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.zenvenix.ui.utils.design_components.bonus.BonusCardView;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.kopiballa.KopiballaLoaderView;

/**
 * View binding of layout view_home_bonus_card (written by hand: the build generates no bindings).
 * BonusCardView inflates the layout into itself and looks up the views, so it is the root.
 */
public final class BonusCardBinding implements ViewBinding {
    public final BonusCardView root;
    public final FrameLayout barcodeContainer;
    public final ConstraintLayout cvContainer;
    public final AppCompatImageView ivArrowButton;
    public final AppCompatImageView ivBarcode;
    public final AppCompatImageView ivBonus;
    public final KopiballaLoaderView kopiballaLoader;
    public final ButtonView loginButton;
    public final AppCompatTextView tvBalance;

    public BonusCardBinding(BonusCardView root, FrameLayout barcodeContainer, ConstraintLayout cvContainer,
            AppCompatImageView ivArrowButton, AppCompatImageView ivBarcode, AppCompatImageView ivBonus,
            KopiballaLoaderView kopiballaLoader, ButtonView loginButton, AppCompatTextView tvBalance) {
        this.root = root;
        this.barcodeContainer = barcodeContainer;
        this.cvContainer = cvContainer;
        this.ivArrowButton = ivArrowButton;
        this.ivBarcode = ivBarcode;
        this.ivBonus = ivBonus;
        this.kopiballaLoader = kopiballaLoader;
        this.loginButton = loginButton;
        this.tvBalance = tvBalance;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
