package zg

import com.quarovex.valueobject.Banner

/** The banners of the home screen, each leading to its offer. */
class BannerSection : CardListSection<Banner>() {
    override fun title(item: Banner): CharSequence = item.imageUrl
}
