/*
 * Maps product detail data into section models for a list screen. addAnalogs and
 * addProductsSection append sections to the shared items list, while mapProductInfo returns the
 * title, attribute rows, storage block and instruction rows directly. Product cards for both kinds
 * of section come from ProductPresentationMapper.map, each with click actions bound to the event
 * handler and, for products with an offer, a cart control from the cart state provider.
 */
package app.actions2;

import android.text.Spanned;

import androidx.room.m_2;

import advertisement.args.MoreButtonFactory;
import advertisement.args.ProductPresentationMapper;

import cart.CartStateProvider;

import catalog.ProductGroup;

import checkout.CartProduct;

import collections.IterableSizes;
import collections.IterableTransforms;

import details.InstructionSection;
import details.ProductAttribute;
import details.ProductDetails;

import functions.EventHandler;

import html.HtmlParser;

import instructions.AttributeClickAction;
import instructions.InstructionContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lang.ValuePair;

import product.model.PriceInfo;
import product.model.ProductDomainModel;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;

import sections.AnalogsSection;
import sections.AttributeRow;
import sections.BlockType;
import sections.InstructionRow;
import sections.ProductInfo;
import sections.ProductsSection;
import sections.SectionType;
import sections.StorageInfo;
import sections.TitleItem;

import uimodel.CartControl;
import uimodel.ColorValue;
import uimodel.PlainText;
import uimodel.ResourceText;

public final class StoreInfoMapper {

    public final ProductPresentationMapper productPresentationMapper;

    public final HtmlParser htmlParser;

    /**
     * Collects the sections added by addAnalogs and addProductsSection in call order; nothing in
     * this class clears it, so repeated calls append duplicates.
     */
    public final ArrayList items;

    public StoreInfoMapper(
            ProductPresentationMapper productPresentationMapper,
            HtmlParser htmlParser
    ) {
        this.productPresentationMapper = productPresentationMapper;
        this.htmlParser = htmlParser;
        this.items = new ArrayList<>();
    }

    /**
     * Adds nothing when the details have no analog group or the group's product list is null or
     * empty; otherwise appends one AnalogsSection.
     */
    public final void addAnalogs(ProductDetails details, CartStateProvider cartStateProvider, m_2 handler) {
        ProductGroup analogs = details.analogs;
        if (analogs != null) {
            List products = analogs.getProducts();
            if (products != null && !((Collection) products).isEmpty()) {
                items.add(mapAnalogs(analogs, cartStateProvider, handler));
            }
        }
    }

    /**
     * Unlike addAnalogs, this expects a non-null group with a non-null product list; an empty list
     * adds no section.
     */
    public final void addProductsSection(SectionType sectionType, ProductGroup group, CartStateProvider cartStateProvider, m_2 handler) {
        if (!((Collection) group.getProducts()).isEmpty()) {
            items.add(mapProductsSection(sectionType, group, cartStateProvider, handler));
        }
    }

