/*
 * Immutable snapshot of the home screen, made of a header, a content list, collection ids and an
 * authorization flag. All four fields take part in equality and hashing, in the same order.
 */
package app.ui.model;

import java.util.List;

import util.CommonUtils;

public final class HomeScreenDomainModel {
    public final HomeHeaderDomainModel headerData;
    public final List content;
    public final List collectionIds;
    public final boolean isAuthorized;

    public HomeScreenDomainModel(HomeHeaderDomainModel headerData, List content, List collectionIds, boolean isAuthorized) {
        this.headerData = headerData;
        this.content = content;
        this.collectionIds = collectionIds;
        this.isAuthorized = isAuthorized;
    }

    /**
     * headerData, content and collectionIds must be non-null, since equals and hashCode call
     * methods on them directly. List equality follows the List contract, so item order matters.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeScreenDomainModel) {
                HomeScreenDomainModel other = (HomeScreenDomainModel) obj;
                if (headerData.equals(other.headerData) && content.equals(other.content) && collectionIds.equals(other.collectionIds) && isAuthorized == other.isAuthorized) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Header first, then content, then collectionIds, each step using multiplier 31, with the
        // flag's hash added last.
        int result = headerData.hashCode() * 31;
        result = CommonUtils.combineObjectHash(content, result, 31);
        result = CommonUtils.combineObjectHash(collectionIds, result, 31);
        return Boolean.hashCode(isAuthorized) + result;
    }

    public String toString() {
        return "HomeScreenDomainModel(headerData=" + headerData + ", content=" + content + ", collectionIds=" + collectionIds + ", isAuthorized=" + isAuthorized + ")";
    }
}
