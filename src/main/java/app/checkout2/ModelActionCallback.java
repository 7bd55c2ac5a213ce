package app.checkout2;

import product.model.ProductDomainModel;

public final class ModelActionCallback implements ck.a_2 {
    public final int kind;
    public final androidx.room.m_2 handler;
    public final ProductDomainModel product;

    public ModelActionCallback(androidx.room.m_2 handler, ProductDomainModel productDomainModel, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.product = productDomainModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both kinds open the product by the id and bundle flag of the model captured at
                // construction.
                this.handler.invoke(new OpenProduct(this.product.id, this.product.isBundle));
                break;
            default:
                this.handler.invoke(new OpenProduct(this.product.id, this.product.isBundle));
                break;
        }
        return qj.b0_2.a;
    }
}
