package app.articles2

import app.callbacks.Callback
import mainnavigation.ReminderNavigator
import ru.zenvenix.ui.main.articles.ArticlesFragment

class ArticlesKoinProvider(private val f: ArticlesFragment, private val t: Int) : Callback {
    override operator fun invoke(): Any {
        // Index 0 resolves the navigator. Every other index returns the fragment.
        return when (t) {

            0 -> f.koinScope().get<ReminderNavigator>()
            else -> f
        }
    }

}
