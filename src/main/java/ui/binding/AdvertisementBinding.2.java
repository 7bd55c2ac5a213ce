package ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.models.RowView;
import ru.zenvenix.feature.bonus_program.views.BonusCardInfoView;
import ru.zenvenix.ui.utils.design_components.horizontal_filter_scroll_view.HorizontalFilterScrollView;

/*
 * The rest of AdvertisementBinding (this file is on out-of-build.txt): the kind 4 and kind 0 constructors, whose view
 * classes (RowView, BonusCardInfoView, HorizontalFilterScrollView) are still out of the build. Each goes back into
 * AdvertisementBinding when its classes come in (kind 4's getRoot() cast to RowView with it).
 */
final class AdvertisementBindingRest {
    AdvertisementBindingRest() {}

    /**
     * Kind 4 has no case of its own in getRoot(). It falls to the default, so root must be a
     * RowView. container and contentLayout receive image views here.
     */
    public AdvertisementBinding(RowView root,
                                AppCompatTextView title,
                                View card,
                                AppCompatImageView container,
                                AppCompatImageView contentLayout,
                                AppCompatImageView image,
                                AppCompatTextView header,
                                SwitchCompat toggle,
                                AppCompatTextView period,
                                AppCompatTextView promoText) {
        this.kind = 4;
        this.root = root;
        this.title = title;
        this.card = card;
        this.container = container;
        this.contentLayout = contentLayout;
        this.image = image;
        this.header = header;
        this.toggle = toggle;
        this.period = period;
        this.promoText = promoText;
    }

    /**
     * Kind 0: parameter names differ from the fields they fill. app goes to contentLayout, image
     * to toggle, image1 to image, formationDate to promoText and number to header. root and card
     * both take NestedScrollView.
     */
    public AdvertisementBinding(NestedScrollView root,
                                BonusCardInfoView container,
                                LinearLayoutCompat app,
                                ProductCardHorizontalBinding image,
                                AppCompatTextView title,
                                HorizontalFilterScrollView period,
                                LinearLayoutCompat image1,
                                NestedScrollView card,
                                RecyclerView formationDate,
                                AppCompatTextView number) {
        this.kind = 0;
        this.root = root;
        this.container = container;
        this.contentLayout = app;
        this.toggle = image;
        this.title = title;
        this.period = period;
        this.image = image1;
        this.card = card;
        this.promoText = formationDate;
        this.header = number;
    }
}
