package talnetra;

// Kept out: the rest of MultiTypeAdapter (modes 0, 3, 4 and 6: image pager, medical reminder lists, categories),
// whose holders and models are out of the build. Modes 1 (dosage-unit list), 2 (dosage-form list) and 5 (region list)
// stand in MultiTypeAdapter.java.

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
     * Mode 4, intake list. The int argument is never read; it only selects this overload.
     */
    public MultiTypeAdapter(androidx.room.m_2 context, int unused) {
        super();
        this.viewType = 4;
        this.source = context;
        this.items = new ArrayList();
    }

    /**
     * Mode 3, time table list. The char argument is never read; it only selects this overload.
     */
    public MultiTypeAdapter(androidx.room.m_2 context, char unused) {
        super();
        this.viewType = 3;
        this.source = context;
        this.items = new ArrayList();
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
            case 3: {
                return ((ArrayList)this.items).size();
            }
            case 4: {
                return ((ArrayList)this.items).size();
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
            case 3: {
                // Medicine is 1, Scheduler 2, Header 3 and EmptyItem 4. Any other ListItem2 is
                // logged and given 0, which g() has no holder for.
                ListItem2 item = (ListItem2)((ArrayList)this.items).get(position);
                int type;
                if(item instanceof Medicine) {
                    type = 1;
                }
                else if(item instanceof Scheduler) {
                    type = 2;
                }
                else if(item instanceof Header) {
                    type = 3;
                }
                else if(item instanceof EmptyItem) {
                    type = 4;
                }
                else {
                    Logger.noWhenBranchMatched();
                    type = 0;
                }

                return type;
            }
            case 4: {
                return 1;
            }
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
            case 3: {
                ListItem2 item = (ListItem2)((ArrayList)this.items).get(position);
                // 8 is View.GONE and 0 is View.VISIBLE, both here and in the visibility calls
                // below.
                int gone = 8;
                if(viewHolder instanceof MedicineListViewHolder) {
                    MedicineListViewHolder holder = (MedicineListViewHolder)viewHolder;
                    Scheduler scheduler = (Scheduler)item;
                    ItemCardBinding binding = holder.binding;
                    MultiTypeAdapter parent = holder.parent;
                    // The time is converted in the device's default time zone, so the same stored
                    // millis can show a different hour on another device.
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    calendar.setTimeInMillis(scheduler.time);
                    // Fields 6, 5 and 7 are DAY_OF_YEAR, DAY_OF_MONTH and DAY_OF_WEEK. Only fields
                    // 11 (HOUR_OF_DAY) and 12 (MINUTE) are read afterwards.
                    calendar.set(6, 0);
                    calendar.set(5, 0);
                    calendar.set(7, 0);
                    // A time of 08:05 local yields hour 8 and minute 5, which are passed to the
                    // schedule time string as two Integers.
                    int hour = calendar.get(11);
                    int minute = calendar.get(12);
                    ((TextView)binding.title).setVisibility(scheduler.editable ? 0 : gone);
                    ((TextView)binding.subtitle).setText(((ConstraintLayout)binding.root).getContext()
                            .getString(R.string.medical_reminder_time_table_schedule_time_text,
                            Integer.valueOf(hour), Integer.valueOf(minute)));
                    // The edit action is attached to the title even when the title is hidden
                    // because the scheduler is not editable.
                    UiUtils.setClickListenerWithDelay((TextView)binding.title, 300L, new LambdaDispatcher(23, parent, scheduler));
                    ItemAdapter adapter = holder.adapter;
                    ArrayList products = scheduler.products;
                    ArrayList adapterItems = adapter.items;
                    // The nested list is replaced rather than merged on every bind, so a recycled
                    // holder never shows the previous scheduler's products. d() runs after the
                    // replacement.
                    adapterItems.clear();
                    adapterItems.addAll(products);
                    adapter.d();
                }
                else if(viewHolder instanceof ProductViewHolder) {
                    ProductViewHolder holder = (ProductViewHolder)viewHolder;
                    Medicine medicine = (Medicine)item;
                    DosageForm productForm = medicine.productForm;
                    ProductCardBinding binding = holder.binding;
                    MultiTypeAdapter parent = holder.parent;
                    ProductImage productImage = medicine.productImage;
                    // A NetworkImage is loaded from its url and a local resource is set directly.
                    // Any other image, including null, shows ic_default.
                    if(productImage instanceof NetworkImage) {
                        com.bumptech.glide.b_2.d((ImageView)binding.image).k(((NetworkImage)productImage).url).z((ImageView)binding.image);
                    }
                    else if(productImage instanceof ProductImageLocalResource) {
                        ((ImageView)binding.image).setImageResource(((ProductImageLocalResource)productImage).resId);
                    }
                    else {
                        ((ImageView)binding.image).setImageResource(R.drawable.ic_default);
                    }

                    DosageUnit productDosage = medicine.productDosage;
                    String dosage = medicine.dosage;
                    boolean hasRule = true;
                    // Details are hidden only when form and unit are both null and dosage is null
                    // or h_2.N(dosage) holds.
                    boolean hasDetails = !(productForm == null && (dosage == null || h_2.N(dosage)) && productDosage == null);
                    String empty = "";
                    String ruleText = null;
                    if(hasDetails) {
                        String formText;
                        if(productForm != null) {
                            formText = ((ConstraintLayout)binding.root).getContext().getString(productForm.titleRes);
                        }
                        else {
                            formText = null;
                        }

                        if(formText == null) {
                            formText = "";
                        }

                        String unitText;
                        if(productDosage != null) {
                            unitText = ((ConstraintLayout)binding.root).getContext().getString(productDosage.titleRes);
                        }
                        else {
                            unitText = null;
                        }

                        // The order is form, dosage, unit. A null form, dosage or unit becomes "",
                        // and parts for which h_2.N holds are dropped before G0 is called with "
                        // ". For example, ("Tablets", "2", "") keeps "Tablets" and "2".
                        Iterable parts = (Iterable)ek.b_2.L(new String[]{formText, dosage == null ? "" : dosage,
                                unitText == null ? "" : unitText});
                        ArrayList nonBlankParts = new ArrayList<>();
                        for(Object part : parts) {
                            if(!h_2.N((String)part)) {
                                nonBlankParts.add(part);
                            }
                        }

                        String detailsText = rj.n_2.G0(nonBlankParts, " ", null, null, null, 62);
                        ((TextView)binding.first).setText(detailsText);
                    }

                    // When hasDetails is false the text view is hidden but not cleared, so it
                    // keeps text from an earlier bind.
                    View details = (TextView)binding.first;
                    TextView ruleView = (TextView)binding.badge;
                    View root = (ConstraintLayout)binding.root;
                    details.setVisibility(hasDetails ? 0 : 8);
                    // The meal timing badge is shown and filled only when ruleOfTacking is
                    // non-null. Otherwise it is hidden and its old text stays.
                    MealTiming ruleOfTacking = medicine.ruleOfTacking;
                    if(ruleOfTacking == null) {
                        hasRule = false;
                    }

                    if(hasRule) {
                        if(ruleOfTacking != null) {
                            ruleText = root.getContext().getString(ruleOfTacking.titleRes);
                        }

                        ruleView.setText(ruleText != null ? ruleText : empty);
                    }

                    ruleView.setVisibility(hasRule ? 0 : gone);
                    ((TextView)binding.durationText).setText(root.getContext()
                            .getString(R.string.medical_reminder_intake_tacking_duration_text, medicine.duration));
                    ((TextView)binding.second).setText(medicine.productName);
                    UiUtils.setClickListenerWithDelay((ImageView)binding.content, 300L, new LambdaDispatcher(22, parent, medicine));
                }
                else if(viewHolder instanceof TextViewHolder2) {
                    TextViewHolder2 holder = (TextViewHolder2)viewHolder;
                    Header header = (Header)item;
                    holder.binding.title.setText(holder.a_4.getContext().getResources().getString(header.titleResId));
                }

                return;
            }
            case 4: {
                // The item is cast to Intake before the holder class is checked, so a list entry
                // of another type fails here in every case.
                Intake intake = (Intake)((ArrayList)this.items).get(position);
                if(viewHolder instanceof MedicineIntakeViewHolder) {
                    MedicineIntakeViewHolder holder = (MedicineIntakeViewHolder)viewHolder;
                    View itemView = holder.a_4;
                    Integer durationOfTacking = intake.durationOfTacking;
                    DosageForm productForm = intake.productForm;
                    CardItemBinding binding = holder.binding;
                    MultiTypeAdapter listener = holder.listener;
                    ProductImage productImage = intake.productImage;
                    if(productImage instanceof NetworkImage) {
                        com.bumptech.glide.b_2.d((ImageView)binding.imageView).k(((NetworkImage)productImage).url).z((ImageView)binding.imageView);
                    }
                    else if(productImage instanceof ProductImageLocalResource) {
                        ((ImageView)binding.imageView).setImageResource(((ProductImageLocalResource)productImage).resId);
                    }
                    else {
                        ((ImageView)binding.imageView).setImageResource(R.drawable.ic_default);
                    }

                    DosageUnit productDosage = intake.productDosage;
                    String dosage = intake.dosage;
                    // Same visibility rule and part order as the medicine card in mode 3.
                    boolean hasDetails = !(productForm == null && (dosage == null || h_2.N(dosage)) && productDosage == null);
                    String empty = "";
                    if(hasDetails) {
                        String formText;
                        if(productForm != null) {
                            formText = ((ConstraintLayout)binding.rootLayout).getContext().getString(productForm.titleRes);
                        }
                        else {
                            formText = null;
                        }

                        if(formText == null) {
                            formText = "";
                        }

                        String unitText;
                        if(productDosage != null) {
                            unitText = ((ConstraintLayout)binding.rootLayout).getContext().getString(productDosage.titleRes);
                        }
                        else {
                            unitText = null;
                        }

                        Iterable parts = (Iterable)ek.b_2.L(new String[]{formText, dosage == null ? "" : dosage,
                                unitText == null ? "" : unitText});
                        ArrayList nonBlankParts = new ArrayList<>();
                        for(Object part : parts) {
                            if(!h_2.N((String)part)) {
                                nonBlankParts.add(part);
                            }
                        }

                        String detailsText = rj.n_2.G0(nonBlankParts, " ", null, null, null, 62);
                        ((TextView)binding.titleText).setText(detailsText);
                    }

                    View details = (TextView)binding.titleText;
                    TextView ruleView = (TextView)binding.bonusView;
                    View root = (ConstraintLayout)binding.rootLayout;
                    ButtonView priceView = (ButtonView)binding.iconButton;
                    ButtonView counterButton = (ButtonView)binding.priceView;
                    details.setVisibility(hasDetails ? 0 : 8);
                    MealTiming ruleOfTacking = intake.ruleOfTacking;
                    // Same badge rule as in mode 3.
                    boolean hasRule = ruleOfTacking != null;
                    if(hasRule) {
                        String ruleText;
                        if(ruleOfTacking != null) {
                            ruleText = root.getContext().getString(ruleOfTacking.titleRes);
                        }
                        else {
                            ruleText = null;
                        }

                        ruleView.setText(ruleText != null ? ruleText : empty);
                    }

                    ruleView.setVisibility(hasRule ? 0 : 8);
                    String durationText;
                    // A duration of exactly 1 uses the daily text. A null or any other value is
                    // formatted into the duration text, null included.
                    if(durationOfTacking == null || durationOfTacking.intValue() != 1) {
                        durationText = root.getContext()
                                .getString(R.string.medical_reminder_intake_tacking_duration_text, durationOfTacking);
                    }
                    else {
                        durationText = root.getContext()
                                .getString(R.string.medical_reminder_time_table_medicine_daily_text);
                    }

                    ((TextView)binding.dateText).setText(durationText);
                    ((TextView)binding.counterButton).setText(intake.productName);
                    // Each state sets both buttons. At most one ends up selected, and the other
                    // loses its lead icon.
                    IntakeTakingStatus intakeStatus = intake.productTackingStatus;
                    if(intakeStatus.equals(ReminderStateNone.INSTANCE)) {
                        counterButton.setSelected(false);
                        counterButton.setLeadIcon(null);
                        priceView.setSelected(false);
                        priceView.setLeadIcon(null);
                    }
                    else if(intakeStatus instanceof ReminderStateSuspendTime) {
                        counterButton.setText(itemView.getResources().getString(intakeStatus.textRes));
                        counterButton.setLeadIcon(intakeStatus.iconRes);
                        counterButton.setSelected(true);
                        priceView.setSelected(false);
                        priceView.setLeadIcon(null);
                    }
                    else if(intakeStatus instanceof ReminderStateDelay) {
                        counterButton.setText(itemView.getResources().getString(R.string.medical_reminder_tacking_status_suspended));
                        counterButton.setLeadIcon(((ReminderStateDelay)intakeStatus).suspendedIconRes);
                        counterButton.setSelected(true);
                        priceView.setSelected(false);
                        priceView.setLeadIcon(null);
                    }
                    else {
                        // An unrecognised state is logged and the method returns before either
                        // click listener is set, so the buttons keep their listeners from an
                        // earlier bind.
                        if(!(intakeStatus instanceof ReminderStateActive)) {
                            Logger.noWhenBranchMatched();
                            return;
                        }

                        priceView.setText(itemView.getResources().getString(intakeStatus.textRes));
                        priceView.setLeadIcon(intakeStatus.iconRes);
                        priceView.setSelected(true);
                        counterButton.setSelected(false);
                        counterButton.setLeadIcon(null);
                    }

                    // Both listeners get the same intake. 0 marks the counterButton action and 1
                    // the priceView action.
                    UiUtils.setClickListenerWithDelay(counterButton, 300L, new ReminderEventAction(listener, intake, 0));
                    UiUtils.setClickListenerWithDelay(priceView, 300L, new ReminderEventAction(listener, intake, 1));
                }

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
        case 3: {
            // These cases mirror c(): 1 Medicine, 2 Scheduler, 3 Header, 4 EmptyItem.
            switch(viewType) {
            case 1: {
                return new ProductViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_reminder_time_table_medicine, parent, false)));
            }
            case 2: {
                return new MedicineListViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_reminder_time_table_schedule, parent, false)));
            }
            case 3: {
                return new TextViewHolder2(Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_reminder_reception_schedule_header, parent, false)));
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_reminder_time_table_empty, parent, false);
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder(Objects.requireNonNull(view));
                LinearLayout emptyRoot = (LinearLayout)view;
                // Same required-view checks as the layout's generated binding
                int missingId = R.id.empty_item_text;
                // missingId is updated before each lookup, so the message names the first view
                // that is absent. empty_item_text is checked first.
                if((TextView)ViewBindings.findChildViewById(view, missingId) != null) {
                    missingId = R.id.ic_empty_item;
                    if((ImageView)ViewBindings.findChildViewById(view, missingId) != null) {
                        return emptyViewHolder;
                    }
                }

                ComponentAdapter.throwNullPointer("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            default: {
                Logger.error(StringConcat.appendInt(viewType, "Unexpected viewType: "));
                return null;
            }
        }
        }
        case 4: {
            MedicineIntakeViewHolder intakeViewHolder = null;
            if(viewType != 1) {
                Logger.error(StringConcat.appendInt(viewType, "Unexpected viewType: "));
                return intakeViewHolder;
            }
            intakeViewHolder = new MedicineIntakeViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_reminder_time_table_schedule_intake, parent, false)));
            return intakeViewHolder;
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
