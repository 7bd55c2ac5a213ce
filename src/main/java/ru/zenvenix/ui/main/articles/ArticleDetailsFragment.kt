/*
 * Shows one article. The view model is built from the article id in the navigation arguments, and
 * each state it emits fills the header image, the title and the HTML body, then replaces the app
 * bar offset listener with one built from that state. The binding exists only between onCreateView
 * and onDestroyView, and handleState dereferences it with !!, so states must arrive only while the
 * view is alive. injectDependencies reports the screen to both trackers.
 */
package ru.zenvenix.ui.main.articles

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.ViewAction
import app.sheet.Screen2

import app.articles2.AppBarOffsetListener
import app.articles2.ArticleDetailsEvent
import app.articles2.ArticleDetailsFragmentArgs
import app.articles2.ArticleDetailsState
import app.articles2.ArticleDetailsViewModel2
import mainnavigation.ReminderNavigator

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker

import screens.ScreenNames

import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentArticleDetailsBinding

class ArticleDetailsFragment :
    BaseMviFragment<ArticleDetailsState, ArticleDetailsEvent, ViewAction, ArticleDetailsViewModel2>(0) {
    var binding: FragmentArticleDetailsBinding? = null
    override fun getConfig(): Screen2 = Screen2.ARTICLE_DETAILS
    /**
     * The article id from the navigation arguments is passed as the view model's construction
     * parameter.
     */
    override val viewModel: ArticleDetailsViewModel2 by viewModel { parametersOf(navArgs.articleId) }
    override fun getUserSession(): OrderSection = OrderSection.PROFILE_ADDITIONAL
    private val analyticsTracker by inject<ScreenTracker>()
    private val navigator by inject<GalvenorTracker>()
    private val navArgs by navArgs<ArticleDetailsFragmentArgs>()
    // The router that the toolbar's back actions (ArticleDetailsActions) close the screen with.
    val extraProvider: Lazy<ReminderNavigator> = inject()
    /**
     * Holds the listener added for the latest state so that the next state can remove it first;
     * without this, every state would add one more listener to the app bar.
     */
    private var offsetListener: AppBarOffsetListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArticleDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        offsetListener = null
    }

    override fun onDetach() {
        super.onDetach()
        binding = null
    }

    override fun injectDependencies() {
        // Reports the screen under its route combined with the article id, then sends a view event
        // carrying the OrderSection name, here PROFILE_ADDITIONAL.
        analyticsTracker.trackScreen(ScreenNames.screen(config.route, navArgs.articleId), "")
        navigator.trackViewProduct(userSession.name)
    }

    /**
     * This screen reacts to no event: the else branch accepts every ArticleDetailsEvent and does
     * nothing.
     */
    override fun handleEffect(viewEffect: ArticleDetailsEvent) = when (viewEffect) {
        else -> {}
    }


    override fun handleState(viewState: ArticleDetailsState) {
        val state = viewState.detailsCardModel
        binding!!.run {
            articleDetailsContainer.run {
                // Glide shows ic_default while the image loads and also when loading the link
                // fails.
                Glide.with(imageView)
                    .load(state.link)
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(imageView)
                promotionTitle.text = state.title
            }
            content.text = Html.fromHtml(state.content, Html.FROM_HTML_MODE_LEGACY)
            // Without LinkMovementMethod, the link spans built from the HTML would be drawn but
            // would not respond to taps.
            content.movementMethod = LinkMovementMethod.getInstance()
            offsetListener?.let { appbarFragmentGeneral.removeOnOffsetChangedListener(it) }
            offsetListener = AppBarOffsetListener(this@ArticleDetailsFragment, viewState)
            binding!!.appbarFragmentGeneral.addOnOffsetChangedListener(
                offsetListener!!
            )
        }
    }

    override fun initViews() = Unit


    companion object {
        const val defaultIndex = 0
    }
}
