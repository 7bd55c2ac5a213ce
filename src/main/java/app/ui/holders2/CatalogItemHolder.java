/*
 * Holds one of seven catalog layouts: 0 empty state, 1 and 2 card item, 3 card list, 4 item card,
 * 5 multi-layout, 6 product detail. Each constructor stores its binding with a fixed code, and
 * bind switches on that code to cast the binding back and fill its views from a
 * ProductPresentationModel.
 */
package app.ui.holders2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

import advertisement.args.ProductPresentationModel;

import app.state4.UiUtils;

import androidx.viewbinding.ViewBinding;
import images.BindingAdapters;


import ru.zenvenix.ui.utils.design_components.counter.CounterView;
import ru.zenvenix.ui.utils.design_components.price.PriceView;
import ru.zenvenix.ui.utils.design_components.stock_info.StockInfoView;

import ui.binding.CardItemBinding;
import ui.binding.CardListBinding;
import ui.binding.EmptyStateBinding;
import ui.binding.ItemCardBinding;
import ui.binding.MultiLayoutBinding;
import ui.binding.ProductDetailBinding;
import app.datastore.KeystoreCleaner;

/**
 * ViewHolder для товаров в каталоге
 */
public final class CatalogItemHolder extends ItemViewHolder {
  public static final int DEFAULT_TYPE2 = 0;
  // Вариант разметки, задаётся выбранным конструктором
  public final int type;
  /**
   * Kept as the general ViewBinding; bind casts it back to the class that matches type.
   */
  public final ViewBinding binding;

  public CatalogItemHolder(EmptyStateBinding binding) {
    super(binding.root);
    this.binding = binding;
    type = 0;
  }
  /**
   * Card item bindings supply rootLayout as the item view, where the other constructors use root.
   */
  public CatalogItemHolder(CardItemBinding binding) {
    super(binding.rootLayout);
    this.binding = binding;
    type = 1;
  }
  /**
   * The byte argument only selects this overload, giving type 2 for the same CardItemBinding that
   * type 1 takes.
   */
  public CatalogItemHolder(CardItemBinding binding, byte nothing) {
    super(binding.rootLayout);
    this.binding = binding;
    type = 2;
  }

  public CatalogItemHolder(CardListBinding binding) {
    super(binding.root);
    this.binding = binding;
    type = 3;
  }

  public CatalogItemHolder(ItemCardBinding binding) {
    super(binding.root);
    this.binding = binding;
    type = 4;
  }

  public CatalogItemHolder(MultiLayoutBinding binding) {
    super(binding.root);
    this.binding = binding;
    type = 5;
  }

  public CatalogItemHolder(ProductDetailBinding binding) {
    super(binding.root);
    this.binding = binding;
    type = 6;
  }

  // Заполняет ViewHolder данными товара
  @Override
  public void bind(ProductPresentationModel product) {
    switch (type) {
      case 4:
        // The second view shows for every product except one flagged first, which gets GONE and
        // frees its space.
        ItemCardBinding itemCardBinding = (ItemCardBinding) this.binding;
        ((View) itemCardBinding.second).setVisibility(!product.isFirst() ? View.VISIBLE : View.GONE);
        MultiLayoutBinding multiLayoutBinding = (MultiLayoutBinding) itemCardBinding.first;
        // The first binding's root is bound anew through bindProduct on every call, and that
        // binding's four views then get image, name, stock info and price.
        MultiLayoutBinding bindProduct2 = MultiLayoutBinding.bindProduct((LinearLayoutCompat) multiLayoutBinding
            .root);
        // bindProduct's constructor (image, price, stocks, title) fills icon, title, description, divider in that order.
        BindingAdapters.loadImage((AppCompatImageView) bindProduct2.icon, product);
        ((AppCompatTextView) bindProduct2.divider).setText(product.getName());
        ((StockInfoView) bindProduct2.description).setup(product.getStockInfo());
        ((PriceView) bindProduct2.title).setPrice(product.getPrice());
        break;
      case 5:
        // Here the holder's own binding is used directly: title gets the image, divider the name,
        // icon the counter and description the price.
        MultiLayoutBinding multiLayoutBinding2 = (MultiLayoutBinding) this.binding;
        // ProductCardAdapter's constructor (counter, image, price, title) fills icon, title, description, divider in that order.
        BindingAdapters.loadImage((AppCompatImageView) multiLayoutBinding2.title, product);
        ((AppCompatTextView) multiLayoutBinding2.divider).setText(product.getName());
        ((CounterView) multiLayoutBinding2.icon).bind(product.getCounter());
        ((PriceView) multiLayoutBinding2.description).setPrice(product.getPrice());
        break;
      // Type 6, the product detail card (the constructors give types 0 to 6).
      case 6:
        // Same detail binding as CartItemHolder uses for its cards.
        KeystoreCleaner.bindProductDetail((ProductDetailBinding) this.binding, product);
        break;
      // Types 0 to 3 (the bundle, card-item and show-all cards) are in CatalogItemHolder.2.java until their
      // classes come in (ProductClickHandler, LambdaDispatcher, ClickHandler, ViewFinder).
      default:
        break;
    }
  }
}
