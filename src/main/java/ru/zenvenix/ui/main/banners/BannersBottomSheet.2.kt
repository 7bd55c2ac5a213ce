// The rest of BannersBottomSheet (ru/zenvenix/ui/main/banners/BannersBottomSheet.kt), kept out of the build: lines whose
// classes or members exist nowhere in the shape they use. app.banners.BannerEventHandler/BannerAction are another
// version's (constructors (sheet, kind: Int), reading binding()/viewModel().dispatch/routerLazy/bannerstate.*), and
// nothing in this sheet used these two lazies; setClickListener/setDismissListener have no receiver in the tree (the
// iv_close icon closes the sheet through secondaryImage's listener). DialogQueue.getInstance(context) is the activity's
// scoped DialogQueue now.
package ru.zenvenix.ui.main.banners

import app.banners.BannerAction
import app.banners.BannerEventHandler

// class body, after lastUpdateTime:
    private val dialogEventHandler by lazy {
        BannerEventHandler(this)
    }

    private val bannerActionSwipeUp by lazy {
        BannerAction(this, true)
    }

// onViewCreated, after ivImage's click listener:
            // Only the view with id iv_close closes the sheet here.
            setClickListener {
                if (it.id == R.id.iv_close) {
                    dismiss()
                }
            }

            // Pauses the current bar when the dismiss listener fires.
            setDismissListener {
                viewBinding.progressView.restartCurrentProgress()
            }

// onViewCreated, BannerHolder's fourth argument (it is called with the loaded banner's index: PostAction kind 0 and
// ActionHandler kind 0x18; the in-build lambda sets the bar's image loaded and starts it, as BannerEventHandler kind 0 does):
                { isLoaded: Boolean -> viewBinding.progressView.setImageLoaded(isLoaded) },
