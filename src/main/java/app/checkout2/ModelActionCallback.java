/*
 * Zero-argument callback that, when run, passes an OpenDetailCard built from the stored product's
 * id and bundle flag to the handler.
 */
package app.checkout2;

import product.model.ProductDomainModel;

public final class ModelActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 handler;
    public final ProductDomainModel product;

    public ModelActionCallback(kotlin.jvm.functions.Function1 handler, ProductDomainModel productDomainModel, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.product = productDomainModel;
    }

    @Override
    public final Object invoke() {
        // Both branches send the same event, so the kind value never changes the outcome, and
        // every call returns Unit.
        switch (this.kind) {
            case 0:
                this.handler.invoke(new OpenDetailCard(this.product.getId(), this.product.isBundle()));
                break;
            default:
                this.handler.invoke(new OpenDetailCard(this.product.getId(), this.product.isBundle()));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
