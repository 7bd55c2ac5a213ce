package talnetra;

// Kept out: the rest of MultiTypeAdapter (modes 0 and 6: image pager, categories), whose holders and models are out
// of the build. Modes 1 (dosage-unit list), 2 (dosage-form list), 3 (the time table), 4 (the intake sheet's list) and
// 5 (region list) stand in MultiTypeAdapter.java.

import app.catalog.subcategory.ItemDiffCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.SuspendFunction2;

import com.bumptech.glide.n_2;

import h5.d_2;
import h5.o0_2;
import h5.o1_2;

import app.dispatch3.ItemAdapter;
import app.dispatch3.LambdaDispatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import androidx.viewbinding.ViewBindings;

import app.selnerex.MedicineIntakeViewHolder;
import app.selnerex.Intake;
import app.selnerex.EmptyItem;
import app.selnerex.Header;
import app.selnerex.Medicine;
import app.selnerex.Scheduler;
import app.selnerex.ListItem2;
import app.selnerex.ProductViewHolder;
import app.selnerex.ProductImageLocalResource;
import app.selnerex.MedicineListViewHolder;
import app.selnerex.NetworkImage;
import app.selnerex.ProductImage;
import app.selnerex.ReminderEventAction;
import app.selnerex.EmptyViewHolder;
import app.selnerex.TextViewHolder2;

import app.state4.UiUtils;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

import y7.m_2;
import y7.t_2;

import text.h_2;

import common.Logger;
import strings.StringConcat;
import listeners.AdapterClickListener;
import dispatch.SelectionDispatcher;
import feedback.ui.ComponentAdapter;
import app.categories.DispatchCallback;
import app.categories.CategoryViewHolder;
import catalog.CategoryDto;
import region.selection.RegionFragmentCallback;
import region.selection.RegionListEntry;
import region.selection.RegionItem;
import region.selection.EmptyRegions;
import region.selection.RegionItemHolder;
import ui.binding.ItemCardBinding;
import ui.binding.CardItemBinding;
import ui.binding.ProductCardBinding;
import medication.DosageForm;
import medication.DosageUnit;
import medication.MealTiming;
import intakestatus.ReminderStateActive;
import intakestatus.ReminderStateSuspendTime;
import intakestatus.ReminderStateDelay;
import intakestatus.ReminderStateNone;
import intakestatus.IntakeTakingStatus;

/**
 * Serves one of seven unrelated lists, chosen once by the constructor into viewType. Every
 * override switches on it, so a new mode needs a matching case in a(), c(), e() and g().
 */
public final class MultiTypeAdapter extends o0_2 {
    // Selects which list this adapter instance serves (0..6)
    public final int viewType;
    // Image list for mode 0, otherwise the owner callback
    public final Object source;
    // Click callback for mode 0, a plain list or a list differ otherwise
    public final Object items;

    /**
     * Mode 5, region list. The item list lives inside the items object and is read through its f
     * field.
     */
    public MultiTypeAdapter(RegionFragmentCallback context) {
        super();
        this.viewType = 5;
        this.source = context;
        this.items = new d_2(this, new ItemDiffCallback(23));
    }

    /**
     * Mode 0, image pager. The URL list is source and the click callback is items, the reverse of
     * every other mode.
     */
    public MultiTypeAdapter(List viewData, SuspendFunction2 function) {
        super();
        this.viewType = 0;
        this.source = viewData;
        this.items = function;
    }

    /**
     * Mode 6, categories. No case in the switches names 6, so it always takes the fallthrough or
     * default branch.
     */
    public MultiTypeAdapter(DispatchCallback callback) {
        super();
        this.viewType = 6;
        this.source = callback;
        this.items = new d_2(this, new ItemDiffCallback(22));
    }

    /**
     * Item count. Mode 0 counts the URL list, modes 1 to 4 the ArrayList, and modes 5 and 6 the
     * list in the items object's f field.
     */
    @Override
    public final int a() {
        switch(this.viewType) {
            case 0: {
                return ((List)this.source).size();
            }
            case 5: {
                return ((d_2)this.items).f.size();
            }
        }

        // Reached only by mode 6.
        return ((d_2)this.items).f.size();
    }

