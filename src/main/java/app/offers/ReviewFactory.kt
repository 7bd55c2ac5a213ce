/*
 * Each call delegates to a lambda that returns a new, default-constructed ReviewModel.
 */
package app.offers

import app.offerdata.ReviewModel

object ReviewFactory : () -> ReviewModel by { ReviewModel() }
