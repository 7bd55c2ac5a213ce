/*
 * Turns a ChipsItem's history entries into closable chips inside the row's ChipGroup. bind builds
 * one styled Chip per History2 and appends it. The close icon forwards the entry to a
 * SwitchDispatcher created with code 9, and a delayed click on the chip itself runs Action 9 with
 * the entry. Because bind only appends, unbind must empty the group before the holder shows
 * another item, or the old chips stay next to the new ones.
 */
package app.catalog.search;

import app.dispatch.SwitchDispatcher;

import android.view.View;

import app.search2.ChipsItem;
import app.search2.History2;
import app.search2.SearchItem2;

import app.catalog.subcategory.Action;

import app.state4.UiUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.search.CatalogSearchFragment;

import ui.binding.ProductCardHorizontalBinding;

public final class ChipsHolder extends SearchItemHolder {

    /**
     * The item view itself; new chips take their context from it.
     */
    public final View chipGroup;
    public final ProductCardHorizontalBinding chipsBinding;

    public ChipsHolder(View itemView) {
        super(itemView);
        this.chipGroup = itemView;
        ChipGroup chipGroup = (ChipGroup) itemView;
        this.chipsBinding = new ProductCardHorizontalBinding(16, chipGroup, chipGroup);
    }

    @Override
    public void bind(SearchItem2 item, CatalogSearchFragment fragment) {
        if (item instanceof ChipsItem) {
            ChipsItem chipsItem = (ChipsItem) item;
            ArrayList<History2> historyItems = chipsItem.items;
            
            for (History2 history : historyItems) {
                ChipGroup group = (ChipGroup) chipsBinding.child;
                // A separate dispatcher is created for each chip, each tied to the fragment with
                // code 9.
                SwitchDispatcher clickAction = new SwitchDispatcher(fragment, 9);
                
                Chip chip = new Chip(chipGroup.getContext(), null);
                chip.setText(history.getHistoryLabel());
                
                chip.setChipBackgroundColor(ContextCompat.getColorStateList(chip.getContext(), R.color.item_catalog_suggestions_chip_bg_color));
                
                chip.setCloseIcon(AppCompatResources.getDrawable(chip.getContext(), R.drawable.ic_chip_close_icon));
                // A null tint keeps the close drawable's own colours.
                chip.setCloseIconTint(null);
                
                // Each corner is rounded by this same dimension.
                float radius = chip.getContext().getResources().getDimension(R.dimen.chip_corner_radius);
                ShapeAppearanceModel shape = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, radius).build();
                
                chip.setShapeAppearanceModel(shape);
                
                chip.setCloseIconSize(chip.getResources().getDimension(R.dimen.chip_close_icon_size_24));
                chip.setChipEndPadding(chip.getResources().getDimension(R.dimen.chip_close_icon_end_padding_4));
                chip.setCloseIconVisible(true);
                chip.setOnCloseIconClickListener(new ClickAction(0, clickAction, history));
                
                UiUtils.setClickListenerWithDelay(chip, 300, (Function0) new Action(9, fragment, history));
                
                // An empty items list adds nothing and leaves the group as unbind left it.
                group.addView(chip);
            }
        }
    }

    @Override
    public void unbind() {
        ((ChipGroup) chipsBinding.child).removeAllViews();
    }
}