    /**
     * Returned values must match the cases g() handles for the same mode. A type with no case
     * makes g() log and return null.
     */
    @Override
    public int c(int position) {
        switch(this.viewType) {
            case 5: {
                // RegionItem is 1 and EmptyRegions is 2. Any other entry gets 0, which g()
                // rejects.
                RegionListEntry entry = (RegionListEntry)((d_2)this.items).f.get(position);
                int type;
                if(entry instanceof RegionItem) {
                    type = 1;
                }
                else if(entry instanceof EmptyRegions) {
                    type = 2;
                }
                else {
                    Logger.noWhenBranchMatched();
                    type = 0;
                }

                return type;
            }
        }

        // Modes 0 and 6 use the base implementation.
        return super.c(position);
    }

    /**
     * Binds the row at position. In modes 1 to 5 a holder of an unexpected class is skipped
     * without an error, so the row keeps whatever it showed before.
     */
    @Override
    public final void e(o1_2 viewHolder, int position) {
        switch(this.viewType) {
            case 0: {
                ImagePagerViewHolder holder = (ImagePagerViewHolder)viewHolder;
                AppCompatImageView image = holder.image;
                // Loads the URL at this position into the pager image. R.drawable.ic_default is
                // passed to two calls before the transform.
                g8.a_2 request = (n_2)((n_2)com.bumptech.glide.b_2.d(image).k((String)((List)this.source).get(position))
                        .f(R.drawable.ic_default)).k(R.drawable.ic_default);
                ((n_2)request.m(m_2.b, new t_2(), true)).z(image);
                // The listener captures the position when the row is bound, together with 1 and
                // this adapter.
                holder.root.setOnClickListener(new AdapterClickListener(position, 1, this));
                return;
            }
            case 5: {
                // Binds only when the holder's f field is 1 and the entry is a RegionItem held by
                // a RegionItemHolder. Any other case binds nothing.
                if(viewHolder.f == 1) {
                    Object entry = ((d_2)this.items).f.get(position);
                    RegionItemHolder holder = null;
                    RegionItem region;
                    if(entry instanceof RegionItem) {
                        region = (RegionItem)entry;
                    }
                    else {
                        region = null;
                    }

                    if(region != null) {
                        if(viewHolder instanceof RegionItemHolder) {
                            holder = (RegionItemHolder)viewHolder;
                        }

                        if(holder != null) {
                            ItemCardBinding binding = holder.binding;
                            MultiTypeAdapter adapter = holder.adapter;
                            ((AppCompatTextView)binding.title).setText(region.regionName);
                            ((CheckBox)binding.subtitle).setChecked(region.isSelected);
                            UiUtils.setClickListenerWithDelay((ConstraintLayout)binding.root, 300L, new SelectionDispatcher(5, adapter, region));
                        }
                    }
                }

                return;
            }
            // Mode 6. Both casts are unchecked, so any other holder or entry type throws
            // ClassCastException.
            default: {
                CategoryViewHolder holder = (CategoryViewHolder)viewHolder;
                CategoryDto category = (CategoryDto)((d_2)this.items).f.get(position);
                TextView title = holder.binding.title;
                MultiTypeAdapter adapter = holder.adapter;
                title.setText(category.name);
                // The dispatcher receives the holder, not the category.
                UiUtils.setClickListenerWithDelay(title, 300L, new SelectionDispatcher(6, adapter, holder));
                return;
            }
        }
    }

    /**
     * Creates a holder for the type returned by c(). Modes 0 and 6 ignore viewType.
     */
    @Override
    public final o1_2 g(ViewGroup parent, int viewType) {
        switch(this.viewType) {
        case 0: {
            return new ImagePagerViewHolder(Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_details_image_view_pager, parent, false)));
        }
        case 5: {
            // 1 is a region row and 2 the empty placeholder, matching c() for mode 5.
            switch(viewType) {
                case 1: {
                    return new RegionItemHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_selection, parent, false)));
                }
                case 2: {
                    return new EmptyViewHolder(Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_list_empty, parent, false)));
                }
                default: {
                    Logger.error(StringConcat.appendInt(viewType, "Unexpected viewType: "));
                    return null;
                }
            }
        }
        // Mode 6 only, and it always uses the first-level subcategory layout.
        default: {
            return new CategoryViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcategory_first_level, parent, false)));
        }
        }
    }
}
