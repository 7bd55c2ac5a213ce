package cart

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quarovex.gorzdrav.R

/** The cart's banner image, shown when the cart has a banner. */
class BannerAdapter : RowAdapter(R.layout.item_cart_banner) {

    private var url: String? = null

    fun setBannerUrl(url: String?) {
        this.url = url
        notifyDataSetChanged()
    }

    override fun hasRow() = !url.isNullOrEmpty()

    override fun bind(view: View) {
        Glide.with(view).load(url).into(view as ImageView)
    }
}
