/*
 * Builds the home header's loyalty card item from the domain model by encoding its barcode text
 * and wiring the card's click to the given handler.
 */
package app.checkout2;

import app.card.DefaultCard;
import app.ui.model.HomeHeaderDomainModel;
import barcode.BarcodeGenerator;

public final class ItemStateBuilder {
    public final BarcodeGenerator imageLoader;

    public ItemStateBuilder(BarcodeGenerator barcodeGenerator) {
        this.imageLoader = barcodeGenerator;
    }

    public final DefaultCard buildItem(HomeHeaderDomainModel homeHeaderDomainModel, kotlin.jvm.functions.Function1 handler) {
        String barcodeInfo = homeHeaderDomainModel.getLoyalty().getBarcodeInfo();
        // A null barcode text gives a card with no barcode image; callback kind 1 sends
        // BuyOneClickContinuation to the handler when the card is clicked.
        return new DefaultCard(barcodeInfo != null ? this.imageLoader.encodeBarcode(barcodeInfo) : null, homeHeaderDomainModel.getLoyalty().getBonuses().getBalance(), homeHeaderDomainModel.getLoyalty().getCardImageURL(), new StateActionCallback(handler, 1));
    }
}
