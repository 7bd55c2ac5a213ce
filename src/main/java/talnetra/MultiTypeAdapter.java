/*
 * Runs a RecyclerView for one of several list screens, and the constructor overload that ran fixes
 * which one. A Function1 alone or with a byte, char or int argument picks modes 1 to 4, a
 * RegionFragmentCallback picks mode 5 and a DispatchCallback picks mode 6. Modes 1 to 4 keep their
 * rows in a plain ArrayList, while modes 5 and 6 read rows from an AsyncListDiffer's current list.
 * getItemViewType maps a row to a small integer, onCreateViewHolder inflates the layout for that
 * integer and onBindViewHolder fills the holder. Each click listener is registered through
 * UiUtils.setClickListenerWithDelay with 300L and carries the adapter and the row to a dispatcher
 * object.
 */
package talnetra;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.catalog.subcategory.ItemDiffCallback;
import app.categories.CategoryViewHolder;
import app.categories.DispatchCallback;
import catalog.CategoryDto;
import app.dispatch3.LambdaDispatcher;
import app.selnerex.DosageItem;
import app.selnerex.EmptyItem;
import app.selnerex.Header;
import app.selnerex.ListItem2;
import app.selnerex.Medicine;
import app.selnerex.NetworkImage;
import app.selnerex.ProductImage;
import app.selnerex.ProductImageLocalResource;
import app.selnerex.ProductViewHolder;
import app.selnerex.TextViewHolder2;
import app.selnerex.enums.DosageForm;
import app.selnerex.enums.DosageUnit;
import app.selnerex.enums.MealTiming;
import com.bumptech.glide.Glide;
import feedback.ui.ComponentAdapter;
import ui.binding.ProductCardBinding;
import app.selnerex.EmptyViewHolder;
import app.selnerex.FormSelection;
import app.selnerex.ScheduleViewHolder2;
import app.dispatch3.ItemAdapter;
import app.selnerex.Intake;
import app.selnerex.MedicineIntakeViewHolder;
import app.selnerex.MedicineListViewHolder;
import app.selnerex.ReminderEventAction;
import app.selnerex.Scheduler;
import app.selnerex.model.IntakeTakingStatus;
import app.selnerex.model.ReminderStateActive;
import app.selnerex.model.ReminderStateDelay;
import app.selnerex.model.ReminderStateSuspendTime;
import app.selnerex.model.ReminderStateTaken;
import java.util.Calendar;
import java.util.TimeZone;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ui.binding.CardItemBinding;
import ui.binding.EmptyStateBinding;
import app.state4.UiUtils;
import dispatch.SelectionDispatcher;
import logging.AppLogger;
import region.selection.EmptyRegions;
import region.selection.RegionFragmentCallback;
import region.selection.RegionItem;
import region.selection.RegionItemHolder;
import region.selection.RegionListEntry;
import ru.zenvenix.R;
import ui.binding.ItemCardBinding;

