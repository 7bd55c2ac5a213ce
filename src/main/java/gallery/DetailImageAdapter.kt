package gallery

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.zenvenix.R

/**
 * The pages of a product's pictures (the image gallery's pager and the product details screen's): one picture a page,
 * loaded from its URL; a tap on a page hands its position to [onClick].
 */
class DetailImageAdapter(
    private val urls: List<String>,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<DetailImageAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount(): Int = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.image).load(urls[position]).placeholder(R.drawable.ic_default).into(holder.image)
        holder.image.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
