/*
 * Adapts a four-argument callback into a one-argument one. It casts the arguments to String,
 * Boolean, Boolean and Double, wraps them in an OnFavoriteEvent in that order, passes the event to
 * callback, and returns Unit.
 */
package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function1;

import app.cart.OnFavoriteEvent;
import kotlin.jvm.functions.Function4;

public final class StringBooleanDoubleAction implements Function4 {

    @NonNull
    public final Function1 callback;
    public final int mode;

    public StringBooleanDoubleAction(@NonNull Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public Object invoke(@Nullable Object text, @Nullable Object firstFlag, Object secondFlag, @Nullable Object amount) {
        // Every mode builds the same event. Casting null succeeds, so null arguments reach the
        // OnFavoriteEvent constructor as they are, and a wrongly typed argument throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                OnFavoriteEvent sel = new OnFavoriteEvent((String) text, (Boolean) firstFlag, (Boolean) secondFlag, (Double) amount);
                callback.invoke(sel);
                break;
            }

            default: {
                OnFavoriteEvent sel = new OnFavoriteEvent((String) text, (Boolean) firstFlag, (Boolean) secondFlag, (Double) amount);
                callback.invoke(sel);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
