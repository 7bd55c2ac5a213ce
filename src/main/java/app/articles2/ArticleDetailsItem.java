/*
 * Immutable value for one article entry: id, image URL, date and title. equals compares all four
 * strings in constructor order and hashCode combines them in the same order, so the two stay
 * consistent. toString prints under the label Item.
 */
package app.articles2;

import logging.DebugLog;

import util.CommonUtils;

import app.navigation3.LogMessages;

public final class ArticleDetailsItem {
    public final String date;
    public final String id;
    public final String imageURL;
    public final String title;

    /**
     * All four arguments must be non-null, since equals and hashCode dereference every field.
     */
    public ArticleDetailsItem(String id, String imageURL, String date, String title) {
        this.id = id;
        this.imageURL = imageURL;
        this.date = date;
        this.title = title;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ArticleDetailsItem)) {
            return false;
        }
        object = (ArticleDetailsItem)object;
        if (!this.id.equals(((ArticleDetailsItem)object).id)) {
            return false;
        }
        if (!this.imageURL.equals(((ArticleDetailsItem)object).imageURL)) {
            return false;
        }
        if (!this.date.equals(((ArticleDetailsItem)object).date)) {
            return false;
        }
        return this.title.equals(((ArticleDetailsItem)object).title);
    }

    @Override
    public final int hashCode() {
        // The id hash is scaled by 31, imageURL and date pass through CommonUtils.hashString, and
        // the title hash is added last unscaled.
        int result = this.id.hashCode();
        result = CommonUtils.hashString(result * 31, 31, this.imageURL);
        result = CommonUtils.hashString(result, 31, this.date);
        return result + this.title.hashCode();
    }

    @Override
    public final String toString() {
        return DebugLog.appendAll(LogMessages.builderOf("Item(id=", this.id, ", imageURL=", this.imageURL, ", date="), this.date, ", title=", this.title, ")");
    }
}
