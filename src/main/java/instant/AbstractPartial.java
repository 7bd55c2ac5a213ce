/*
 * Base for partial dates that treats every instance as a LocalDate with exactly three fields.
 * Indexes 0 to 2 map to the chronology's first, second and third field. Equality and hashing both
 * walk these three indexes, using each field's value and type, then fold in the chronology.
 */
package instant;

import util.CommonUtils;

import logging.Logger;

import time.DateTimeField;
import time.FieldType;
import time.LocalDate;

public abstract class AbstractPartial implements Comparable {
    public AbstractPartial() {}

    public final FieldType getField(int i) {
        LocalDate localDate = (LocalDate) this;
        DateTimeField field;
        if (i == 0) {
            field = localDate.chronology.firstField();
        } else if (i == 1) {
            field = localDate.chronology.secondField();
        } else if (i == 2) {
            field = localDate.chronology.thirdField();
        } else {
            // Indexes outside 0..2 are logged and return null instead of throwing.
            Logger.logMessage(CommonUtils.appendInt(i, "Invalid index: "));
            return null;
        }
        return field.getType();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbstractPartial)) {
            return false;
        }
        AbstractPartial abstractPartial = (AbstractPartial) obj;
        for (int i = 0; i < 3; i++) {
            // Field types are compared by reference, so matching types must be the same instances.
            if (((LocalDate) this).getValue(i) != ((LocalDate) abstractPartial).getValue(i) || getField(i) != abstractPartial.getField(i)) {
                return false;
            }
        }
        LocalDate localDate = (LocalDate) this;
        return android.support.v4.media.session.a_2.q(localDate.chronology, ((LocalDate) abstractPartial).chronology);
    }

    public int hashCode() {
        int hash = 157;
        for (int index = 0; index < 3; index++) {
            // For example, a first value 2024 with typeIndex 1 gives (2024 + 157*23)*23 + 2 =
            // 129607.
            hash = (1 << getField(index).typeIndex) + (((LocalDate) this).getValue(index) + (hash * 23)) * 23;
        }
        return ((LocalDate) this).chronology.hashCode() + hash;
    }

    public AbstractPartial(int i) {}
}
