package ru.zenvenix.ui.main.articles

import app.banner.action.bannersModule
import android.widget.TextView
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.articles2.OnArticleItemClick
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.di.promotionsModule
import app.main.mainModule
import app.selnerex.di.selneRexModule
import app.state4.UiUtils
import backend.BackendServer
import cloud.galvenor.mobile_sdk.Galvenor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.ui.auth.clearGalvenorPending
import ru.zenvenix.gorzdrav.startKoinOverBackend
import ru.zenvenix.gorzdrav.openMainGraph
import com.quarovex.waitForRows

@RunWith(RobolectricTestRunner::class)
class ArticlesFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
        clearGalvenorPending()
    }

    @Test
    fun articlesListShowsTheArticlesAndATapOpensTheArticle() {
        val (host, screen, list) = openArticles()
        val first = list.getChildAt(0)
        assertEquals("How to store medicines at home", first.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("2026-10-01", first.findViewById<TextView>(R.id.tv_date)!!.text.toString())
        // The picture the backend serves at the article's image link takes the placeholder's place.
        val image = first.findViewById<android.widget.ImageView>(R.id.image_view)!!
        com.quarovex.waitFor { image.drawable as? android.graphics.drawable.BitmapDrawable }

        // The click guard is one flag for all views; an earlier test's tap may have left it closed.
        UiUtils.enabled = true
        first.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(OnArticleItemClick("a1"), screen.viewModel.effectChannel.value)

        // The main navigator opens the article, which loads its text.
        val details = host.childFragmentManager.primaryNavigationFragment as ArticleDetailsFragment
        val title = details.requireView().findViewById<TextView>(R.id.promotion_title)!!
        val until = System.currentTimeMillis() + 10_000
        while (title.text.isEmpty() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("How to store medicines at home", title.text.toString())
        assertEquals("Keep medicines dry, away from light and out of children's reach.",
            details.requireView().findViewById<TextView>(R.id.content)!!.text.toString().trim())
    }

    /** A refresh after the first load loads the list again. */
    @Test
    fun aRefreshedListShowsTheArticlesAgain() {
        val (_, screen, list) = openArticles()

        // Each new paging generation reaches the view model's state.
        val loaded = screen.viewModel.viewState
        (list.adapter as PagingDataAdapter<*, *>).refresh()
        com.quarovex.waitFor { screen.viewModel.viewState.takeIf { it !== loaded } }
        waitForRows(list, 1)
        assertEquals("How to store medicines at home", list.getChildAt(0).findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }

    /** Opens the articles list and waits for its first row. */
    private fun openArticles(): Triple<NavHostFragment, ArticlesFragment, RecyclerView> {
        startKoinOverBackend(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, bannersModule, promotionsModule)
        // The profile tab (not in the build here) opens the list through action_nav_profile_screen_to_articles_screen.
        val host = openMainGraph {
            (findNode(R.id.nav_profile) as NavGraph).setStartDestination(R.id.articles_screen)
            setStartDestination(R.id.nav_profile)
        }
        val screen = host.childFragmentManager.primaryNavigationFragment as ArticlesFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_articles)!!
        waitForRows(list, 1)
        return Triple(host, screen, list)
    }
}
