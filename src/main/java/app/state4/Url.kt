/*
 * An ImageValue identified by a url string.
 */
package app.state4

data class Url(val url: String) : ImageValue()
