/*
 * Base RecyclerView holder for product rows; each subclass implements bind to fill its views from
 * a ProductPresentationModel.
 */
package app.ui.holders2;

import android.view.View;

import advertisement.args.ProductPresentationModel;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
  public static final int DEFAULT_TYPE = 0;

  public ItemViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void bind(ProductPresentationModel product);
}
