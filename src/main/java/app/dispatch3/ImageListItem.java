package app.dispatch3;

import androidx.annotation.NonNull;

import app.loyalty.BarcodeViewModel;

/**
 * The bonus programme's header row (view_barcode, bound by BonusItemHolder view type 0): the loyalty card's
 * barcode and number. The first commit's BonusBannerCoroutine builds it as ImageItem(BonusImageModel(title, bitmap)).
 */
public final class ImageListItem extends ListItem {

    public final BarcodeViewModel model;

    public ImageListItem(@NonNull BarcodeViewModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.BARCODE_VIEW;
    }

    @NonNull
    @Override
    public final String toString() {
        return "ImageListItem(model=" + model + ")";
    }
}
