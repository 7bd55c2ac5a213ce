package app.paging2

import app.paging.a3_2
import app.paging.b3_2
import app.paging.d3_2
import app.paging.e3_2
import app.paging.z2_2
import app.checkout3.PaymentRepository
import app.network2.SuccessResult
import app.repository.PageLoaderOwner

/**
 * Only the previous-page direction is left null by b, so paging here runs forward from the first
 * page.
 */
class PageSource(private val loader: PageLoaderOwner) : d3_2<Int, Any>() {

  override fun a(state: e3_2<Int, Any>): Int? {
    // Try to find the page key of the closest page to anchorPosition, from
    // either the prevKey or the nextKey; you need to handle nullability
    // here.
    //  * prevKey == null -> anchorPage is the first page.
    //  * nextKey == null -> anchorPage is the last page.
    //  * both prevKey and nextKey null -> anchorPage is the initial page, so
    //    just return null.
    return state.b?.let { anchorPosition ->
      val anchorPage = state.a(anchorPosition)
      // An anchor page with prevKey 2 gives key 3; one with only nextKey 4 also gives 3.
      anchorPage?.b?.plus(1) ?: anchorPage?.c?.minus(1)
    }
  }

  /**
   * Loads the page for the given key (page 1 when there is none); the next key is the following
   * page, or none when the page came back empty.
   */
  override suspend fun b(params: z2_2<Int>) =
      try {
        // A first load carries no key and starts at page 1.
        val pagnum = params.a() ?: 1

        when (val response =
              (loader as PaymentRepository).loadDeliveryRange(pagnum, params.a)) {
          is SuccessResult -> {
            if (response.data.isNotEmpty()) {

              b3_2<Int, Any>(response.data, null, pagnum + 1, Int.MIN_VALUE, Int.MIN_VALUE)
            } else {
              // A null next key means no further page is requested after an empty response.
              b3_2<Int, Any>(emptyList(), null, null, Int.MIN_VALUE, Int.MIN_VALUE)
            }
          }
          else -> a3_2<Int, Any>(Exception())
        }
      } catch (e: Exception) {
        // Any exception here, including a failed cast of loader, becomes an error result instead
        // of being thrown.
        a3_2<Int, Any>(Exception())
      }
}