    /**
     * Builds the cards for one products section, each product becoming a card of the given view
     * type, with a cart control only when it has an offer.
     */
    public final ArrayList mapSectionProducts(SectionType sectionType, ProductGroup group, ItemViewType type, EventHandler handler, CartStateProvider cartStateProvider) {
        // At most six products are shown, followed by a "more" item when there are further ones
        Iterable products = (Iterable) IterableTransforms.take((Iterable) group.getProducts(), 6);
        ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(products, 10));
        for (ProductDomainModel product : (Iterable<ProductDomainModel>) products) {
            ItemViewType itemType = type;
            PriceInfo offer = product.offer;
            CartControl cartControl = null;
            CartProduct cartProduct;
            // A product without an offer gets no CartProduct, so cartStateProvider is not called
            // and cartControl stays null.
            if (offer == null) {
                cartProduct = null;
            } else {
                cartProduct = new CartProduct(product.id, offer.key, offer.amount, product.isBundle, product.title, product.subtitle, offer.previousAmount);
            }
            if (cartProduct != null) {
                // Section cards use cart kind 1 and click kinds 2 and 3, where mapAnalogs uses
                // cart kind 0 and click kinds 0 and 1.
                cartControl = (CartControl) cartStateProvider.invoke(cartProduct, new CartEventAction(1, handler));
            }
            ProductClickAction clickAction = new ProductClickAction(handler, product, 2);
            ProductClickAction secondaryAction = new ProductClickAction(handler, product, 3);
            list.add(ProductPresentationMapper.map(productPresentationMapper, product, false, itemType, clickAction, secondaryAction, null, cartControl, null, false, false, null, false, 129796));
        }
        // The check uses the full group size, not the taken list: 9 products give 6 cards plus a
        // more button, so 7 entries; exactly 6 give 6 cards and no button.
        if (group.getProducts().size() > 6) {
            // The more button's ShowAllProductsAction uses kind 1, while the header action in
            // mapProductsSection uses kind 0, with the same group, section type and view type.
            return IterableTransforms.plus(list,
                    MoreButtonFactory.create(android.support.v4.media.session.a_2.w(), null, null, false,
                    new ShowAllProductsAction(handler, group, sectionType, type, 1), false, -65537));
        }
        return list;
    }

    /**
     * Analog cards are always laid out horizontally.
     */
    public final AnalogsSection mapAnalogs(ProductGroup group, CartStateProvider cartStateProvider, EventHandler handler) {
        // At most two analogs are shown
        Iterable products = (Iterable) IterableTransforms.take((Iterable) group.getProducts(), 2);
        ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(products, 10));
        for (ProductDomainModel product : (Iterable<ProductDomainModel>) products) {
            ItemViewType type = ItemViewType.HORIZONTAL;
            PriceInfo offer = product.offer;
            CartControl cartControl = null;
            CartProduct cartProduct;
            if (offer == null) {
                cartProduct = null;
            } else {
                cartProduct = new CartProduct(product.id, offer.key, offer.amount, product.isBundle, product.title, product.subtitle, offer.previousAmount);
            }
            if (cartProduct != null) {
                cartControl = (CartControl) cartStateProvider.invoke(cartProduct, new CartEventAction(0, handler));
            }
            ProductClickAction clickAction = new ProductClickAction(handler, product, 0);
            ProductClickAction secondaryAction = new ProductClickAction(handler, product, 1);
            list.add(ProductPresentationMapper.map(productPresentationMapper, product, false, type, clickAction, secondaryAction, null, cartControl, null, false, false, null, false, 129796));
        }
        // hasMore reflects the full group: 3 analogs give 2 cards and hasMore true, 2 give false;
        // the show-all action is built either way.
        boolean hasMore = group.getProducts().size() > 2;
        ShowAllAnalogsAction showAll = new ShowAllAnalogsAction(handler, group);
        return new AnalogsSection(list, hasMore, showAll, BlockType.ITEM_ANALOG);
    }

    /**
     * Splits attributes into display rows and an optional storage block, returned as the pair
     * (rows, storage), with storage null when no attribute has the storage key. Rows keep input
     * order minus storage entries; if several storage attributes appear, the last one wins.
     */
    public final ValuePair mapAttributes(List list, EventHandler handler) {
        ArrayList rows = new ArrayList<>();
        StorageInfo storage = null;
        for (ProductAttribute attribute : (List<ProductAttribute>) list) {
            String key = attribute.key;
            String title = attribute.title;
            String value = attribute.value;
            // Cases ending in continue add their own row and skip the code after the switch, so
            // only manufacturer and activeingredient reach it. A null key throws
            // NullPointerException, as switching on a null String does.
            switch (key) {
                case "manufacturer":
                    break;
                case "storage":
                    {
                        Spanned spanned = HtmlParser.parse(value);
                        storage = new StorageInfo(title, spanned);
                        continue;
                    }
                case "activeingredient":
                    break;
                case "quantity":
                    {
                        Object[] args = {value};
                        // Quantity shows the value formatted through the quantity string resource,
                        // with the value as its single argument.
                        ResourceText text = new ResourceText(R.string.quantity, args);
                        rows.add(new AttributeRow(title, text, null, null, 60));
                        continue;
                    }
                default:
                    {
                        PlainText text = new PlainText(value);
                        rows.add(new AttributeRow(title, text, null, null, 60));
                        continue;
                    }
            }
            // Manufacturer and active ingredient rows are highlighted and clickable
            PlainText text = new PlainText(value);
            ColorValue color = new ColorValue(R.color.primary_color);
            AttributeClickAction action = new AttributeClickAction(handler, attribute);
            // These rows add a primary colour and a click action carrying the whole attribute, and
            // pass 40 where plain rows pass 60.
            rows.add(new AttributeRow(title, text, color, action, 40));
        }
        return new ValuePair(rows, storage);
    }

    public final ProductInfo mapProductInfo(ProductDomainModel product, EventHandler handler) {
        ValuePair attributesAndStorage = mapAttributes(product.attributes, handler);
        List attributes = (List) attributesAndStorage.first;
        StorageInfo storage = (StorageInfo) attributesAndStorage.second;
        String id = product.id;
        PlainText title = new PlainText(product.title);
        TitleItem titleItem = new TitleItem(title);
        ArrayList instructions = mapInstructions(product.instructions);
        return new ProductInfo(id, titleItem, attributes, storage, instructions);
    }

    /**
     * Makes one instruction row per section in input order, parsing each section's text as HTML;
     * an empty list gives an empty result.
     */
    public final ArrayList mapInstructions(List list) {
        Iterable sections = (Iterable) list;
        int capacity = IterableSizes.sizeOrDefault(sections, 10);
        ArrayList rows = new ArrayList<>(capacity);
        for (InstructionSection section : (Iterable<InstructionSection>) sections) {
            String title = section.title;
            String text = section.text;
            Spanned spanned = HtmlParser.parse(text);
            InstructionContent content = new InstructionContent(title, spanned);
            rows.add(new InstructionRow(content));
        }
        return rows;
    }

    public final ProductsSection mapProductsSection(SectionType sectionType, ProductGroup group, CartStateProvider cartStateProvider, EventHandler handler) {
        // Bundles sections use horizontal cards and every other section type vertical; the same
        // view type goes to both the cards and the show-all action.
        ItemViewType type = sectionType == SectionType.BUNDLES ? ItemViewType.HORIZONTAL : ItemViewType.VERTICAL;
        String title = group.getTitle();
        ArrayList list = mapSectionProducts(sectionType, group, type, handler, cartStateProvider);
        return new ProductsSection(title, null, sectionType, new ShowAllProductsAction(handler, group, sectionType, type, 0), list, 34);
    }
}
