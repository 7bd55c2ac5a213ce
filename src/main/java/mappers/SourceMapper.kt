package mappers

import app.articles.ArticlesDomainModel
import app.network.mappers.ResponseMapper
import ru.zenvenix.data.network.response.articles.ArticleResponse

/**
 * Maps one article of the API to the domain model; an article without id or title is unusable and
 * maps to null. The image link is the medium size (M), as the product images use.
 */
class SourceMapper : ResponseMapper {

    override fun toModel(response: Any?): Any? = map(response as ArticleResponse?)

    companion object {
        @JvmStatic
        fun map(article: ArticleResponse?): ArticlesDomainModel? {
            val id = article?.id ?: return null
            val title = article.title ?: return null
            return ArticlesDomainModel(
                id,
                article.date.orEmpty(),
                article.links?.M.orEmpty(),
                title,
                article.createdAt.orEmpty(),
                article.modifiedAt.orEmpty(),
                article.content.orEmpty(),
            )
        }
    }
}
