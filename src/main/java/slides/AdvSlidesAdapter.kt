package slides

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Adv
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** AdvActivity's pages: each slide's picture, and a button for a slide with a link, whose tap comes out of [urls]. */
class AdvSlidesAdapter(private val slides: List<Adv>) : RecyclerView.Adapter<AdvSlidesAdapter.ViewHolder>() {

    private val urlClicks = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val urls: Flow<String> = urlClicks

    override fun getItemCount() = slides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_adv_slide, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val slide = slides[position]
        val view = holder.itemView
        Glide.with(view).load(slide.imageUrl).into(view.requireViewById<ImageView>(R.id.adv_image))
        view.requireViewById<View>(R.id.adv_button).apply {
            isVisible = slide.url != null
            setOnClickListener { slide.url?.let(urlClicks::tryEmit) }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
