package app.dispatch3;

import androidx.annotation.NonNull;

/**
 * One footnote under the picked programme (item_footnote, bound by BonusItemHolder view type 7): its
 * text, its place among the programme's footnotes and their count. The first commit's BonusBannerCoroutine
 * builds it as BulletItem(bullet, bulletIndex, size).
 */
public final class BulletListItem extends ListItem {

    public final String text;
    public final int index;
    public final int count;

    public BulletListItem(@NonNull String text, int index, int count) {
        this.text = text;
        this.index = index;
        this.count = count;
    }

    @NonNull
    @Override
    public final ViewType createViewHolder() {
        return ViewType.FOOTNOTE_ITEM;
    }

    @NonNull
    @Override
    public final String toString() {
        return "BulletListItem(text=" + text + ", index=" + index + ", count=" + count + ")";
    }
}
