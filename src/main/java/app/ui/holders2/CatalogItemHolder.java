package app.ui.holders2;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

import advertisement.args.ProductPresentationModel;

import app.collections2.ListUtils;
import app.dispatch3.LambdaDispatcher;
import app.label.presentation.LabelPresentationModel;
import app.state4.UiUtils;
import app.ui.clicks.ClickHandler;
import app.datastore.KeystoreCleaner;

import bindings.LayoutBinding;
import images.BindingAdapters;
import compat.ColorCompat;
import cards.ViewFinder;
import handlers.ProductClickHandler;

import java.util.List;

import ru.zenvenix.R$color;
import ru.zenvenix.R$string;
import ru.zenvenix.ui.utils.design_components.counter.CounterView;
import ru.zenvenix.ui.utils.design_components.price.PriceView;
import ru.zenvenix.ui.utils.design_components.stock_info.StockInfoView;

import ui.binding.CardItemBinding;
import ui.binding.CardListBinding;
import ui.binding.EmptyStateBinding;
import ui.binding.ItemCardBinding;
import ui.binding.MultiLayoutBinding;
import ui.binding.ProductDetailBinding;

/**
 * ViewHolder для товаров в каталоге
 */
public final class CatalogItemHolder extends ItemViewHolder {
  public static final int DEFAULT_TYPE2 = 0;
  // Вариант разметки, задаётся выбранным конструктором
  public final int type;
  /**
   * Holds whichever binding class the chosen constructor received. bind casts it back according to
   * type, so the two are always set together.
   */
  public final LayoutBinding binding;

  public CatalogItemHolder(EmptyStateBinding binding) {
    super(binding.root);
    this.binding = binding;
    type = 0;
  }
  public CatalogItemHolder(CardItemBinding binding) {
    super(binding.rootLayout);
    this.binding = binding;
    type = 1;
  }
  /**
   * The byte parameter is never read. It only tells this constructor apart from the
   * CardItemBinding one, giving type 2, which ViewFinder.bindCardItem binds, instead of type 1.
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
    // Each case casts binding to the class its constructor accepted. A mismatched pair would throw
    // ClassCastException here.
    switch (type) {
      case 0:
        EmptyStateBinding binding = (EmptyStateBinding) this.binding;

        ((AppCompatTextView) binding.title).setText(product.name);
        BindingAdapters.loadImage((AppCompatImageView) binding.icon, product);

        ((LinearLayout) binding.subtitle).setSelected(product.isSelected);

        LinearLayout root = (LinearLayout) binding.root;
        UiUtils.setClickListenerWithDelay(root, 300L, new ProductClickHandler(product, 2));
        break;
      case 1:
        CardItemBinding cardItemBinding1 = (CardItemBinding) this.binding;
        AppCompatImageView imageView = (AppCompatImageView) cardItemBinding1.imageView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) cardItemBinding1.iconButton;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) cardItemBinding1.priceView;

        BindingAdapters.loadImage(imageView, product);
        ((TextView) cardItemBinding1.dateText).setText(product.name);

        AppCompatImageView counterButton = (AppCompatImageView) cardItemBinding1.counterButton;
        MaterialCardView rootLayout = (MaterialCardView) cardItemBinding1.rootLayout;
        // The tint is set on every bind, so a recycled view never keeps the previous product's
        // favourite colour.
        counterButton.setColorFilter(ColorCompat.getColor(rootLayout.getContext(), (product.isFavorite) ?
                R$color.item_catalog_product_favourite_icon :
                R$color.grey_400), PorterDuff.Mode.SRC_IN);

        UiUtils.setClickListenerWithDelay(counterButton, 300L, new LambdaDispatcher(15, product, cardItemBinding1));

        // A null or empty label list both leave firstElement null. The view is then GONE (8) and
        // gets empty text.
        List<LabelPresentationModel> labels = product.labels;
        LabelPresentationModel firstElement;
        if (labels != null) {
          firstElement = (LabelPresentationModel) ListUtils.firstOrNull(labels);
        } else {
          firstElement = null;
        }
        appCompatTextView2.setVisibility((firstElement != null) ? 0 : 8);
        String name = null;
        if (firstElement != null) {
          name = firstElement.name;
        }
        // A label without a name still shows the view, with empty text.
        if (name == null) {
          name = "";
        }
        appCompatTextView2.setText(name);
        // A null count counts as 0. The count view shows only from 2 up: count 1 hides it, count 3
        // shows it. The text is set even when the view is hidden.
        Integer count = product.count;
        int value = 0;
        if (count != null) {
          value = count;
        }
        appCompatTextView.setVisibility((value > 1) ? 0 : 8);
        appCompatTextView.setText(rootLayout.getContext().getString(R$string.product_count, value));

        boolean byPrescription = product.byPrescription;

        ((AppCompatTextView) cardItemBinding1.titleText).setVisibility(byPrescription ? 0 : 8);

        LinearLayout bonusView = (LinearLayout) cardItemBinding1.bonusView;
        UiUtils.setClickListenerWithDelay(bonusView, 300L, new ProductClickHandler(product, 3));
        break;
      case 2:
        ViewFinder.bindCardItem((CardItemBinding) this.binding, product);
        break;
      case 3:
        ((MaterialCardView) ((CardListBinding) this.binding).root).setOnClickListener(new ClickHandler(product, 3));
        break;
      case 4:
        ItemCardBinding itemCardBinding = (ItemCardBinding) this.binding;
        ((View) itemCardBinding.second).setVisibility(!product.isFirst ? 0 : 8);
        MultiLayoutBinding multiLayoutBinding = (MultiLayoutBinding) itemCardBinding.first;
        // The included layout is bound again from its root, and the views below are taken from
        // that new binding.
        MultiLayoutBinding bindProduct2 = MultiLayoutBinding.bindProduct((LinearLayoutCompat) multiLayoutBinding
            .root);
        BindingAdapters.loadImage((AppCompatImageView) bindProduct2.icon, product);
        ((AppCompatTextView) bindProduct2.title).setText(product.name);
        ((StockInfoView) bindProduct2.divider).setup(product.stockInfo);
        ((PriceView) bindProduct2.description).setPrice(product.price);
        break;
      case 5:
        MultiLayoutBinding multiLayoutBinding2 = (MultiLayoutBinding) this.binding;
        BindingAdapters.loadImage((AppCompatImageView) multiLayoutBinding2.icon, product);
        ((AppCompatTextView) multiLayoutBinding2.title).setText(product.name);
        ((CounterView) multiLayoutBinding2.description).bind(product.counter);
        ((PriceView) multiLayoutBinding2.divider).setPrice(product.price);
        break;
      // Covers type 6 and any other value, always casting to ProductDetailBinding.
      default:
        KeystoreCleaner.bindProductDetail((ProductDetailBinding) this.binding, product);
    }
  }
}
