/*
 * Immutable value for one promotion row, which the adapter reads to fill the image, texts, label
 * and promo code. Equality, hashing and the text form cover all seven fields in declaration order.
 */
package app.promotions;

import engine.support.PipelineUtils;

import util.CommonUtils;

/**
 * Описание акции
 */
public final class PromotionItem {
    public final String id;
    public final String imageUrl;
    public final String description;
    public final String erid;
    public final String name;
    public final boolean showAdvertisementLabel;
    public final String promoCodeText;

    public PromotionItem(final String id,
                         final String imageURL,
                         final String description,
                         final String erid,
                         final String name,
                         final boolean showAdvertisementLabel,
                         final String promoCodeText) {
        this.id = id;
        this.imageUrl = imageURL;
        this.description = description;
        this.erid = erid;
        this.name = name;
        this.showAdvertisementLabel = showAdvertisementLabel;
        this.promoCodeText = promoCodeText;
    }

    /**
     * This object's String fields are dereferenced, so each must be non-null; a null field on the
     * other item just compares unequal, and the boolean is compared by value.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PromotionItem)) return false;
        final PromotionItem item = (PromotionItem) o;
        return id.equals(item.id) &&
                imageUrl.equals(item.imageUrl) &&
                description.equals(item.description) &&
                erid.equals(item.erid) &&
                name.equals(item.name) &&
                showAdvertisementLabel == item.showAdvertisementLabel &&
                promoCodeText.equals(item.promoCodeText);
    }

    @Override
    public int hashCode() {
        // Starts from id times 31 and folds in the next fields through the helpers with multiplier
        // argument 31, in the order equals checks them; promoCodeText's hash is added last without
        // multiplying, and every String field must be non-null here too.
        int hash = id.hashCode() * 31;
        hash = CommonUtils.hashString(hash, 31, imageUrl);
        hash = CommonUtils.hashString(hash, 31, description);
        hash = CommonUtils.hashString(hash, 31, erid);
        hash = CommonUtils.hashString(hash, 31, name);
        hash = PipelineUtils.combineBooleanHash(hash, showAdvertisementLabel, 31);
        return promoCodeText.hashCode() + hash;
    }

    @Override
    public String toString() {
        // Output uses the prefix Item( and the label imageURL, e.g. Item(id=7, imageURL=..., ...,
        // promoCodeText=) for an empty promo code.
        final StringBuilder sb = new StringBuilder();
        sb.append("Item(");
        sb.append("id=");
        sb.append(id);
        sb.append(", ");
        sb.append("imageURL=");
        sb.append(imageUrl);
        sb.append(", ");
        sb.append("description=");
        sb.append(description);
        sb.append(", ");
        sb.append("erid=");
        sb.append(erid);
        sb.append(", ");
        sb.append("name=");
        sb.append(name);
        sb.append(", ");
        sb.append("showAdvertisementLabel=");
        sb.append(showAdvertisementLabel);
        sb.append(", ");
        sb.append("promoCodeText=");
        sb.append(promoCodeText);
        sb.append(")");
        return sb.toString();
    }
}
