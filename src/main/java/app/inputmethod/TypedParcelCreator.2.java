package app.inputmethod;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;


import smiles.SmilesListener;

import events.ErrorEvent;


import feedback.ui.ShapeParams;

/**
 * Shared creator; {@code type} selects which parcelable class is read and created.
 */
// The rest of TypedParcelCreator: types 1 to 4 and the ShapeParams fallback, whose classes are still out of
// the build (this file is on out-of-build.txt). Each branch goes back into TypedParcelCreator when its class
// comes in.
final class TypedParcelCreatorRest implements Parcelable.Creator {

    /**
     * Selects the target class. Values 0–9 map to fixed classes, and any other value falls back to
     * ShapeParams in both methods.
     */
    public final int type;
    public TypedParcelCreatorRest(int type) {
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
            case 1: return new StringHolder[size];
            case 2: return new TextHolder[size];
            case 3: return new SmilesListener[size];
            case 4: return new ErrorEvent[size];
            default: return new ShapeParams[size];
        }
    }
}
