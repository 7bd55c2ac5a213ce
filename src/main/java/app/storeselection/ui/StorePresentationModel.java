/*
 * Pairs a store's info model with its product list as a value object: equality, hashing and text
 * output all come from both fields.
 */
package app.storeselection.ui;

import java.util.ArrayList;

import app.store.models.StoreInfoPresentationModel;

public final class StorePresentationModel {
    public final ArrayList productList;
    public final StoreInfoPresentationModel storeInfoPresentationModel;

    /**
     * Neither argument is checked for null, and equals and hashCode dereference both fields, so a
     * null field makes them throw NullPointerException.
     */
    public StorePresentationModel(StoreInfoPresentationModel storeInfoPresentationModel, ArrayList productList) {
        this.storeInfoPresentationModel = storeInfoPresentationModel;
        this.productList = productList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StorePresentationModel) {
                StorePresentationModel storePresentationModel = (StorePresentationModel) obj;
                // ArrayList.equals compares elements in order, so the same products in a different
                // order make the models unequal.
                if (this.storeInfoPresentationModel.equals(storePresentationModel.storeInfoPresentationModel) && this.productList.equals(storePresentationModel.productList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The info hash is weighted by 31: an info hash of 2 and a list hash of 5 give 2 * 31 + 5
        // = 67.
        return this.productList.hashCode() + (this.storeInfoPresentationModel.hashCode() * 31);
    }

    public final String toString() {
        StoreInfoPresentationModel storeInfoPresentationModel = this.storeInfoPresentationModel;
        ArrayList productList = this.productList;
        StringBuilder sb = new StringBuilder();
        sb.append("StorePresentationModel(storeInfoPresentationModel=");
        sb.append(storeInfoPresentationModel);
        sb.append(", productList=");
        sb.append(productList);
        sb.append(")");
        return sb.toString();
    }
}
