/*
 * Shows one cart-detail row in one of two layouts, picked by the constructor used: a product
 * summary (kind 0) or the ways to obtain the product (kind 1). Each constructor looks up the
 * layout's required child views by ID, stops with an error naming the first one missing, and
 * stores a layout-specific binding together with the callback object it was given. bind switches
 * on kind, casts the list item and the binding to the matching types, and sets text, visibility
 * and delayed click handlers from the item's fields. A holder must therefore only be bound to
 * items of the type its layout expects, or the casts fail.
 */
package app.ui.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.catalog.model.FunctionAdapter;
import app.date.format.DateFormatter;
import app.items.view.AvailableUponView;
import app.items.view.ListItem;
import app.items.view.ObtainMethodView;
import app.items.view.ProductDescription;
import app.label.presentation.LabelPresentationModel;
import app.state4.TextValue2;
import app.state4.UiUtils;

import cartdialog.ActionRunner;

import java.time.format.DateTimeFormatter;
import java.util.List;

import views.ViewFinder;

import errors.ErrorUtils;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonWithIconView;
import ru.zenvenix.ui.utils.design_components.info_text_icon.InfoTextIconView;
import ru.zenvenix.ui.utils.design_components.label.BonusView;
import ru.zenvenix.ui.utils.design_components.label.FenneLioLabelView;

import ui.binding.CartItemBinding;
import ui.binding.ItemOrderBinding;

