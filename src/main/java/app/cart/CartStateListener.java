package app.cart;

import app.domain.checkout.AddProductToCart;

/**
 * Every index does the same thing: it wraps the AddProductToCart in ProductCountChange and passes
 * it to the handler.
 */
public final class CartStateListener implements ck.l_2 {
    public final int index;
    public final androidx.room.m_2 handler;

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        AddProductToCart addProductToCart = (AddProductToCart) obj;
        qj.b0_2 unit = qj.b0_2.a;
        androidx.room.m_2 handler = this.handler;
        switch (i) {
            case 0:
                // A null argument throws NullPointerException before the handler is called.
                addProductToCart.getClass();
                handler.invoke(new ProductCountChange(addProductToCart));
                return unit;
            case 1:
                addProductToCart.getClass();
                handler.invoke(new ProductCountChange(addProductToCart));
                return unit;
            default:
                addProductToCart.getClass();
                handler.invoke(new ProductCountChange(addProductToCart));
                return unit;
        }
    }

    public CartStateListener(androidx.room.m_2 handler, int i) {
        this.index = i;
        this.handler = handler;
    }
}
