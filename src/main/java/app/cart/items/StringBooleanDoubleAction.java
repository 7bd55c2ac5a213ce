package app.cart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.m_2;

import app.cart.OnFavoriteEvent;
import ck.r_2;

public final class StringBooleanDoubleAction implements r_2 {

    @NonNull
    public final m_2 callback;
    public final int mode;

    public StringBooleanDoubleAction(@NonNull m_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public Object invoke(@Nullable Object text, @Nullable Object firstFlag, Object secondFlag, @Nullable Object amount) {
        // Both modes are identical. Arguments map in order to text, two flags and amount; a
        // non-String, non-Boolean or non-Double value throws ClassCastException.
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
        return qj.b0_2.a;
    }
}
