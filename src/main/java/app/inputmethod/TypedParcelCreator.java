package app.inputmethod;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;

import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult;
import ru.zenvenix.utils.location.LatLong;

import smiles.SmilesListener;

import events.ErrorEvent;

import app.payment.PaymentCardDomainModel;
import app.payment.PaymentNewCard;
import app.payment.PaymentOnReceipt;
import app.payment.PaymentSavedCard;
import app.payment.PaymentSystemDomainModel;

import feedback.ui.ShapeParams;

/**
 * Shared creator; {@code type} selects which parcelable class is read and created.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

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
    @Override public final Object createFromParcel(Parcel source) {
        switch (type) {
            // After the four strings, LatLong is read inline through its creator with no presence
            // marker, so a location is always expected.
            case 0: return new AddressSearchResult(source.readString(), source.readString(), source.readString(), source.readString(), LatLong.CREATOR.createFromParcel(source));
            case 1: return new StringHolder(source.readString());
            case 2: return new TextHolder(source.readString());
            case 3: {
                // The constructor consumes its own fields first. The trailing int is read only
                // after it returns and is then stored in value.
                SmilesListener smilesListener = new SmilesListener(source);
                smilesListener.value = source.readInt();
                return smilesListener;
            }
            case 4: return new ErrorEvent(source);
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
            default: {
                Object readValue;
                // Booleans are stored as bytes. The one field written with writeValue may come
                // back null; a non-Integer value also maps to null.
                return new ShapeParams(source.readInt(), source.readInt(), source.readFloat(), source.readInt(),
                        source.readFloat(), source.readByte() != 0, source.readInt(), source.readInt(),
                        source.readInt(), source.readInt(), source.readInt(), source.readByte() != 0,
                        source.readInt(), source.readInt(), source.readFloat(), source.readFloat(),
                        source.readByte() != 0, source.readInt(),
                        (readValue = source.readValue(Integer.TYPE.getClassLoader())) instanceof Integer ? (Integer) readValue : null,
                        source.readInt(), source.readInt(), source.readFloat(), source.readByte() != 0,
                        source.readInt(), source.readInt(), source.readInt(),
                        (ColorStateList) source.readParcelable(ColorStateList.class.getClassLoader()),
                        source.readInt(), source.readInt(),
                        (ColorStateList) source.readParcelable(ColorStateList.class.getClassLoader()),
                        source.readInt(), source.readInt(), source.readByte() != 0, source.readFloat(),
                        source.readFloat(), source.readFloat(), source.readFloat(), source.readByte() != 0,
                        source.readInt(), source.readInt(), source.readFloat(), source.readFloat(),
                        source.readByte() != 0, source.readInt(), source.readByte() != 0, source.readInt(),
                        (ColorStateList) source.readParcelable(ColorStateList.class.getClassLoader()),
                        source.readInt());
            }
        }
    }

    /**
     * The array type must match what createFromParcel returns for the same type value; otherwise
     * storing the created objects throws ArrayStoreException.
     */
    @Override public final Object[] newArray(int size) {
        switch (type) {
            case 0: return new AddressSearchResult[size];
            case 1: return new StringHolder[size];
            case 2: return new TextHolder[size];
            case 3: return new SmilesListener[size];
            case 4: return new ErrorEvent[size];
            case 5: return new PaymentCardDomainModel[size];
            case 6: return new PaymentNewCard[size];
            case 7: return new PaymentOnReceipt[size];
            case 8: return new PaymentSavedCard[size];
            case 9: return new PaymentSystemDomainModel[size];
            default: return new ShapeParams[size];
        }
    }
}
