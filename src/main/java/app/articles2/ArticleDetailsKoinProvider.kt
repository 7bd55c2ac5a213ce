/*
 * Resolves a dependency from the fragment's Koin scope, picked by the integer t. Values 0, 1 and 2
 * give a tracker or navigator, and any other value returns the fragment itself.
 */
package app.articles2

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import functions.Callback
import org.koin.android.ext.android.get
import mainnavigation.ReminderNavigator
import ru.zenvenix.ui.main.articles.ArticleDetailsFragment

class ArticleDetailsKoinProvider(private val f: ArticleDetailsFragment, private val t: Int) : Callback {
    override operator fun invoke(): Any {
        return when (t) {

            0 -> f.get<ScreenTracker>()
            1 -> f.get<GalvenorTracker>()
            2 -> f.get<ReminderNavigator>()
            else -> f
        }
    }

}
