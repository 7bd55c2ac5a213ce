package ru.zenvenix.feature.bonus_program.main.presentation

import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bonus2.HistoryDialogRoute
import app.bonus.bonusProgramModule
import app.dispatch3.ItemAdapter
import app.dispatch3.PromoCardsListItem
import app.filecache.FileCacheManager
import app.order.item.ViewTypeAdapter
import app.promo.model.BonusProgramDomainModel
import app.state4.UiUtils
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.views
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ru.zenvenix.R
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import ru.zenvenix.feature.bonus_program.bonus_levels.BonusLevelsBottomSheet
import ru.zenvenix.feature.bonus_program.rules.BonusProgramRulesBottomSheet
import ru.zenvenix.ui.main.profile.main.openProfileRow
import ru.zenvenix.ui.main.profile.main.openProfileTabHost
import ru.zenvenix.ui.main.profile.main.signIn
import ru.zenvenix.ui.main.profile.main.startProfileApp
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/**
 * The bonus programme screen as the profile opens it (the referral block → BonusProgram effect →
 * bonus_program_graph), loading the programme from mobile/v3/me/loyalty; on the referral card it shows
 * the invite block and, on the other segment, the user's discounts; on the bonus card it shows the balance and the level's privileges, its levels
 * button opens the levels sheet, its rules button the rules sheet and its agreement button the
 * agreement PDF, the card's barcode heads the list, its footnotes show and its important-product banner opens the important-product description; on the
 * cashback card its level info row, whose button asks for the bonus history.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BonusProgramFragmentTest {
    @After
    fun tearDown() = stopProfileApp()

    /** Starts the app's modules on the backend replacement and signs a user in; returns the profile tab's host. */
    private fun profileTab(): NavHostFragment {
        signIn(startProfileApp(bonusProgramModule), "79990000001")
        return openProfileTabHost()
    }

    // The sheet's class is internal to the main code.
    private val FENNELIO_SHEET = "ru.zenvenix.feature.important_product.description.FenneLioDescriptionBottomSheet"

    private fun openBonusProgram(args: android.os.Bundle? = null): NavHostFragment = profileTab().also {
        it.navController.navigate(R.id.action_nav_profile_to_bonus_program_graph, args)
        ShadowLooper.idleMainLooper()
    }

    private fun screen(host: NavHostFragment) = host.childFragmentManager.primaryNavigationFragment as BonusProgramFragment

    @Test
    fun theProfilesReferralBlockOpensTheReferralPageWithItsInviteAndMyDiscountsRows() {
        val host = profileTab()
        val view = openProfileRow(host, R.id.referral)
        assertEquals(R.id.bonus_program_screen, host.navController.currentDestination?.id)
        assertEquals(PromoTypeResponse.REFERRAL, screen(host).args.preselectedType)
        // Segment control, the invite block (its rules numbered; no friend has used the code yet) and the shopping button.
        waitFor(view) {
            "Бонусная программа" in it && "Мои скидки" in it && "Invite friends" in it && "How it works" in it &&
                "Share your code" in it && "2" in it && "Your friend orders" in it && "Friends who joined" in it &&
                "Друзья ещё не воспользовались вашим промокодом" in it && "За покупками" in it
        }
        // The view model loaded the user's programme on opening.
        val programme = waitFor { GlobalContext.get().get<FileCacheManager>().state.value as BonusProgramDomainModel? }
        assertEquals(PromoTypeResponse.BONUS_CARD, programme.cards.first().promoType)
        UiUtils.enabled = true
        tap(view, "Мои скидки")
        // The other segment: the user's code and one status row per discount, inactive until a friend joins.
        val texts = waitFor(view) { "Your code for friends" in it && "ANNA350" in it && "Your next order" in it && "Your friend's first order" in it }
        assertEquals(2, texts.count { it == "Starts when a friend uses your code" })
        assert("Share your code" !in texts)
    }

    @Test
    fun onTheBonusCardTheAgreementOpensAsPdfAndTheRulesButtonOpensTheRulesSheet() {
        val host = openBonusProgram()
        val view = screen(host).requireView()
        waitFor(view) { "Правила программы" in it && "Пользовательское соглашение" in it }
        // Between the cards and the buttons: the privileges of the user's level (Silver), two to a row.
        waitFor(view) { "Привилегии" in it && "7% back in bonuses" in it && "Free delivery from 1000" in it }
        // The balance row above the cards shows the user's 350 bonuses.
        assertEquals("350", view.findViewById<android.widget.TextView>(R.id.tv_bonus)?.text?.toString())
        // Under it the balance's burning date and the bonuses still to come (the user's loyalty expire and pending).
        waitFor(view) { "сгорят 30 июня" in it && "70" in it && "будут доступны с 14 января" in it }
        // Before the buttons: the programme's questions as collapsible rows.
        waitFor(view) { "Вопросы и ответы" in it && "How do I spend them?" in it }
        // The agreement is downloaded (mobile/v1/me/loyalty/agreement) and offered to a PDF viewer.
        UiUtils.enabled = true
        tap(view, "Пользовательское соглашение")
        val chooser = waitFor { shadowOf(host.requireActivity()).nextStartedActivity }
        assertEquals("application/pdf", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        UiUtils.enabled = true
        waitFor(view) { "Правила программы" in it }
        tap(view, "Правила программы")
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.bonus_program_rules_dialog, host.navController.currentDestination?.id)
        // The sheet lists the programme's rules as collapsible rows.
        val sheet = find(host.childFragmentManager, BonusProgramRulesBottomSheet::class.java)!!
        waitFor(sheet.requireView()) { "How do I collect bonuses?" in it }
    }

    @Test
    fun onTheBonusCardTheLevelsButtonOpensTheLevelsSheet() {
        val host = openBonusProgram()
        val view = screen(host).requireView()
        waitFor(view) { "Уровни программы" in it }
        UiUtils.enabled = true
        tap(view, "Уровни программы")
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.bonus_cards_dialog, host.navController.currentDestination?.id)
        // The sheet lists each level (mobile/v1/me/loyalty/levels) with its text and its privileges.
        val sheet = find(host.childFragmentManager, BonusLevelsBottomSheet::class.java)!!
        waitFor(sheet.requireView()) { texts -> "For orders of 5000 in total." in texts && texts.any { it.startsWith("7% back in bonuses") } }
        // A privilege with the bonus icon ("<b>7%</b> back in bonuses") keeps its bold part beside the icon.
        val title = views(sheet.requireView()).filterIsInstance<TextView>().first { it.text.startsWith("7% back in bonuses") }.text as Spanned
        assertTrue(title.getSpans(0, title.length, StyleSpan::class.java).any { it.style == Typeface.BOLD })
    }

    @Test
    fun theCardCarouselShowsTheCardsOfEachListItIsGiven() {
        val host = openBonusProgram()
        val view = screen(host).requireView()
        // The programmes' cards in a horizontal carousel (PromoCardsListItem, ItemAdapter mode 0).
        fun carousels() = views(view).filterIsInstance<RecyclerView>().filter { it.isShown && it.adapter is ItemAdapter }
        waitFor(view) { carousels().isNotEmpty() }
        val list = carousels().single().parent as RecyclerView
        val adapter = list.adapter as ViewTypeAdapter
        val cards = adapter.currentList.filterIsInstance<PromoCardsListItem>().single().list
        // The screen's list gets the carousel anew with fewer cards, twice: each time the carousel shows those cards.
        for (count in listOf(cards.size - 1, 1)) {
            adapter.submitList(adapter.currentList.map { if (it is PromoCardsListItem) PromoCardsListItem(0, ArrayList(cards.take(count))) else it })
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            waitFor(view) { carousels().singleOrNull()?.adapter?.itemCount == count }
            assertEquals(count, carousels().single().adapter!!.itemCount)
        }
    }

    @Test
    fun onTheBonusCardTheCardsBarcodeHeadsTheListAndTheFootnotesFollowTheCard() {
        val host = openBonusProgram()
        val view = screen(host).requireView()
        // The header: the loyalty card's barcode (barcodeInfo, an EAN-13) over its number; the programme's footnote behind its mark.
        waitFor(view) { "2000000000015" in it && "Bonuses are credited 14 days after an order is received." in it && "*" in it }
        assertNotNull(view.findViewById<android.widget.ImageView>(R.id.iv_code)?.drawable)
    }

    @Test
    fun onTheBonusCardTheImportantProductBannerOpensItsDescriptionSheet() {
        val host = openBonusProgram()
        val view = screen(host).requireView()
        // The level programme's fenneLio banner: its description, with its details link.
        waitFor(view) { "Choose one product you buy often and earn double bonuses on it." in it && "Подробнее" in it }
        UiUtils.enabled = true
        tap(view, "Подробнее")
        ShadowLooper.idleMainLooper()
        // NavigationAction kind 4 -> OpenPromoList -> ImportantInfoRoute -> the description sheet, which loads the
        // details (mobile/v1/me/loyalty/important-product-screen/details): the description and its footnotes.
        assertEquals(R.id.fenneLioDescriptionBottomSheet, host.navController.currentDestination?.id)
        val sheet = find(host.childFragmentManager, Class.forName(FENNELIO_SHEET) as Class<androidx.fragment.app.Fragment>)!!
        waitFor(sheet.requireView()) { "Choose one product you buy often and earn double bonuses on it." in it && "You can change your favourite product once a month." in it }
    }

    @Test
    fun onTheCashbackCardTheLevelInfoRowShowsTheProgressAndItsButtonAsksForTheHistory() {
        val host = openBonusProgram(bundleOf("preselectedType" to PromoTypeResponse.KOPIBALLI))
        val fragment = screen(host)
        val view = fragment.requireView()
        // The cashback card's levelUp: the user (Silver, 7200 spent) on the way from Silver (5000) to Gold (15000).
        waitFor(view) { texts -> "5 000 ₽" in texts && "15 000 ₽" in texts && texts.any { "more to reach Gold" in it } && "История бонусов" in texts }
        tap(view, "История бонусов")
        ShadowLooper.idleMainLooper()
        // NavigationAction kind 0 -> ScreenOpened -> HistoryDialogRoute, which the fragment navigates by to the history sheet.
        assertEquals(HistoryDialogRoute, fragment.viewModel.effectChannel.value)
        assertEquals(R.id.bonus_history_dialog, host.navController.currentDestination?.id)
    }

    @Test
    fun theToolbarsBackGoesTheScreensBackRouteBack() {
        val host = profileTab()
        val previous = host.navController.currentDestination?.id
        host.navController.navigate(R.id.action_nav_profile_to_bonus_program_graph)
        ShadowLooper.idleMainLooper()
        UiUtils.enabled = true
        // BonusProgramAction kind 1 (the first commit's toolbar lambda) -> Retry -> BackRoute -> AppNavigator.onCancel.
        screen(host).requireView().findViewById<android.view.View>(R.id.ic_back)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(previous, host.navController.currentDestination?.id)
    }
}
