package app.ui.holders2;

import android.view.View;

import advertisement.args.ProductPresentationModel;

import recycler.BaseViewHolder;

/**
 * Base for holders that render a single ProductPresentationModel through bind.
 */
public abstract class ItemViewHolder extends BaseViewHolder {
  public static final int DEFAULT_TYPE = 0;

  public ItemViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void bind(ProductPresentationModel product);
}
