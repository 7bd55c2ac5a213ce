/*
 * Binds either a pair of analog product cards with a show-all button or a dropdown row, depending
 * on kind. For kind 3 the constructor builds a MultiLayoutBinding from the view plus an
 * SdkFactory; for every other kind it looks up the analog layout's views and stores the view
 * itself. bind then reads whichever of host and binding that kind filled.
 */
package app.ui.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import advertisement.args.ProductPresentationModel;

import app.core2.SdkFactory;
import app.items.view.AnalogsView;
import app.items.view.DropdownItemView;
import app.items.view.ListItem;
import app.state4.UiUtils;



import views.ViewFinder;

import errors.ErrorUtils;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

import ui.binding.ItemCardBinding;
import ui.binding.MultiLayoutBinding;
import ui.binding.ProductCardHorizontalBinding;

import app.dropdown.ExceptionHandler;

import java.util.List;

/**
 * Holder for four item layouts, chosen by kind. The int constructor is meant for kinds 0 and 3.
 * Kinds 1 and 2 (the callback constructors and their bind branches) are in ProductHolder.2.java,
 * kept out.
 */
public final class ProductHolder extends BaseHolder {
  public final int kind;
  public final Object host; // item view, click callback or binding, depending on kind
  /**
   * Holds an SdkFactory for kind 3 and the MultiLayoutBinding of the analog layout otherwise.
   */
  public final Object binding;

    public ProductHolder(View view, int kind) {
        super(view);
        this.kind = kind;
        switch (kind) {
            case 3:
                // host keeps the MultiLayoutBinding bound from the view and binding an SdkFactory
                // made with 11; the default bind branch reads both.
                this.host = MultiLayoutBinding.bind(view);
                this.binding = new SdkFactory(11);
                return;
            default: {
                this.host = view;
                // id tracks the ID being looked up so the failure message names the view that is
                // missing.
                int id = R.id.btn_show_all;
                ButtonView showAll = (ButtonView) ViewFinder.findView(view, id);
                if (showAll != null) {
                    id = R.id.divider1;
                    View divider = ViewFinder.findView(view, id);
                    if (divider != null) {
                        id = R.id.first_analog;
                        View firstAnalog = ViewFinder.findView(view, id);
                        if (firstAnalog != null) {
                            // Each analog slot is an included card, bound separately into its own
                            // ProductCardHorizontalBinding.
                            ProductCardHorizontalBinding firstCard = ProductCardHorizontalBinding.bindProductCard(firstAnalog);
                            id = R.id.second_analog;
                            View secondAnalog = ViewFinder.findView(view, id);
                            if (secondAnalog != null) {
                                ProductCardHorizontalBinding secondCard = ProductCardHorizontalBinding.bindProductCard(secondAnalog);
                                id = R.id.tv_title;
                                // tv_title must exist but is not stored.
                                if (((TextView) ViewFinder.findView(view, id)) != null) {
                                    // Requires a LinearLayout root; the view itself also stays in
                                    // host.
                                    this.binding = new MultiLayoutBinding((LinearLayout) view, showAll, divider, firstCard, secondCard, 10);
                                    return;
                                }
                            }
                        }
                    }
                }
                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                throw null;
            }
        }
    }

    @Override
    public void bind(ListItem listItem) {
        ProductCardHorizontalBinding secondCard;
        ProductCardHorizontalBinding firstCard;
        ButtonView showMore;
        List<ProductPresentationModel> list;
        // Kind 0 expects an AnalogsView; every other kind is treated as a dropdown and needs host
        // to be the MultiLayoutBinding that only the kind 3 path stores.
        switch (kind) {
            case 0:
                AnalogsView analogsView = (AnalogsView) listItem;

                // For this layout the MultiLayoutBinding field names don't match their contents:
                // description holds the second card, divider the first card and icon the show-all
                // button.
                secondCard = (ProductCardHorizontalBinding) ((MultiLayoutBinding) this.binding).description;
                firstCard = (ProductCardHorizontalBinding) ((MultiLayoutBinding) this.binding).divider;
                showMore = (ButtonView) ((MultiLayoutBinding) this.binding).icon;
                View view = (ProductCardHorizontalView)secondCard.root;

                // The list must hold at least one product, since list.get(0) is read on both paths
                // below.
                list = (List<ProductPresentationModel>) analogsView.list;
                // The second card shows only with two or more analogs.
                view.setVisibility(list.size()>1?View.VISIBLE:View.GONE);

                showMore.setVisibility(analogsView.showMoreButtonVisible ? View.VISIBLE : View.GONE);

                // ClickAction tag 0 forwards the tap to AnalogsView's onAnalogClick.
                UiUtils.setClickListenerWithDelay(showMore, 300, new ClickAction(listItem, 0));

                // at most two analogs are shown; with a single one the "show all" button is hidden
                if (list.size() > 1) {
                    // For a list of three, items 0 and 1 fill the cards and item 2 is not shown
                    // here.
                    ProductPresentationModel firstProduct = list.get(0);
                    ProductCardHorizontalView firstView = (ProductCardHorizontalView) firstCard.child;

                    firstView.setProduct(firstProduct);

                    ProductPresentationModel secondProduct = list.get(1);
                    ProductCardHorizontalView secondView = (ProductCardHorizontalView) secondCard.child;

                    secondView.setProduct(secondProduct);
                } else {
                    ProductPresentationModel firstProduct = list.get(0);
                    ProductCardHorizontalView firstView = (ProductCardHorizontalView) firstCard.child;

                    firstView.setProduct(firstProduct);
                    // Runs after the earlier setVisibility, so it wins over showMoreButtonVisible.
                    showMore.setVisibility(View.GONE);
                }

                break;
            default:
                DropdownItemView dropdownItemView = (DropdownItemView) listItem;
                SdkFactory sdkFactory = (SdkFactory) this.binding;
                // Hands all dropdown rendering to ExceptionHandler.bindDropdown with the item's
                // model and the stored SdkFactory.
                ExceptionHandler.bindDropdown((MultiLayoutBinding) host, dropdownItemView.getModel(), sdkFactory);
        }
    }
}
