package app.cart.items;

import androidx.room.m_2;

import app.cart.ProductCardEvent;
import ck.p_2;

public final class StringBooleanAction implements p_2 {

    public final m_2 callback;
    public final int mode;

    public StringBooleanAction(m_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object text, Object flag) {
        // Both modes build the same event. text must be a String and flag a Boolean or the casts
        // throw; nulls pass through.
        switch (mode) {
            case 0: {
                ProductCardEvent sel = new ProductCardEvent((String) text, (Boolean) flag);
                callback.invoke(sel);
                break;
            }

            default: {
                ProductCardEvent sel = new ProductCardEvent((String) text, (Boolean) flag);
                callback.invoke(sel);
            }
        }
        return qj.b0_2.a;
    }
}
