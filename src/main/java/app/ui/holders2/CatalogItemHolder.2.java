package app.ui.holders2;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import advertisement.args.ProductPresentationModel;

import app.collections2.ListUtils;
import app.dispatch3.LambdaDispatcher;
import app.label.presentation.LabelPresentationModel;
import app.state4.UiUtils;
import app.ui.clicks.ClickHandler;

import images.BindingAdapters;
import compat.ColorCompat;
import cards.ViewFinder;
import handlers.ProductClickHandler;

import java.util.List;

import ru.zenvenix.R$color;
import ru.zenvenix.R$string;

import ui.binding.CardItemBinding;
import ui.binding.CardListBinding;
import ui.binding.EmptyStateBinding;

/**
 * The rest of {@link CatalogItemHolder#bind}: the types whose classes are still out of the build (this file is on
 * out-of-build.txt). Each case goes back into CatalogItemHolder.bind when its classes come in.
 */
final class CatalogItemHolderRest {
  static void bind(CatalogItemHolder holder, ProductPresentationModel product) {
    switch (holder.type) {
      case 0:
        EmptyStateBinding binding = (EmptyStateBinding) holder.binding;

        ((AppCompatTextView) binding.title).setText(product.name);
        BindingAdapters.loadImage((AppCompatImageView) binding.icon, product);

        ((LinearLayout) binding.subtitle).setSelected(product.isSelected);

        LinearLayout root = (LinearLayout) binding.root;
        UiUtils.setClickListenerWithDelay(root, 300L, new ProductClickHandler(product, 2));
        break;
      case 1:
        CardItemBinding cardItemBinding1 = (CardItemBinding) holder.binding;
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
        ViewFinder.bindCardItem((CardItemBinding) holder.binding, product);
        break;
      case 3:
        ((MaterialCardView) ((CardListBinding) holder.binding).root).setOnClickListener(new ClickHandler(product, 3));
        break;
      // Type 6 (ProductDetailBinding), the only other type, is bound in CatalogItemHolder.bind.
    }
  }
}
