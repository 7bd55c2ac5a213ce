package app.inputmethod;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult;
import ru.zenvenix.utils.location.LatLong;

import app.payment.PaymentCardDomainModel;
import app.payment.PaymentNewCard;
import app.payment.PaymentOnReceipt;
import app.payment.PaymentSavedCard;
import app.payment.PaymentSystemDomainModel;

/**
 * Shared creator; {@code type} selects which parcelable class is read and created.
 */
public final class TypedParcelCreator<T> implements Parcelable.Creator<T> {

    /**
     * Selects the target class. Values 0–9 map to fixed classes, and any other value falls back to
     * ShapeParams in both methods.
     */
    public final int type;
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Each branch must read the same fields, in the same order and with the same types, that the
     * matching writer wrote. Changing one read misaligns every later field.
     */
    @Override public final T createFromParcel(Parcel source) {
        return (T) create(source);
    }

    private Object create(Parcel source) {
        switch (type) {
            // After the four strings, LatLong is read inline through its creator with no presence
            // marker, so a location is always expected.
            case 0: return new AddressSearchResult(source.readString(), source.readString(), source.readString(), source.readString(), LatLong.CREATOR.createFromParcel(source));
            case 5: {
                // The final int is a flag, and any non-zero value means true.
                return new PaymentCardDomainModel(source.readString(), source.readString(), source.readString(), source.readString(), PaymentSystemDomainModel.CREATOR.createFromParcel(source), source.readInt() != 0);
            }
            case 6: {
                // The int is read only to advance past it. The shared instance is returned, so
                // unparceling never creates a second one.
                source.readInt();
                return PaymentNewCard.NEW_CARD;
            }
            case 7: {
                // As with NEW_CARD, the int is skipped and the shared ON_RECEIPT instance is
                // returned.
                source.readInt();
                return PaymentOnReceipt.ON_RECEIPT;
            }
            case 8: {
                return new PaymentSavedCard(PaymentCardDomainModel.CREATOR.createFromParcel(source));
            }
            case 9: {
                return new PaymentSystemDomainModel(source.readString(), source.readString());
            }
            // Types 1 to 4 and the ShapeParams fallback are in TypedParcelCreator.2.java until their
            // classes come in.
            default: throw new IllegalArgumentException("parcel type " + type);
        }
    }

    /**
     * The array type must match what createFromParcel returns for the same type value; otherwise
     * storing the created objects throws ArrayStoreException.
     */
    @Override public final T[] newArray(int size) {
        return (T[]) array(size);
    }

    private Object[] array(int size) {
        switch (type) {
            case 0: return new AddressSearchResult[size];
            case 5: return new PaymentCardDomainModel[size];
            case 6: return new PaymentNewCard[size];
            case 7: return new PaymentOnReceipt[size];
            case 8: return new PaymentSavedCard[size];
            case 9: return new PaymentSystemDomainModel[size];
            default: throw new IllegalArgumentException("parcel type " + type);
        }
    }
}
