package app.catalog.subcategory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function2;

import h5.h0_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import app.state4.FormattedText;
import app.state4.TextValue2;
import app.state4.UiUtils;

import app.catalog.search.CatalogItemHolder;
import app.catalog.search.ChipsHolder;
import app.catalog.search.SearchItemHolder;
import app.catalog.search.TextItemHolder;

import app.search2.ChipsItem;
import app.search2.CategoryItem;
import app.search2.EmptyItem;
import app.search2.HeightItem;
import app.search2.PopularProductItem;
import app.search2.SearchItem;
import app.search2.SearchItem2;
import app.search2.SuggestionItem;

import talnetra.ProductCardHolder;
import talnetra.TalneTraView;


import app.actions2.TaskAction;

import app.promotions.PromotionAction;


import address.CatalogItemViewHolder;
import address.QueryItemDiff;
import address.AddressSuggestItem;

import addresses.search.ui.AddressSearchEventHandler;

import app.ui.handlers.ActionHandler;

import catalog.CategoryDto;

import errors.Failures;

import feedback.ui.ComponentAdapter;


import header.HeaderView;

import sort.SortHolder;
import sort.SortItem;

import ui.binding.EmptyStateBinding;
import ui.binding.FeedbackCheckButtonBinding;
import ui.binding.HeaderBinding;
import ui.binding.ItemOrderBinding;
import ui.binding.MultiLayoutBinding;

import util.CommonUtils;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.search.CatalogSearchFragment;

/**
 * Kept out: the rest of MultiTypeAdapter (kinds 0, 1, 2, 3, 5, whose holders are out); kind 4, the address
 * suggestion list, stands in MultiTypeAdapter.java.
 *
 * Serves six unrelated lists, and kind, fixed by the constructor, picks the branch in every
 * method. The kinds are 0 CatalogEventHandler, 1 CatalogSearchFragment, 2 Function2, 3 FilterHandler, 4
 * AddressSearchEventHandler and 5 ActionHandler (kinds 0, 3 and 4 stand in MultiTypeAdapter.java). In e() and g() the default branch is the kind 5
 * path, so a new kind needs its own case in each method.
 */
public final class MultiTypeAdapter extends h0_2 {
    public final int kind;
    /**
     * Stored as Object; each branch that uses it casts it to the type its constructor accepted.
     */
    public final Object listener;

    public MultiTypeAdapter(Function2 listener) {
        super(new ItemDiffCallback(7));
        this.kind = 2;
        // Only this constructor rejects a null listener.
        Objects.requireNonNull(listener);
        this.listener = listener;
    }

    /**
     * Kind 5 counts d.f directly; kinds 1 and 2 go through super.a().
     */
    @Override
    public int a() {
        switch (this.kind) {
            case 5:
                return d.f.size();
            default:
                return super.a();
        }
    }

    /**
     * Only kind 1 mixes view types. Checks run in this order and the first match wins, so if one
     * class extends another the subtype must be tested first. The values returned must match the
     * kind 1 cases in g().
     */
    @Override
    public int c(int i) {
        switch (this.kind) {
            case 1:
                SearchItem2 obj = (SearchItem2) d.f.get(i);
                if (obj instanceof SuggestionItem) {
                    return 2;
                }
                if (obj instanceof ChipsItem) {
                    return 3;
                }
                if (obj instanceof CategoryItem) {
                    return 4;
                }
                if (obj instanceof PopularProductItem) {
                    return 5;
                }
                if (obj instanceof EmptyItem) {
                    return 6;
                }
                if (obj instanceof SearchItem) {
                    return 7;
                }
                if (obj instanceof HeightItem) {
                    return 1;
                }
                // 0 comes back only if unexpectedType() returns; g() has no view type 0 for kind 1
                // and would end in Failures.fail.
                Failures.unexpectedType();
                return 0;
            default:
                // Other kinds have a single layout each; g() ignores i for them.
                return super.c(i);
        }
    }

