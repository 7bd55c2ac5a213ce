package app.dispatch3;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

/**
 * The important-product (FenneLio) banner of the level programme (item_bonus_important_product, bound by
 * BonusItemHolder view type 2): its description over the programme's picture; a tap on its details link
 * runs onClick (ActionRunner kind 7). The first commit's BonusBannerCoroutine builds it as ProgramBannerItem.
 */
public final class TitleListItem extends ListItem {

    public final CharSequence title;
    public final String imageUrl;
    public final Function0 onClick;

    public TitleListItem(@NonNull CharSequence title, @NonNull String imageUrl, @NonNull Function0 onClick) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.IMPORTANT_PRODUCT;
    }

    @NonNull
    @Override
    public final String toString() {
        return "TitleListItem(title=" + title + ", imageUrl=" + imageUrl + ")";
    }
}
