/*
 * View state for the article-details screen that wraps a single ArticleDetailsCardModel. It hands
 * equality, hashing and printing to that card, so two states are equal exactly when their cards
 * are equal.
 */
package app.articles2;

import app.sheet.ViewState;

public final class ArticleDetailsState extends ViewState {
    /**
     * Must be non-null: equals and hashCode call it directly, and AppBarOffsetListener reads its
     * title.
     */
    public final ArticleDetailsCardModel detailsCardModel;

    public ArticleDetailsState(ArticleDetailsCardModel articleDetailsCardModel) {
        this.detailsCardModel = articleDetailsCardModel;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ArticleDetailsState)) {
            return false;
        }
        return this.detailsCardModel.equals(((ArticleDetailsState)(object = (ArticleDetailsState)object)).detailsCardModel);
    }

    @Override
    public final int hashCode() {
        return this.detailsCardModel.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("State(detailsCardModel=");
        stringBuilder.append(this.detailsCardModel);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
