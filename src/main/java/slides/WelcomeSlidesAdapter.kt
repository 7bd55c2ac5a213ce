package slides

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.WelcomeSlide

/** WelcomeActivity's pages: each slide's picture (none for 0), title and text. */
class WelcomeSlidesAdapter(
    context: Context,
    private val slides: List<WelcomeSlide>,
) : RecyclerView.Adapter<WelcomeSlidesAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount() = slides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflater.inflate(R.layout.item_welcome_slide, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val slide = slides[position]
        val view = holder.itemView
        view.requireViewById<ImageView>(R.id.welcome_image).apply {
            if (slide.image != 0) setImageResource(slide.image) else setImageDrawable(null)
        }
        view.requireViewById<TextView>(R.id.welcome_title).text = slide.title
        view.requireViewById<TextView>(R.id.welcome_text).text = slide.text
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