public final class CartItemHolder extends BaseHolder {
    /**
     * Holds a CartItemBinding when kind is 0 and an ItemOrderBinding when kind is 1; bind casts it
     * back according to kind, so the two must always agree.
     */
    public final b6.a_2 binding;
    /**
     * 0 for the product layout, 1 for the obtain-method layout; set once by the constructor and
     * read by bind to choose its branch.
     */
    public final int kind;
    /**
     * Keeps the ActionRunner or FunctionAdapter passed to whichever constructor ran; bind does not
     * read it directly.
     */
    public final qj.e_2 listener;
    /**
     * Kept so bind can reach a Context for resolving the expiry text and the plural resources.
     */
    public final View itemView;
    public CartItemHolder(View view, ActionRunner actionRunner) {
        super(view);
        this.kind = 0;
        this.itemView = view;
        this.listener = actionRunner;
        // id always holds the ID just looked up, so when a lookup returns null the error below
        // names exactly that view. The barrier, constraintLayout2, the top-info border image and
        // the two LinearLayouts are only checked for presence and are not kept in the binding.
        int id = R.id.br_left_border;
        if (((Barrier) ViewFinder.findView(view, id)) != null) {
            id = R.id.constraintLayout2;
            if (((ConstraintLayout) ViewFinder.findView(view, id)) != null) {
                id = R.id.important_button;
                ButtonWithIconView buttonWithIconView = (ButtonWithIconView) ViewFinder.findView(view, id);
                if (buttonWithIconView != null) {
                    id = R.id.important_label;
                    FenneLioLabelView fenneLioLabelView = (FenneLioLabelView) ViewFinder.findView(view, id);
                    if (fenneLioLabelView != null) {
                        id = R.id.iv_top_info_border;
                        if (((ImageView) ViewFinder.findView(view, id)) != null) {
                            id = R.id.line_price_old;
                            View findView = ViewFinder.findView(view, id);
                            if (findView != null) {
                                id = R.id.ll_availabilities;
                                if (((LinearLayout) ViewFinder.findView(view, id)) != null) {
                                    id = R.id.ll_cart_info_container;
                                    if (((LinearLayout) ViewFinder.findView(view, id)) != null) {
                                        id = R.id.tv_available_pickup;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(view, id);
                                        if (appCompatTextView != null) {
                                            id = R.id.tv_bonuses;
                                            BonusView bonusView = (BonusView) ViewFinder.findView(view, id);
                                            if (bonusView != null) {
                                                id = R.id.tv_delivery_available;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(view, id);
                                                if (appCompatTextView2 != null) {
                                                    id = R.id.tv_discount;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findView(view, id);
                                                    if (appCompatTextView3 != null) {
                                                        id = R.id.tv_expiring;
                                                        AppCompatCheckedTextView appCompatCheckedTextView = (AppCompatCheckedTextView) ViewFinder.findView(view, id);
                                                        if (appCompatCheckedTextView != null) {
                                                            id = R.id.tv_hit;
                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findView(view, id);
                                                            if (appCompatTextView4 != null) {
                                                                id = R.id.tv_prescription;
                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findView(view, id);
                                                                if (appCompatTextView5 != null) {
                                                                    id = R.id.tv_price;
                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.findView(view, id);
                                                                    if (appCompatTextView6 != null) {
                                                                        id = R.id.tv_price_old;
                                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.findView(view, id);
                                                                        if (appCompatTextView7 != null) {
                                                                            id = R.id.tv_price_when_ordering_in_the_app;
                                                                            AppCompatCheckedTextView appCompatCheckedTextView2 = (AppCompatCheckedTextView) ViewFinder.findView(view, id);
                                                                            if (appCompatCheckedTextView2 != null) {
                                                                                id = R.id.tv_title;
                                                                                TextView textView = (TextView) ViewFinder.findView(view, id);
                                                                                if (textView != null) {
                                                                                    // The root cast requires the inflated layout's root
                                                                                    // to be a ConstraintLayout. The fifteen arguments
                                                                                    // are the root followed by the stored views in the
                                                                                    // same order they were looked up; returning here
                                                                                    // skips the failure below.
                                                                                    this.binding = new CartItemBinding((ConstraintLayout) view, buttonWithIconView, fenneLioLabelView, findView, appCompatTextView, bonusView, appCompatTextView2, appCompatTextView3, appCompatCheckedTextView, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatCheckedTextView2, textView);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the last tried ID into
        // its resource name for the message.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Ends this path without assigning the final fields; throwing null raises a
        // NullPointerException if execution gets this far.
        throw null;
    }

    public CartItemHolder(View view, FunctionAdapter listener) {
        super(view);
        this.kind = 1;
        this.itemView = view;
        this.listener = listener;
        // Same lookup pattern as the product constructor: id names the view whose lookup failed,
        // and tv_delivery_methods is only checked, not stored.
        int id = R.id.delivery;
        InfoTextIconView infoTextIconView = (InfoTextIconView) ViewFinder.findView(view, id);
        if (infoTextIconView != null) {
            id = R.id.divider_delivery;
            View findView = ViewFinder.findView(view, id);
            if (findView != null) {
                id = R.id.divider_pickup;
                View findView2 = ViewFinder.findView(view, id);
                if (findView2 != null) {
                    id = R.id.pickup_15min;
                    InfoTextIconView infoTextIconView2 = (InfoTextIconView) ViewFinder.findView(view, id);
                    if (infoTextIconView2 != null) {
                        id = R.id.pickup_later;
                        InfoTextIconView infoTextIconView3 = (InfoTextIconView) ViewFinder.findView(view, id);
                        if (infoTextIconView3 != null) {
                            id = R.id.tv_delivery_methods;
                            if (((TextView) ViewFinder.findView(view, id)) != null) {
                                // Requires the layout root to be a LinearLayout; the trailing 10
                                // is passed to the binding unchanged.
                                this.binding = new ItemOrderBinding((LinearLayout) view, infoTextIconView, findView, findView2, infoTextIconView2, infoTextIconView3, 10);
                                return;
                            }
                        }
                    }
                }
            }
        }

        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw null;
    }

    @Override
    public void bind(ListItem currentitemAbstract) {
        Resources resources;
        String string;
        int n2 = this.kind;
        // Empty fallback text, used for the hit badge when the first label has no name and for the
        // pickup-today description when the count is -1.
        String label = "";

        switch (n2) {
            case 0:
                // A kind 0 holder must receive a ProductDescription; any other ListItem fails this
                // cast with a ClassCastException.
                ProductDescription productDescription = (ProductDescription) currentitemAbstract;
                final boolean isImportant = productDescription.isImportant;
                final String title = productDescription.title;
                CartItemBinding cartItemBinding = (CartItemBinding) this.binding;
                final TextView titleView = cartItemBinding.titleView;
                final ButtonWithIconView importantButton = cartItemBinding.importantButton;
                final View importantLabel = cartItemBinding.importantLabel;
                final View linePriceOld = cartItemBinding.linePriceOld;
                final AppCompatTextView priceOld = cartItemBinding.priceOld;
                final View priceWhenOrdering = cartItemBinding.priceWhenOrdering;
                final AppCompatTextView price = cartItemBinding.price;
                final AppCompatTextView hit = cartItemBinding.hit;
                final AppCompatTextView discount = cartItemBinding.discount;
                final AppCompatCheckedTextView expiringView = cartItemBinding.expiring;
                final View deliveryView = cartItemBinding.deliveryAvailable;
                final View pickupView = cartItemBinding.availablePickup;
                final AppCompatTextView prescriptionView = cartItemBinding.prescription;
                titleView.setText((CharSequence)title);
                final List<LabelPresentationModel> labels = productDescription.labels;
                // only the first label is shown
                final LabelPresentationModel label2 = (labels != null) ? ((LabelPresentationModel) rj.n_2.B0(labels)) : null;
                // The hit badge is hidden when labels is null or no first label comes back; with a
                // label whose name is null it stays visible with empty text.
                hit.setVisibility((label2 != null) ? View.VISIBLE : View.GONE);
                final String labelName = (label2 != null) ? label2.name : null;
                hit.setText(labelName != null ? labelName : label);
                cartItemBinding.bonuses.setBonusValue(productDescription.bonus);
                final boolean by_prescription = productDescription.byPrescription;
                prescriptionView.setVisibility((by_prescription ? View.VISIBLE : View.GONE));
                final String actualPrice = productDescription.actualPrice;
                // Price and the in-app ordering note share visibility: for actualPrice "199" the
                // price text becomes "199 ₽" and the note shows; a null price hides both.
                if (actualPrice != null) {
                    price.setVisibility(View.VISIBLE);
                    price.setText((CharSequence)(actualPrice + " ₽"));
                    priceWhenOrdering.setVisibility(View.VISIBLE);
                }
                else {
                    price.setVisibility(View.GONE);
                    priceWhenOrdering.setVisibility(View.GONE);
                }
                final String oldPrice = productDescription.oldPrice;
                // The old price and its line view are shown or hidden together, e.g. oldPrice
                // "250" gives "250 ₽".
                if (oldPrice != null) {
                    priceOld.setVisibility(View.VISIBLE);
                    linePriceOld.setVisibility(View.VISIBLE);
                    priceOld.setText((CharSequence)(oldPrice + " ₽"));
                }
                else {
                    priceOld.setVisibility(View.GONE);
                    linePriceOld.setVisibility(View.GONE);
                }
                final Integer discount2 = productDescription.discount;
                if (discount2 != null) {
                    discount.setVisibility(View.VISIBLE);
                    // The char '%' is appended as text after a String, so discount 15 gives
                    // "-15%"; a null discount hides the badge.
                    discount.setText((CharSequence)("-" + discount2 + '%'));
                }
                else {
                    discount.setVisibility(View.GONE);
                }
                final Boolean delivery_available = productDescription.deliveryAvailable;
                Boolean b = Boolean.TRUE;
                // Both availability flags are tested by calling equals on the field itself, so
                // each must be non-null; false hides the matching badge.
                deliveryView.setVisibility((delivery_available.equals(b) ? View.VISIBLE : View.GONE));
                final Boolean isPickupAvailable = productDescription.isPickupAvailable;
                pickupView.setVisibility((isPickupAvailable.equals(b) ? View.VISIBLE : View.GONE));
                final TextValue2 expiring = productDescription.expiring;
                if (expiring != null) {
                    expiringView.setVisibility(View.VISIBLE);
                    final View itemView = this.itemView;
                    final Context context = itemView.getContext();
                    // The expiry text is resolved with the item view's Context on every bind; a
                    // null expiring hides the view.
                    expiringView.setText(expiring.resolve(context));
                }
                else {
                    expiringView.setVisibility(View.GONE);
                }

                // An important product shows the label and never the button; otherwise the button
                // appears only when canSetAsImportant is true, and neither shows when it is false.
                importantLabel.setVisibility(isImportant ? View.VISIBLE : View.GONE);
                importantButton.setVisibility(!isImportant && productDescription.canSetAsImportant ? View.VISIBLE : View.GONE);

                // The click handler is attached again on every bind, with delay argument 300 and a
                // new ActionRunner built from this holder and tag 22.
                UiUtils.setClickListenerWithDelay(importantButton, 300, new ActionRunner(this, 22));

                return;
            default:
                // The default branch serves kind 1 and expects an ObtainMethodView; any other item
                // fails this cast.
                final ObtainMethodView wayDeliveryView = (ObtainMethodView) currentitemAbstract;

                final AvailableUponView requestView = wayDeliveryView.availableUponRequest;
                final Integer todayView = wayDeliveryView.availableToday;

                final boolean visible = wayDeliveryView.deliveryPossible;

                final ItemOrderBinding orderBinding = (ItemOrderBinding) this.binding;

                // In this branch 0 is View.VISIBLE and 8 is View.GONE; visibilityFlag also
                // supplies the 0 given to the first BitmapLruCache below.
                int visibilityFlag = 0;
                // deliveryPossible drives orderStatus and tvSum together.
                if (visible) {
                    ((InfoTextIconView) orderBinding.orderStatus).setVisibility(visibilityFlag);
                    ((View) orderBinding.tvSum).setVisibility(visibilityFlag);
                } else {
                    ((InfoTextIconView) orderBinding.orderStatus).setVisibility(8);
                    ((View) orderBinding.tvSum).setVisibility(8);
                }
                // -1 means available without a known pharmacy count: no description
                if(todayView!=null && todayView!=0) {
                    // Only reached when availableToday is neither null nor 0; the comparisons
                    // unbox the Integer after the null check.
                    InfoTextIconView text = (InfoTextIconView) orderBinding.tvOrderNumber;
                    text.setVisibility(0);
                    if (todayView != -1) {
                        int count = todayView;
                        resources = this.itemView.getContext().getResources();
                        // getQuantityString uses count twice: to pick the plural form and as the
                        // format argument, so for 3 it picks the form for 3 and formats 3 into it.
                        string = resources.getQuantityString(R.plurals.detail_cart_pharmacy_count, count, count);
                    } else {
                        string = label;
                    }
                    text.setDescription(string);
                    // tvAddress is set again in the request section below, so its final visibility
                    // follows requestView alone.
                    orderBinding.tvAddress.setVisibility(0);
                    // The two rows get separate BitmapLruCache handlers, built with 0 here and 1
                    // for the later-pickup row.
                    UiUtils.setClickListenerWithDelay(text, 300, new BitmapLruCache(this, visibilityFlag));
                } else {
                    ((InfoTextIconView) orderBinding.tvOrderNumber).setVisibility(8);
                    orderBinding.tvAddress.setVisibility(8);
                }

                // A null requestView hides the later-pickup row; otherwise the title joins the
                // fixed prefix with the day and month formatted from requestView.date.
                if (requestView != null) {
                    InfoTextIconView text2 = (InfoTextIconView) orderBinding.divider;
                    text2.setVisibility(0);
                    label = "Можно забрать ";
                    final DateTimeFormatter date_TIME_FORMATTER = DateFormatter.DATE_TIME_FORMATTER;
                    text2.setTitle(label  + DateFormatter.formatDayMonth(requestView.date));
                    resources = this.itemView.getContext().getResources();
                    final int count = requestView.count;
                    // Same plural resource as the today row, chosen and formatted by
                    // requestView.count, e.g. 2 gives the form for 2 with 2 inserted.
                    final String quantityString = resources.getQuantityString(R.plurals.detail_cart_pharmacy_count, count, new Object[] { count });
                    text2.setDescription(quantityString);
                    UiUtils.setClickListenerWithDelay(text2, 300, new BitmapLruCache(this, 1));
                    orderBinding.tvAddress.setVisibility(0);
                }
                else {
                    ((InfoTextIconView)orderBinding.divider).setVisibility(8);
                    orderBinding.tvAddress.setVisibility(8);
                }
                return;
        }
    }
}
