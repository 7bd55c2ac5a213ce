package zg

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.Banner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The banners of the home screen, each its picture (the banner's image URL), leading to its offer. */
class BannerSection : Section<Banner>(R.layout.section_banner) {

    private val taps = MutableSharedFlow<Banner>(extraBufferCapacity = 1)

    val clicks: Flow<Banner> get() = taps

    override fun bind(view: View, item: Banner, position: Int) {
        Glide.with(view).load(item.imageUrl).into(view as ImageView)
        view.setOnClickListener { taps.tryEmit(item) }
    }
}
