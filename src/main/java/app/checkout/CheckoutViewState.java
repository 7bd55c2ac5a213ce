/*
 * View state for checkout made of a success flag and a data list, with equality and hashing over
 * both fields.
 */
package app.checkout;

import java.util.List;

import kotlin.collections.EmptyList;

import app.sheet.ViewState;

public final class CheckoutViewState extends ViewState {
    /**
     * Both fields are mutable and start as an empty list and false.
     */
    public List data = EmptyList.INSTANCE;
    public boolean isSuccess = false;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutViewState)) {
            return false;
        }
        CheckoutViewState checkoutViewState = (CheckoutViewState) obj;
        if (this.isSuccess == checkoutViewState.isSuccess && this.data.equals(checkoutViewState.data)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the flag's hash plus the list's hash, e.g. false (1237) contributes
        // 38347 before the data hash is added.
        return this.data.hashCode() + (Boolean.hashCode(this.isSuccess) * 31);
    }

    @Override
    public final String toString() {
        return "State(isSuccess=" + this.isSuccess + ", data=" + this.data + ")";
    }
}
