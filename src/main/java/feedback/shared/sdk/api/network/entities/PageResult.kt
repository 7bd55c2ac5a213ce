/*
 * Holds one page's answers by pageId; close and externalLink are mutable and default to 0.
 */
package feedback.shared.sdk.api.network.entities

data class PageResult(val pageId: String,
                      var close: Int = 0,
                      val fields: Array<BaseResult>,
                      var externalLink: Int = 0)
