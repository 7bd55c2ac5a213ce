/*
 * Holds references to the views of several card and search-bar layouts behind one ViewBinding
 * type, with an int type telling which layout an instance came from. Five constructors each fill
 * the same eight fields from a different set of views. bind and bindSearch look up the required
 * children under an already inflated root and pass them to a constructor, or report the first id
 * that is missing. getRoot uses type to pick the view it returns, and since field names do not
 * describe the contents for every type, read a field through the constructor that set it.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import feedback.ui.ComponentAdapter;
import views.ViewFinder;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.button.CounterButtonView;
import ru.zenvenix.ui.utils.design_components.button.IconButtonView;
import ru.zenvenix.ui.utils.design_components.label.BonusView;
import ru.zenvenix.ui.utils.design_components.price.PriceView;

public final class CardItemBinding implements ViewBinding {

    // Which layout this binding was built from; selects the root view.
    public final int type;
    /**
     * For types 1 to 4 this is the layout root that getRoot returns; for type 5 it holds a
     * ConstraintLayout, but getRoot returns counterButton instead.
     */
    public final ViewGroup rootLayout;
    public final View dateText;
    public final View iconButton;
    public final View bonusView;
    public final View counterButton;
    public final View imageView;
    public final View priceView;
    public final View titleText;

    /**
     * Type 5: no case of getRoot's switch matches 5, so the CounterButtonView passed first becomes
     * the root, and rootView is kept only in rootLayout.
     */
    public CardItemBinding(CounterButtonView counterButton, ConstraintLayout rootView,
            LinearLayout bonusLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
            ButtonView button, AppCompatTextView text, TextView label) {
        this.type = 5;
        this.counterButton = counterButton;
        this.rootLayout = rootView;
        this.bonusView = bonusLayout;
        this.imageView = firstIcon;
        this.priceView = secondIcon;
        this.iconButton = button;
        this.titleText = text;
        this.dateText = label;
    }

    /**
     * The only constructor that takes type from the caller; bind passes 3, and any value outside 0
     * to 4 makes getRoot cast counterButton to CounterButtonView.
     */
    public CardItemBinding(ConstraintLayout rootView, AppCompatTextView iconButton,
            View bonusView, View dateText, View counterButton, ViewGroup imageView,
            View priceView, View titleText, int type) {
        this.type = type;
        this.rootLayout = rootView;
        this.iconButton = iconButton;
        this.bonusView = bonusView;
        this.dateText = dateText;
        this.counterButton = counterButton;
        this.imageView = imageView;
        this.priceView = priceView;
        this.titleText = titleText;
    }

    /**
     * Type 1: rooted in a MaterialCardView, which getRoot casts back to that class.
     */
    public CardItemBinding(MaterialCardView rootView, AppCompatTextView iconButton,
            AppCompatImageView counterButton, AppCompatImageView imageView, LinearLayout bonusView,
            AppCompatTextView priceView, AppCompatTextView titleText, TextView dateText) {
        this.type = 1;
        this.rootLayout = rootView;
        this.iconButton = iconButton;
        this.counterButton = counterButton;
        this.imageView = imageView;
        this.bonusView = bonusView;
        this.priceView = priceView;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    /**
     * Type 2: a ConstraintLayout root whose two ButtonView children are stored in iconButton and
     * titleText.
     */
    public CardItemBinding(ConstraintLayout rootView, ButtonView iconButton,
            TextView dateText, TextView bonusView, TextView counterButton, ImageView imageView,
            TextView priceView, ButtonView titleText) {
        this.type = 2;
        this.rootLayout = rootView;
        this.iconButton = iconButton;
        this.dateText = dateText;
        this.bonusView = bonusView;
        this.counterButton = counterButton;
        this.imageView = imageView;
        this.priceView = priceView;
        this.titleText = titleText;
    }

    /**
     * Type 4, built by bindSearch, which passes the same ConstraintLayout as both rootView and
     * titleText.
     */
    public CardItemBinding(ConstraintLayout rootView, TextView dateText,
            CardView iconButton, CardView bonusView, AppCompatEditText counterButton,
            AppCompatImageView imageView, AppCompatImageView priceView, ConstraintLayout titleText) {
        this.type = 4;
        this.rootLayout = rootView;
        this.dateText = dateText;
        this.iconButton = iconButton;
        this.bonusView = bonusView;
        this.counterButton = counterButton;
        this.imageView = imageView;
        this.priceView = priceView;
        this.titleText = titleText;
    }

    /**
     * Expects view to be a ConstraintLayout root, because the return casts it. Each lookup
     * reassigns id inside the call, so when a lookup returns null, id still names that view for
     * the error message.
     */
    public static CardItemBinding bind(View view) {
        int id = R.id.barrier;
        // The barrier and the guideline are looked up only to check that the layout has them;
        // neither is stored.
        Barrier barrier = (Barrier) ViewFinder.find(view, id);
        if (barrier != null) {
            BonusView bonusV = (BonusView) ViewFinder.find(view, id = R.id.bonus);
            if (bonusV != null) {
                View dateText = (AppCompatTextView) ViewFinder.find(view, id = R.id.date);
                if (dateText != null) {
                    Guideline guideline = (Guideline) ViewFinder.find(view, id = R.id.guideline);
                    if (guideline != null) {
                        IconButtonView icBtnBasketMinus = (IconButtonView) ViewFinder.find(view, id = R.id.icon_button);
                        if (icBtnBasketMinus != null) {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(view, id = R.id.image);
                            if (appCompatImageView != null) {
                                PriceView priceView = (PriceView) ViewFinder.find(view, id = R.id.price);
                                if (priceView != null) {
                                    View saleText = (AppCompatTextView) ViewFinder.find(view, id = R.id.sale);
                                    if (saleText != null) {
                                        View titleText = (AppCompatTextView) ViewFinder.find(view, id = R.id.title);
                                        if (titleText != null) {
                                            // Arguments go in by position, so the iconButton field
                                            // receives the bonus view, bonusView the date text,
                                            // dateText the icon button, and so on down the list;
                                            // the type is 3.
                                            return new CardItemBinding((ConstraintLayout) view, bonusV, dateText, icBtnBasketMinus, appCompatImageView, priceView, saleText, titleText, 3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if R.id.price is absent, id was last
        // set to R.id.price and getResourceName returns its full package:id/price name. The return
        // null after it runs only if throwNullPointer returns normally.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Same pattern as bind, applied to the search bar: eight children are checked in order, and
     * the two search icons are checked only for presence.
     */
    public static CardItemBinding bindSearch(View view) {
        int id = R.id.cancel;
        TextView cancelText = (TextView) ViewFinder.find(view, id);
        if (cancelText != null) {
            CardView scanCard = (CardView) ViewFinder.find(view, id = R.id.card_scan);
            if (scanCard != null) {
                CardView searchCard = (CardView) ViewFinder.find(view, id = R.id.card_search);
                if (searchCard != null) {
                    AppCompatEditText searchText = (AppCompatEditText) ViewFinder.find(view, id = R.id.editText_search);
                    if (searchText != null) {
                        AppCompatImageView backIcon = (AppCompatImageView) ViewFinder.find(view, id = R.id.ic_back);
                        if (backIcon != null) {
                            AppCompatImageView microphoneIcon = (AppCompatImageView) ViewFinder.find(view, id = R.id.ic_microphone);
                            if (microphoneIcon != null) {
                                if ((AppCompatImageView) ViewFinder.find(view, id = R.id.ic_search) != null) {
                                    if ((AppCompatImageView) ViewFinder.find(view, id = R.id.icon_search_barcode) != null) {
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        // The cancel text goes into dateText, the scan and search
                                        // cards into iconButton and bonusView, the edit text into
                                        // counterButton, and the back and microphone icons into
                                        // imageView and priceView.
                                        return new CardItemBinding(layout, cancelText, scanCard, searchCard, searchText, backIcon, microphoneIcon, layout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        // Types 0 to 4 return rootLayout, each cast to the class its constructor stored; any other
        // value, such as 5 from the first constructor, returns counterButton.
        switch (this.type) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            case 1:
                return (MaterialCardView) this.rootLayout;
            case 2:
                return (ConstraintLayout) this.rootLayout;
            case 3:
                return (ConstraintLayout) this.rootLayout;
            case 4:
                return (ConstraintLayout) this.rootLayout;
        }
        return (CounterButtonView) this.counterButton;
    }
}
