/*
 * Immutable domain record for a promotion, holding ten values: identifiers, text, an image, dates
 * kept as strings, product ids and a promocode. equals, hashCode and toString each cover all ten
 * fields, so two models that differ in any one field are unequal.
 */
package app.promotion;

import util.CommonUtils;

import java.util.List;

public final class PromotionDomainModel {
    public final String advertiser;
    public final String content;
    public final String endDate;
    public final String erid;
    public final String id;
    public final String image;
    public final List productIds;
    public final String promocode;
    public final String startDate;
    public final String title;

    /**
     * Parameters run id, title, advertiser, erid, image, content, startDate, endDate, productIds,
     * promocode, unlike the field declaration order; most are Strings, so swapped arguments still
     * compile.
     */
    public PromotionDomainModel(String id, String title, String advertiser, String erid, String image, String content, String startDate, String endDate, List productIds, String promocode) {
        this.id = id;
        this.title = title;
        this.advertiser = advertiser;
        this.erid = erid;
        this.image = image;
        this.content = content;
        this.startDate = startDate;
        this.endDate = endDate;
        this.productIds = productIds;
        this.promocode = promocode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionDomainModel)) {
            return false;
        }
        PromotionDomainModel promotionDomainModel = (PromotionDomainModel) obj;
        // Every field is compared with equals, and productIds is compared as a list, so element
        // order matters.
        return this.id.equals(promotionDomainModel.id) && this.title.equals(promotionDomainModel.title) && this.advertiser.equals(promotionDomainModel.advertiser) && this.erid.equals(promotionDomainModel.erid) && this.image.equals(promotionDomainModel.image) && this.content.equals(promotionDomainModel.content) && this.startDate.equals(promotionDomainModel.startDate) && this.endDate.equals(promotionDomainModel.endDate) && this.productIds.equals(promotionDomainModel.productIds) && this.promocode.equals(promotionDomainModel.promocode);
    }

    public final int hashCode() {
        // Folds id, then each String field in constructor order, then productIds through the
        // CommonUtils helpers with multiplier 31, and adds the promocode hash last; it reads the
        // same fields as equals, so equal models hash equally.
        return this.promocode.hashCode() + CommonUtils.hashList(this.productIds, CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(CommonUtils.hashString(this.id.hashCode() * 31, 31, this.title), 31, this.advertiser), 31, this.erid), 31, this.image), 31, this.content), 31, this.startDate), 31, this.endDate), 31);
    }

    public final String toString() {
        // Writes every field in constructor order, ending with the promocode and a closing
        // parenthesis.
        StringBuilder newBuilder5 = app.navigation3.LogMessages.builderOf("PromotionDomainModel(id=", this.id, ", title=", this.title, ", advertiser=");
        logging.DebugLog.appendAll(newBuilder5, this.advertiser, ", erid=", this.erid, ", image=");
        logging.DebugLog.appendAll(newBuilder5, this.image, ", content=", this.content, ", startDate=");
        logging.DebugLog.appendAll(newBuilder5, this.startDate, ", endDate=", this.endDate, ", productIds=");
        newBuilder5.append(this.productIds);
        newBuilder5.append(", promocode=");
        newBuilder5.append(this.promocode);
        newBuilder5.append(")");
        return newBuilder5.toString();
    }
}