    /**
     * Each branch reads the item at i from d.f and requires it to be non-null before casting it to
     * the kind's item type.
     */
    @Override
    public final void e(RecyclerView.ViewHolder baseViewHolder, int i) {
        RecyclerView.ViewHolder baseViewHolder2 = baseViewHolder;
        switch (this.kind) {
            case 1:
                SearchItemHolder searchItemHolder = (SearchItemHolder) baseViewHolder2;
                Object obj2 = d.f.get(i);
                Objects.requireNonNull(obj2);
                searchItemHolder.bind((SearchItem2) obj2, (CatalogSearchFragment) this.listener);
                return;
            case 2:
                ProductCardHolder productCardHolder = (ProductCardHolder) baseViewHolder2;
                Object obj3 = d.f.get(i);
                Objects.requireNonNull(obj3);
                TalneTraView view2 = (TalneTraView) obj3;
                View itemView = productCardHolder.itemView;
                // The price is shown with a ₽ suffix.
                ItemOrderBinding binding = productCardHolder.binding;
                ((TextView) binding.tvSum).setText(view2.price + "₽");
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) binding.tvAddress;
                Integer num = view2.discountPercent;
                appCompatTextView2.setText("-" + num + "%");
                String str = view2.expiring;
                String stillGood;
                // The still-good label is added only when expiring is non-null and
                // ym.h_2.N(expiring) is false; otherwise it is empty.
                if (str != null && !ym.h_2.N(str)) {
                    stillGood = itemView.getContext().getString(R.string.detail_cart_still_good);
                } else {
                    stillGood = "";
                }
                // 0 is VISIBLE and 8 is GONE, so the discount badge shows only when
                // discountPercent is non-null.
                appCompatTextView2.setVisibility(num != null ? 0 : 8);
                ((TextView) binding.divider).setText(str != null ? stillGood + "\n" + str : "");
                TextView textView = (TextView) binding.tvOrderNumber;
                Number storeCount = view2.storeCount;
                String quantityString = null;
                // intValue() picks both the plural form and the number shown, so 2.7 stores
                // display as 2. A null storeCount sets null text, which leaves the view empty.
                if (storeCount != null) {
                    Object[] objArr = new Object[1];
                    int intValue = storeCount.intValue();
                    Resources resources2 = itemView.getContext().getResources();
                    int i3 = R.plurals.detail_cart_pharmacy_count;
                    objArr[0] = Integer.valueOf(intValue);
                    quantityString = resources2.getQuantityString(i3, intValue, objArr);
                }
                textView.setText(quantityString);
                MultiTypeAdapter multiTypeAdapter2 = productCardHolder.adapter;
                // The click passes the item itself, not its position, to Action 28.
                UiUtils.setClickListenerWithDelay((ConstraintLayout) binding.orderStatus, 300L, new Action(28, multiTypeAdapter2, view2));
                return;
            default:
                SortHolder sortHolder = (SortHolder) baseViewHolder2;
                Object obj6 = d.f.get(i);
                Objects.requireNonNull(obj6);
                SortItem sortItem = (SortItem) obj6;
                FeedbackCheckButtonBinding feedbackCheckButtonBinding = sortHolder.binding;
                h0_2 itemAdapter = sortHolder.adapter;
                ((AppCompatTextView) feedbackCheckButtonBinding.title).setText(sortItem.text);
                View view3 = feedbackCheckButtonBinding.separator;
                // The separator is hidden only on the last row of sortHolder.adapter, for example
                // position 2 of 3 items. It reads that adapter's list, not this one's.
                boolean z2 = sortHolder.b() != itemAdapter.d.f.size() - 1;
                view3.setVisibility(z2 ? 0 : 8);
                UiUtils.setClickListenerWithDelay((ConstraintLayout) feedbackCheckButtonBinding.icon, 300L, new PromotionAction(1, itemAdapter, sortHolder));
                return;
        }
    }

    /**
     * For kind 1, i must be one of the values c() returns; anything else ends in Failures.fail.
     * Other kinds ignore i.
     */
    @Override
    public final RecyclerView.ViewHolder g(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 1:
                switch (i) {
                    case 1:
                        // View type 1 is a bare View with full width (-1), wrap-content height
                        // (-2) and no content of its own.
                        View view = new View(viewGroup.getContext());
                        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
                        return new CatalogItemHolder(view, 3, false);
                    case 2:
                        Context context = viewGroup.getContext();
                        // The header is built in code, and the styled attributes below are read
                        // with a null set, so only theme values reach the HeaderView styleable.
                        HeaderView header = new HeaderView(Objects.requireNonNull(context), null, 0);
                        // Inflates with header as the parent, so the layout's views become its
                        // children and can be found below.
                        LayoutInflater.from(context).inflate(R.layout.view_header_search, header);
                        int i2 = R.id.button;
                        // Each lookup updates i2 first, so the failure message below names the id
                        // that was missing.
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(header, i2);
                        if (appCompatTextView != null) {
                            i2 = R.id.tv_title;
                            TextView textView = (AppCompatTextView) ViewBindings.findChildViewById(header, i2);
                            if (textView != null) {
                                header.binding = new HeaderBinding(header, appCompatTextView, textView, 2);
                                // 16 is Gravity.CENTER_VERTICAL.
                                header.setGravity(16);
                                header.setPaddingRelative(UiUtils.dpToPx(16), header.getPaddingTop(), UiUtils.dpToPx(16), header.getPaddingBottom());
                                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(null, R.styleable.HeaderView, 0, 0);
                                try {
                                    // showButton defaults to false, which leaves the button GONE
                                    // unless the theme sets it.
                                    appCompatTextView.setVisibility(!obtainStyledAttributes.getBoolean(R.styleable.HeaderView_showButton, false) ? 8 : 0);
                                    appCompatTextView.setText(obtainStyledAttributes.getString(R.styleable.HeaderView_buttonText));
                                    textView.setText(obtainStyledAttributes.getString(R.styleable.HeaderView_title));
                                } finally {
                                    // recycle() sits in finally so the TypedArray is returned even
                                    // if a read throws.
                                    obtainStyledAttributes.recycle();
                                }
                                header.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                                return new CatalogItemHolder(header, 1, false);
                            }
                        }
                        // null is returned only if throwNullPointer() returns.
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(header.getResources().getResourceName(i2)));
                        return null;
                    case 3:
                        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_chip_group, viewGroup, false);
                        Objects.requireNonNull(inflate2);
                        return new ChipsHolder(inflate2);
                    case 4:
                        // View types 4 and 7 share item_search_category and differ only in the int
                        // passed to TextItemHolder.
                        View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_category, viewGroup, false);
                        Objects.requireNonNull(inflate3);
                        return new TextItemHolder(inflate3, 0);
                    case 5:
                        View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_card_horizontal_type_1_with_end_icon, viewGroup, false);
                        Objects.requireNonNull(inflate4);
                        return new CatalogItemHolder(inflate4, 2);
                    case 6:
                        View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_card_empty, viewGroup, false);
                        Objects.requireNonNull(inflate5);
                        return new CatalogItemHolder(inflate5, 0);
                    case 7:
                        View inflate6 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_category, viewGroup, false);
                        Objects.requireNonNull(inflate6);
                        return new TextItemHolder(inflate6, 1);
                    default:
                        // null is returned only if fail() returns.
                        Failures.fail(CommonUtils.appendInt(i, "Unexpected view type: "));
                        return null;
                }
            case 2:
                View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_screen_affordable_prices, viewGroup, false);
                Objects.requireNonNull(inflate7);
                // Holders for kinds 2, 3 and 5 receive this adapter, which their click actions are
                // built with.
                return new ProductCardHolder(this, inflate7);
            default:
                View inflate10 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sort, viewGroup, false);
                Objects.requireNonNull(inflate10);
                return new SortHolder(this, inflate10);
        }
    }

    /**
     * Only kind 1 releases its holder through unbind(); other kinds do nothing here.
     */
    @Override
    public void h(RecyclerView.ViewHolder baseViewHolder) {
        switch (this.kind) {
            case 1:
                SearchItemHolder searchItemHolder = (SearchItemHolder) baseViewHolder;
                Objects.requireNonNull(searchItemHolder);
                searchItemHolder.unbind();
                return;
            default:
                return;
        }
    }

    public MultiTypeAdapter(ActionHandler actionHandler) {
        super(new ItemDiffCallback(21));
        this.kind = 5;
        this.listener = actionHandler;
    }

    public MultiTypeAdapter(CatalogSearchFragment catalogSearchFragment) {
        super(new ItemDiffCallback(1));
        this.kind = 1;
        this.listener = catalogSearchFragment;
    }
}
