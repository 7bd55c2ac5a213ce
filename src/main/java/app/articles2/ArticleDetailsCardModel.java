/*
 * Immutable value holding one article's detail card: id, dates, link, title and body content.
 * equals and hashCode compare and combine all seven strings in constructor order, so two cards
 * match only when every field matches. AppBarOffsetListener reads title for the collapsed toolbar.
 */
package app.articles2;

import logging.DebugLog;

import util.CommonUtils;

import app.navigation3.LogMessages;

public final class ArticleDetailsCardModel {
    public final String content;
    public final String createdAt;
    public final String date;
    public final String id;
    public final String link;
    public final String modifiedAt;
    public final String title;

    /**
     * Every field must be non-null, because equals and hashCode call methods on each one directly
     * and would throw NullPointerException on a null.
     */
    public ArticleDetailsCardModel(String id, String date, String link, String title, String createdAt, String modifiedAt, String content) {
        this.id = id;
        this.date = date;
        this.link = link;
        this.title = title;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.content = content;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ArticleDetailsCardModel)) {
            return false;
        }
        object = (ArticleDetailsCardModel)object;
        if (!this.id.equals(((ArticleDetailsCardModel)object).id)) {
            return false;
        }
        if (!this.date.equals(((ArticleDetailsCardModel)object).date)) {
            return false;
        }
        if (!this.link.equals(((ArticleDetailsCardModel)object).link)) {
            return false;
        }
        if (!this.title.equals(((ArticleDetailsCardModel)object).title)) {
            return false;
        }
        if (!this.createdAt.equals(((ArticleDetailsCardModel)object).createdAt)) {
            return false;
        }
        if (!this.modifiedAt.equals(((ArticleDetailsCardModel)object).modifiedAt)) {
            return false;
        }
        return this.content.equals(((ArticleDetailsCardModel)object).content);
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31, the middle five fields are folded in through
        // CommonUtils.hashString with 31 passed each time, and content's hash is added last
        // without a further multiply.
        int result = this.id.hashCode();
        result = CommonUtils.hashString(result * 31, 31, this.date);
        result = CommonUtils.hashString(result, 31, this.link);
        result = CommonUtils.hashString(result, 31, this.title);
        result = CommonUtils.hashString(result, 31, this.createdAt);
        result = CommonUtils.hashString(result, 31, this.modifiedAt);
        return result + this.content.hashCode();
    }

    @Override
    public final String toString() {
        // The log text is labelled ArticleDetailsCardPresentationModel rather than the class name,
        // so search logs under that label.
        StringBuilder stringBuilder = LogMessages.builderOf("ArticleDetailsCardPresentationModel(id=", this.id, ", date=", this.date, ", link=");
        DebugLog.appendAll(stringBuilder, this.link, ", title=", this.title, ", createdAt=");
        DebugLog.appendAll(stringBuilder, this.createdAt, ", modifiedAt=", this.modifiedAt, ", content=");
        return DebugLog.appendAll(stringBuilder, this.content, ")");
    }
}
