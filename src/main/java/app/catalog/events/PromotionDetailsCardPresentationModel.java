/*
 * Immutable value holding the nine display fields of one promotion card, compared, hashed and
 * printed field by field. Equality needs all nine fields to match. The hash code folds them in a
 * fixed order with factor 31, and toString writes every field with its name.
 */
package app.catalog.events;

import engine.support.PipelineUtils;
import logging.DebugLog;

public final class PromotionDetailsCardPresentationModel {
    public final String adsErid;
    public final String adsName;
    public final String code;
    public final String content;
    public final String endTime;
    public final String headerText;
    public final String image;
    public final boolean isAdsAvailable;
    public final String startDate;

    public PromotionDetailsCardPresentationModel(String image, String code, String startDate, String endTime, String headerText, String content, String adsErid, String adsName, boolean isAdsAvailable) {
        this.image = image;
        this.isAdsAvailable = isAdsAvailable;
        this.code = code;
        this.startDate = startDate;
        this.endTime = endTime;
        this.headerText = headerText;
        this.content = content;
        this.adsErid = adsErid;
        this.adsName = adsName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionDetailsCardPresentationModel)) {
            return false;
        }
        PromotionDetailsCardPresentationModel other = (PromotionDetailsCardPresentationModel) obj;
        // Each String field is dereferenced here, so all of them must be non-null; hashCode has
        // the same requirement.
        if (this.image.equals(other.image) && this.isAdsAvailable == other.isAdsAvailable && this.code.equals(other.code) && this.startDate.equals(other.startDate) && this.endTime.equals(other.endTime) && this.headerText.equals(other.headerText) && this.content.equals(other.content) && this.adsErid.equals(other.adsErid) && this.adsName.equals(other.adsName)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The image hash times 31 and the flag are combined by PipelineUtils.combineBooleanHash
        // with 31. Each of the six following strings is then added and the sum multiplied by 31,
        // so swapping two values changes the hash.
        int hash = PipelineUtils.combineBooleanHash(this.image.hashCode() * 31, this.isAdsAvailable, 31);
        for (String field : new String[]{this.code, this.startDate, this.endTime, this.headerText, this.content, this.adsErid}) {
            hash = (hash + field.hashCode()) * 31;
        }
        // adsName is added last, without a further multiplication.
        return this.adsName.hashCode() + hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PromotionDetailsCardPresentationModel(image=");
        builder.append(this.image);
        builder.append(", isAdsAvailable=");
        builder.append(this.isAdsAvailable);
        builder.append(", code=");
        // Each appendAll call passes a value followed by the next field's label, so labels and
        // values keep alternating across the three calls.
        DebugLog.appendAll(builder, this.code, ", startDate=", this.startDate, ", endTime=");
        DebugLog.appendAll(builder, this.endTime, ", headerText=", this.headerText, ", content=");
        DebugLog.appendAll(builder, this.content, ", adsErid=", this.adsErid, ", adsName=");
        return DebugLog.appendAll(builder, this.adsName, ")");
    }
}
