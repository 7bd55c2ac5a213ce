@file:JvmName("BindingAdapters")

package images

import android.widget.ImageView
import advertisement.args.ProductPresentationModel
import com.bumptech.glide.Glide

/** Loads the product's image url into this view (Java callers: BindingAdapters.loadImage); no image clears it. */
@JvmName("loadImage")
fun ImageView.loadProductImage(product: ProductPresentationModel) {
    val url = product.image?.url
    if (url == null) setImageDrawable(null) else Glide.with(context).load(url).into(this)
}
