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

import app.catalog.subcategory.ItemDiffCallback;
import app.selnerex.EmptyViewHolder;
import app.selnerex.FormSelection;
import app.selnerex.ScheduleViewHolder2;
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
 * override switches on it. Modes 2 (the dosage-form radio list) and 5 (the region list) are here; the other modes stand in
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
        this.items = new AsyncListDiffer(this, new ItemDiffCallback(23));
    }

    /**
     * Mode 2, dosage form radio list. The byte argument is never read; its type only selects this
     * overload.
     */
    public MultiTypeAdapter(kotlin.jvm.functions.Function1 context, byte unused) {
        super();
        this.viewType = 2;
        this.source = context;
        this.items = new ArrayList();
    }

    /**
     * Item count: mode 2 counts the ArrayList, modes 5 and 6 the list in the differ.
     */
    @Override
    public final int getItemCount() {
        if (this.viewType == 2) {
            return ((ArrayList) this.items).size();
        }
        return ((AsyncListDiffer) this.items).getCurrentList().size();
    }

    /**
     * Returned values must match the cases onCreateViewHolder handles for the same mode.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.viewType == 2) {
            return 1;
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

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.viewType == 2) {
            if (viewHolder instanceof ScheduleViewHolder2) {
                ScheduleViewHolder2 holder = (ScheduleViewHolder2) viewHolder;
                FormSelection item = (FormSelection) ((ArrayList) this.items).get(position);
                ItemCardBinding binding = holder.binding;
                MultiTypeAdapter parent = holder.parent;
                ConstraintLayout root = (ConstraintLayout) binding.root;
                ((AppCompatTextView) binding.second).setText(root.getResources().getString(item.dosageForm.titleRes));
                ((CheckBox) binding.first).setChecked(item.selected);
                UiUtils.setClickListenerWithDelay(root, 300L, new SelectionDispatcher(2, parent, item));
            }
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
        if (this.viewType == 2) {
            // Mode 2 only accepts type 1. Any other type is logged and null is returned.
            if (viewType != 1) {
                AppLogger.INSTANCE.error("Unexpected viewType: " + viewType);
                return null;
            }
            return new ScheduleViewHolder2(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_reminder_radio_button, parent, false)));
        }
        // 1 is a region row and 2 the empty placeholder, matching getItemViewType for mode 5.
        switch (viewType) {
            case 1: {
                return new RegionItemHolder(this, Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_selection, parent, false)));
            }
            case 2: {
                return new EmptyViewHolder(Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_list_empty, parent, false)));
            }
            default: {
                AppLogger.INSTANCE.error("Unexpected viewType: " + viewType);
                return null;
            }
        }
    }
}
