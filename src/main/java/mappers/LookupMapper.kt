package mappers

import app.network.mappers.ResponseMapper
import ru.zenvenix.data.network.response.articles.ArticlePagingResponse

/** Maps a page of articles to the list of its usable articles (see [SourceMapper]); no list is an empty page. */
class LookupMapper : ResponseMapper {

    override fun toModel(response: Any?): Any =
        (response as ArticlePagingResponse).articles.orEmpty().mapNotNull { SourceMapper.map(it) }
}
