/*
 * Four constants share one class, told apart by an int kind. Each reports a different value class
 * through getValueClass, and parsing and conversion are inherited from KindBase unchanged.
 */
package dateadapter;

import app.navigation3.KindBase;

import datetime.ReflectFirst;
import datetime.ReflectFourth;
import datetime.ReflectSecond;

import instant.AbstractPartial;

public final class ReflectClassKind extends KindBase {

    public static final ReflectClassKind FIRST = new ReflectClassKind(0);
    public static final ReflectClassKind SECOND = new ReflectClassKind(1);
    public static final ReflectClassKind THIRD = new ReflectClassKind(2);
    public static final ReflectClassKind FOURTH = new ReflectClassKind(3);

    public final int kind;

    public ReflectClassKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getValueClass() {
        // THIRD maps to AbstractPartial; kind 3, and any value outside 0 to 2, falls through to
        // ReflectFourth.
        switch (kind) {
            case 0:
                return ReflectFirst.class;
            case 1:
                return ReflectSecond.class;
            case 2:
                return AbstractPartial.class;
            default:
                return ReflectFourth.class;
        }
    }

}
