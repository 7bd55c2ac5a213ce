package ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenvenix.feature.bonus_program.views.BonusCardInfoView;
import ru.zenvenix.ui.utils.design_components.horizontal_filter_scroll_view.HorizontalFilterScrollView;

/*
 * The rest of AdvertisementBinding (this file is on out-of-build.txt): the kind 0 constructor, whose view
 * classes (BonusCardInfoView, HorizontalFilterScrollView) are still out of the build. It goes back into
 * AdvertisementBinding when its classes come in.
 */
final class AdvertisementBindingRest {
    AdvertisementBindingRest() {}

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
