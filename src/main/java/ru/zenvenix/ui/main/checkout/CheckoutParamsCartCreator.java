/*
 * Rebuilds a CheckoutParams.Cart from a Parcel by reading a string and then a
 * PaymentMethodDomainModel, so the writer must put them in that order.
 */
package ru.zenvenix.ui.main.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenvenix.domain.payment.PaymentMethodDomainModel;

public final class CheckoutParamsCartCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new CheckoutParams.Cart(parcel.readString(), (PaymentMethodDomainModel) parcel.readParcelable(CheckoutParams.Cart.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new CheckoutParams.Cart[i];
    }
}