/**
 * Serves one of seven unrelated lists, chosen once by the constructor into viewType. Every
 * override switches on it. Modes 1 (the dosage-unit radio list), 2 (the dosage-form radio list), 3 (the medical reminder time table: schedule,
 * medicine, header and empty rows), 4 (the intake sheet's list), 5 (the region list) and 6 (the catalog's first-level subcategories) are
 * here; the other modes stand in
 * MultiTypeAdapter.2.java until their holders come into the build.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which list this adapter instance serves (0..6)
    public final int viewType;
    // Image list for mode 0, otherwise the owner callback
    public final Object source;
    // Click callback for mode 0, a plain list or a list differ otherwise
    public final Object items;

    /**
     * Mode 5, region list. The item list lives inside the items object and is read through its
     * current list.
     */
    public MultiTypeAdapter(RegionFragmentCallback context) {
        super();
        this.viewType = 5;
        this.source = context;
        // The differ is given this adapter as its update target, so lists submitted to it are
        // diffed with the ItemDiffCallback and the resulting changes are announced through this
        // adapter's notify methods. getCurrentList then returns the latest submitted list.
        this.items = new AsyncListDiffer(this, new ItemDiffCallback(23));
    }

    /**
     * Mode 6, categories (CategoriesBottomSheet). No case in the switches names 6, so it always
     * takes the fallthrough or default branch.
     */
    public MultiTypeAdapter(DispatchCallback callback) {
        super();
        this.viewType = 6;
        this.source = callback;
        // Mode 6 uses the same differ set-up as mode 5 but with a different ItemDiffCallback
        // argument. Before any list is submitted, getCurrentList returns an empty list, so the
        // item count is 0.
        this.items = new AsyncListDiffer(this, new ItemDiffCallback(22));
    }

    /**
     * Mode 1, dosage unit radio list (the dosage sheet), backed by a plain ArrayList that starts empty.
     */
    public MultiTypeAdapter(kotlin.jvm.functions.Function1 context) {
        super();
        this.viewType = 1;
        this.source = context;
        // The field is final, so rows for mode 1 must be added to this very list object rather
        // than by replacing the reference.
        this.items = new ArrayList();
    }

    /**
     * Mode 2 is the dosage-form radio list. The byte argument is never read; callers pick this
     * mode only through the static type of the second argument.
     */
    public MultiTypeAdapter(kotlin.jvm.functions.Function1 context, byte unused) {
        super();
        this.viewType = 2;
        this.source = context;
        this.items = new ArrayList();
    }

    /**
     * Mode 3 is the time table list of Medicine, Scheduler, Header and EmptyItem rows. The char
     * argument is never read and only selects this overload.
     */
    public MultiTypeAdapter(kotlin.jvm.functions.Function1 context, char unused) {
        super();
        this.viewType = 3;
        this.source = context;
        this.items = new ArrayList();
    }

    /**
     * Mode 4, intake list (the intake sheet). The int argument is never read; it only selects this overload.
     */
    public MultiTypeAdapter(kotlin.jvm.functions.Function1 context, int unused) {
        super();
        this.viewType = 4;
        this.source = context;
        this.items = new ArrayList();
    }

    /**
     * Item count: modes 1 to 4 count the ArrayList, modes 5 and 6 the list in the differ.
     */
    @Override
    public final int getItemCount() {
        // Any other mode, which here means 5 or 6, falls through to the differ cast below.
        if (this.viewType == 1 || this.viewType == 2 || this.viewType == 3 || this.viewType == 4) {
            return ((ArrayList) this.items).size();
        }
        return ((AsyncListDiffer) this.items).getCurrentList().size();
    }

    /**
     * Returned values must match the cases onCreateViewHolder handles for the same mode.
     */
    @Override
    public int getItemViewType(int position) {
        // Modes 1, 2 and 4 have a single row layout, so every position is type 1 and the row
        // itself is not read.
        if (this.viewType == 1 || this.viewType == 2 || this.viewType == 4) {
            return 1;
        }
        if (this.viewType == 3) {
            // Medicine is 1, Scheduler 2, Header 3 and EmptyItem 4. Any other ListItem2 is
            // logged and given 0, which onCreateViewHolder has no holder for.
            ListItem2 item = (ListItem2) ((ArrayList) this.items).get(position);
            if (item instanceof Medicine) {
                return 1;
            } else if (item instanceof Scheduler) {
                return 2;
            } else if (item instanceof Header) {
                return 3;
            } else if (item instanceof EmptyItem) {
                return 4;
            }
            AppLogger.INSTANCE.error("No when branch matched");
            return 0;
        }
        // RecyclerView.Adapter's default returns 0 for every position. In mode 6,
        // onCreateViewHolder ignores the type, so 0 still gets a holder there.
        if (this.viewType == 6) {
            // Mode 6 uses the base implementation.
            return super.getItemViewType(position);
        }
        // RegionItem is 1 and EmptyRegions is 2. Any other entry gets 0, which
        // onCreateViewHolder rejects.
        RegionListEntry entry = (RegionListEntry) ((AsyncListDiffer) this.items).getCurrentList().get(position);
        int type;
        if (entry instanceof RegionItem) {
            type = 1;
        } else if (entry instanceof EmptyRegions) {
            type = 2;
        } else {
            AppLogger.INSTANCE.error("No when branch matched");
            type = 0;
        }

        return type;
    }

    /**
     * Modes 1, 2, 5 and 6 bind inline, while modes 3 and 4 delegate to the private helpers. Modes
     * 1 and 2 bind nothing when the holder is not a ScheduleViewHolder2.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.viewType == 1) {
            if (viewHolder instanceof ScheduleViewHolder2) {
                ScheduleViewHolder2 holder = (ScheduleViewHolder2) viewHolder;
                // This cast is unchecked, so a row that is not a DosageItem throws
                // ClassCastException.
                DosageItem item = (DosageItem) ((ArrayList) this.items).get(position);
                ItemCardBinding binding = holder.binding;
                MultiTypeAdapter listener = holder.parent;
                ConstraintLayout root = (ConstraintLayout) binding.root;
                ((AppCompatTextView) binding.second).setText(root.getResources().getString(item.dosageUnit.titleRes));
                ((CheckBox) binding.first).setChecked(item.isSelected);
                // The dispatcher is built with the holder's adapter and this row. The lambda wraps
                // its invoke so that it returns kotlin.Unit, which is the function shape the click
                // helper takes.
                LambdaDispatcher onClick = new LambdaDispatcher(16, listener, item);
                UiUtils.setClickListenerWithDelay(root, 300L, () -> { onClick.invoke(); return kotlin.Unit.INSTANCE; });
            }
            return;
        }
        if (this.viewType == 2) {
            if (viewHolder instanceof ScheduleViewHolder2) {
                ScheduleViewHolder2 holder = (ScheduleViewHolder2) viewHolder;
                FormSelection item = (FormSelection) ((ArrayList) this.items).get(position);
                ItemCardBinding binding = holder.binding;
                MultiTypeAdapter parent = holder.parent;
                ConstraintLayout root = (ConstraintLayout) binding.root;
                ((AppCompatTextView) binding.second).setText(root.getResources().getString(item.dosageForm.titleRes));
                ((CheckBox) binding.first).setChecked(item.selected);
                // Unlike mode 1, the SelectionDispatcher is passed straight to the click helper,
                // with the holder's adapter and the FormSelection row.
                UiUtils.setClickListenerWithDelay(root, 300L, new SelectionDispatcher(2, parent, item));
            }
            return;
        }
        if (this.viewType == 3) {
            bindTimeTableRow(viewHolder, position);
            return;
        }
        if (this.viewType == 6) {
            // Both casts are unchecked, so any other holder or entry type throws
            // ClassCastException.
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            CategoryDto category = (CategoryDto) ((AsyncListDiffer) this.items).getCurrentList().get(position);
            TextView title = holder.binding.label;
            title.setText(category.name);
            // The listener sits on the label rather than on the row root. It passes the holder
            // itself, not the CategoryDto, to the dispatcher.
            UiUtils.setClickListenerWithDelay(title, 300L, new SelectionDispatcher(6, holder.adapter, holder));
            return;
        }
        if (this.viewType == 4) {
            bindIntakeRow(viewHolder, position);
            return;
        }
        // Binds only when the holder's type is 1 and the entry is a RegionItem held by a
        // RegionItemHolder. Any other case binds nothing.
        if (viewHolder.getItemViewType() == 1) {
            Object entry = ((AsyncListDiffer) this.items).getCurrentList().get(position);
            RegionItemHolder holder = null;
            RegionItem region;
            if (entry instanceof RegionItem) {
                region = (RegionItem) entry;
            } else {
                region = null;
            }

            if (region != null) {
                if (viewHolder instanceof RegionItemHolder) {
                    holder = (RegionItemHolder) viewHolder;
                }

                if (holder != null) {
                    ItemCardBinding binding = holder.binding;
                    MultiTypeAdapter adapter = holder.adapter;
                    ((AppCompatTextView) binding.second).setText(region.getRegionName());
                    ((CheckBox) binding.first).setChecked(region.isSelected());
                    // The row click passes the holder's adapter and the RegionItem to the
                    // dispatcher. Type 2 rows, the EmptyRegions placeholder, get no binding at
                    // all.
                    UiUtils.setClickListenerWithDelay((ConstraintLayout) binding.root, 300L, new SelectionDispatcher(5, adapter, region));
                }
            }
        }
    }

    /**
     * Creates a holder for the type returned by getItemViewType.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every layout is inflated with attachToRoot false, because the RecyclerView adds the
        // returned holder's view to the parent itself. A null return, from the logged branches,
        // leaves the RecyclerView without a holder for that type.
        if (this.viewType == 1 || this.viewType == 2) {
            // Modes 1 and 2 only accept type 1. Any other type is logged and null is returned.
            if (viewType != 1) {
                AppLogger.INSTANCE.error("Unexpected viewType: " + viewType);
                return null;
            }
            return new ScheduleViewHolder2(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_reminder_radio_button, parent, false)));
        }
        if (this.viewType == 3) {
            // These cases mirror getItemViewType: 1 Medicine, 2 Scheduler, 3 Header, 4 EmptyItem.
            switch (viewType) {
                case 1: {
                    // Medicine rows get the medicine card layout. bindTimeTableRow later tells the
                    // row kinds apart by this holder class.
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
                    // EmptyViewHolder gets the unchecked view first. The holder is returned only
                    // after both required children are found.
                    EmptyViewHolder emptyViewHolder = new EmptyViewHolder(Objects.requireNonNull(view));
                    // Same required-view checks as the layout's generated binding
                    int missingId = R.id.empty_item_text;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.ic_empty_item;
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) != null) {
                            return emptyViewHolder;
                        }
                    }
                    // missingId is set before each lookup, so it names the first view that was not
                    // found. For example, if empty_item_text exists but ic_empty_item does not,
                    // the message names ic_empty_item.
                    ComponentAdapter.throwNullPointer("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(missingId)));
                    // Reached only if throwNullPointer returns instead of throwing.
                    return null;
                }
                default: {
                    AppLogger.INSTANCE.error("Unexpected viewType: " + viewType);
                    return null;
                }
            }
        }
        if (this.viewType == 6) {
            // Mode 6 ignores viewType and always uses the first-level subcategory layout.
            return new CategoryViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcategory_first_level, parent, false)));
        }
        // Mode 4, like modes 1 and 2, accepts only type 1, which is the only value getItemViewType
        // gives it.
        if (this.viewType == 4) {
            if (viewType != 1) {
                AppLogger.INSTANCE.error("Unexpected viewType: " + viewType);
                return null;
            }
            return new MedicineIntakeViewHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_reminder_time_table_schedule_intake, parent, false)));
        }
        // 1 is a region row and 2 the empty placeholder, matching getItemViewType for mode 5.
        switch (viewType) {
            case 1: {
                return new RegionItemHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_selection, parent, false)));
            }
            case 2: {
                // The region placeholder reuses EmptyViewHolder with its own layout and no
                // required-view check, unlike the time table's empty row.
                return new EmptyViewHolder(Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_list_empty, parent, false)));
            }
            default: {
                AppLogger.INSTANCE.error("Unexpected viewType: " + viewType);
                return null;
            }
        }
    }

    /**
     * Mode 3 rows: a time of taking with the medicines taken then (MedicineListViewHolder), a stored medicine
     * (ProductViewHolder) or a header; the empty row binds nothing.
     */
    private void bindTimeTableRow(RecyclerView.ViewHolder viewHolder, int position) {
        // The row is read once here and cast to a concrete class inside each branch. The branch is
        // chosen by holder class, so it depends on getItemViewType and onCreateViewHolder pairing
        // Medicine with ProductViewHolder, Scheduler with MedicineListViewHolder and Header with
        // TextViewHolder2.
        ListItem2 item = (ListItem2) ((ArrayList) this.items).get(position);
        // 8 is the value of View.GONE, and the 0 passed to setVisibility below is View.VISIBLE.
        int gone = 8;
        if (viewHolder instanceof MedicineListViewHolder) {
            MedicineListViewHolder holder = (MedicineListViewHolder) viewHolder;
            Scheduler scheduler = (Scheduler) item;
            EmptyStateBinding binding = holder.binding;
            MultiTypeAdapter parent = holder.parent;
            // The stored millis are read in the device's default time zone. For example, a
            // timeOfTacking of 0 on a device set to UTC+3 gives hour 3 and minute 0.
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTimeInMillis(scheduler.timeOfTacking);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            ((TextView) binding.title).setVisibility(scheduler.isEditable ? 0 : gone);
            ((TextView) binding.subtitle).setText(((ConstraintLayout) binding.root).getContext()
                    .getString(R.string.medical_reminder_time_table_schedule_time_text,
                    Integer.valueOf(hour), Integer.valueOf(minute)));
            // The click goes on the title, which is hidden unless the scheduler is editable, so
            // only editable schedulers can be acted on. The dispatcher receives this Scheduler.
            LambdaDispatcher onInsert = new LambdaDispatcher(23, parent, scheduler);
            UiUtils.setClickListenerWithDelay((TextView) binding.title, 300L, () -> { onInsert.invoke(); return kotlin.Unit.INSTANCE; });
            ItemAdapter adapter = holder.adapter;
            ArrayList adapterItems = adapter.items;
            // The nested list is replaced rather than merged on every bind, so a recycled
            // holder never shows the previous scheduler's products.
            adapterItems.clear();
            adapterItems.addAll(scheduler.products);
            // No diff is computed for the nested list, so the whole inner list is redrawn.
            adapter.notifyDataSetChanged();
        } else if (viewHolder instanceof ProductViewHolder) {
            ProductViewHolder holder = (ProductViewHolder) viewHolder;
            Medicine medicine = (Medicine) item;
            DosageForm productForm = medicine.getProductForm();
            ProductCardBinding binding = holder.binding;
            MultiTypeAdapter parent = holder.parent;
            ProductImage productImage = medicine.getProductImage();
            // A NetworkImage is loaded by URL through Glide, tied to the ImageView, and a local
            // resource sets its resId. Any other value, including null, shows ic_default because
            // instanceof is false for null.
            if (productImage instanceof NetworkImage) {
                Glide.with((ImageView) binding.image).load(((NetworkImage) productImage).getUrl()).into((ImageView) binding.image);
            } else if (productImage instanceof ProductImageLocalResource) {
                ((ImageView) binding.image).setImageResource(((ProductImageLocalResource) productImage).resId);
            } else {
                ((ImageView) binding.image).setImageResource(R.drawable.ic_default);
            }

            DosageUnit productDosage = medicine.getProductDosage();
            String dosage = medicine.getDosage();
            boolean hasRule = true;
            // Details are hidden only when form and unit are both null and dosage is null or blank.
            boolean hasDetails = !(productForm == null && (dosage == null || dosage.trim().isEmpty()) && productDosage == null);
            String empty = "";
            String ruleText = null;
            // For example, with a null form, dosage "500" and a unit whose title is "mg", the
            // parts are "", "500" and "mg". The empty part is dropped, and the text becomes "500
            // mg".
            if (hasDetails) {
                String formText = productForm != null ? ((ConstraintLayout) binding.root).getContext().getString(productForm.titleRes) : null;
                if (formText == null) {
                    formText = "";
                }
                String unitText = productDosage != null ? ((ConstraintLayout) binding.root).getContext().getString(productDosage.titleRes) : null;
                // The order is form, dosage, unit. A null part becomes "", and blank parts are
                // dropped before they are joined with " ".
                ArrayList<String> nonBlankParts = new ArrayList<>();
                for (String part : new String[]{formText, dosage == null ? "" : dosage, unitText == null ? "" : unitText}) {
                    if (!part.trim().isEmpty()) {
                        nonBlankParts.add(part);
                    }
                }
                ((TextView) binding.card).setText(String.join(" ", nonBlankParts));
            }

            // When hasDetails is false, the card's text is not touched on this bind; the view is
            // only hidden.
            View details = (TextView) binding.card;
            TextView ruleView = (TextView) binding.extra;
            View root = (ConstraintLayout) binding.root;
            details.setVisibility(hasDetails ? View.VISIBLE : View.GONE);
            // The meal timing badge is shown and filled only when ruleOfTacking is non-null.
            MealTiming ruleOfTacking = medicine.getRuleOfTacking();
            if (ruleOfTacking == null) {
                hasRule = false;
            }
            if (hasRule) {
                // ruleOfTacking is non-null here, because hasRule stays true only in that case.
                ruleText = root.getContext().getString(ruleOfTacking.titleRes);
                ruleView.setText(ruleText != null ? ruleText : empty);
            }
            ruleView.setVisibility(hasRule ? 0 : gone);
            ((TextView) binding.price).setText(root.getContext()
                    .getString(R.string.medical_reminder_intake_tacking_duration_text, medicine.getDuration()));
            ((TextView) binding.labels).setText(medicine.getProductName());
            // A click on binding.content invokes the dispatcher with this Medicine and the
            // holder's adapter.
            LambdaDispatcher onMenu = new LambdaDispatcher(22, parent, medicine);
            UiUtils.setClickListenerWithDelay((ImageView) binding.content, 300L, () -> { onMenu.invoke(); return kotlin.Unit.INSTANCE; });
        } else if (viewHolder instanceof TextViewHolder2) {
            TextViewHolder2 holder = (TextViewHolder2) viewHolder;
            // Header rows show their string resource. The EmptyViewHolder row matches no branch
            // and is left as inflated.
            Header header = (Header) item;
            holder.binding.title.setText(holder.itemView.getContext().getResources().getString(header.titleResId));
        }
    }

    /** Mode 4 rows: one medicine's intake on the intake sheet, with its taken and suspend buttons. */
    private void bindIntakeRow(RecyclerView.ViewHolder viewHolder, int position) {
        // The row is cast before the holder is checked, so a non-Intake row throws even when the
        // holder is not a MedicineIntakeViewHolder.
        Intake intake = (Intake) ((ArrayList) this.items).get(position);
        if (!(viewHolder instanceof MedicineIntakeViewHolder)) {
            return;
        }
        MedicineIntakeViewHolder holder = (MedicineIntakeViewHolder) viewHolder;
        View itemView = holder.itemView;
        Integer durationOfTacking = intake.getDurationOfTacking();
        DosageForm productForm = intake.getProductForm();
        CardItemBinding binding = holder.binding;
        MultiTypeAdapter listener = holder.listener;
        ProductImage productImage = intake.getProductImage();
        if (productImage instanceof NetworkImage) {
            Glide.with((ImageView) binding.imageView).load(((NetworkImage) productImage).getUrl()).into((ImageView) binding.imageView);
        } else if (productImage instanceof ProductImageLocalResource) {
            ((ImageView) binding.imageView).setImageResource(((ProductImageLocalResource) productImage).resId);
        } else {
            ((ImageView) binding.imageView).setImageResource(R.drawable.ic_default);
        }

        DosageUnit productDosage = intake.getProductDosage();
        String dosage = intake.getDosage();
        View root = (ConstraintLayout) binding.rootLayout;
        // This uses the same visibility rule and part joining as the time table rows. Here a null
        // unit becomes "" directly.
        boolean hasDetails = !(productForm == null && (dosage == null || dosage.trim().isEmpty()) && productDosage == null);
        TextView details = (TextView) binding.counterButton;
        if (hasDetails) {
            String formText = productForm != null ? root.getContext().getString(productForm.titleRes) : "";
            String unitText = productDosage != null ? root.getContext().getString(productDosage.titleRes) : "";
            ArrayList<String> nonBlankParts = new ArrayList<>();
            for (String part : new String[]{formText, dosage == null ? "" : dosage, unitText}) {
                if (!part.trim().isEmpty()) {
                    nonBlankParts.add(part);
                }
            }
            details.setText(String.join(" ", nonBlankParts));
        }
        details.setVisibility(hasDetails ? View.VISIBLE : View.GONE);

        TextView ruleView = (TextView) binding.bonusView;
        MealTiming ruleOfTacking = intake.getRuleOfTacking();
        if (ruleOfTacking != null) {
            ruleView.setText(root.getContext().getString(ruleOfTacking.titleRes));
        }
        ruleView.setVisibility(ruleOfTacking != null ? View.VISIBLE : View.GONE);
        String durationText;
        // A duration of exactly 1 uses the daily text, while null or any other value is formatted
        // into the duration text. For example, 7 gives the duration text with 7 and 1 gives the
        // daily text. The time table rows never use the daily text.
        if (durationOfTacking == null || durationOfTacking.intValue() != 1) {
            durationText = root.getContext().getString(R.string.medical_reminder_intake_tacking_duration_text, durationOfTacking);
        } else {
            durationText = root.getContext().getString(R.string.medical_reminder_time_table_medicine_daily_text);
        }
        ((TextView) binding.dateText).setText(durationText);
        ((TextView) binding.priceView).setText(intake.getProductName());

        ButtonView takenButton = (ButtonView) binding.iconButton;
        ButtonView suspendButton = (ButtonView) binding.titleText;
        IntakeTakingStatus intakeStatus = intake.getProductTackingStatus();
        // Each branch sets both buttons' selected state and lead icon. The taken button's text is
        // set only in the taken branch, while the suspend button's text is set in all four.
        if (intakeStatus instanceof ReminderStateActive) {
            // Not marked yet.
            suspendButton.setText(itemView.getResources().getString(R.string.medical_reminder_tacking_status_suspended));
            suspendButton.setSelected(false);
            suspendButton.setLeadIcon(null);
            takenButton.setSelected(false);
            takenButton.setLeadIcon(null);
        } else if (intakeStatus instanceof ReminderStateSuspendTime) {
            suspendButton.setText(itemView.getResources().getString(intakeStatus.textRes));
            suspendButton.setLeadIcon(intakeStatus.iconRes);
            suspendButton.setSelected(true);
            takenButton.setSelected(false);
            takenButton.setLeadIcon(null);
        } else if (intakeStatus instanceof ReminderStateDelay) {
            suspendButton.setText(itemView.getResources().getString(R.string.medical_reminder_tacking_status_suspended));
            suspendButton.setLeadIcon(((ReminderStateDelay) intakeStatus).suspendedIconRes);
            suspendButton.setSelected(true);
            takenButton.setSelected(false);
            takenButton.setLeadIcon(null);
        } else {
            // An unknown status is logged and the method returns before the click listeners below
            // are registered for this bind.
            if (!(intakeStatus instanceof ReminderStateTaken)) {
                AppLogger.INSTANCE.error("No when branch matched");
                return;
            }
            takenButton.setText(itemView.getResources().getString(intakeStatus.textRes));
            takenButton.setLeadIcon(intakeStatus.iconRes);
            takenButton.setSelected(true);
            suspendButton.setText(itemView.getResources().getString(R.string.medical_reminder_tacking_status_suspended));
            suspendButton.setSelected(false);
            suspendButton.setLeadIcon(null);
        }

        // Both listeners get the same intake. 0 marks the suspend action and 1
        // the taken action.
        ReminderEventAction onSuspend = new ReminderEventAction(listener, intake, 0);
        ReminderEventAction onTaken = new ReminderEventAction(listener, intake, 1);
        // Both buttons use the same 300L delay helper as the other modes.
        UiUtils.setClickListenerWithDelay(suspendButton, 300L, () -> { onSuspend.invoke(); return kotlin.Unit.INSTANCE; });
        UiUtils.setClickListenerWithDelay(takenButton, 300L, () -> { onTaken.invoke(); return kotlin.Unit.INSTANCE; });
    }
}
