/*
 * Resolves the ReminderNavigator from the fragment's Koin scope when t is 0. Any other t returns
 * the fragment itself.
 */
package app.articles2

import functions.Callback
import org.koin.android.ext.android.get
import mainnavigation.ReminderNavigator
import ru.zenvenix.ui.main.articles.ArticlesFragment

class ArticlesKoinProvider(private val f: ArticlesFragment, private val t: Int) : Callback {
    override operator fun invoke(): Any {
        return when (t) {

            0 -> f.get<ReminderNavigator>()
            else -> f
        }
    }

}
