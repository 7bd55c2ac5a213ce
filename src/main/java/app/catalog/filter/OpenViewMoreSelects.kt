/*
 * Button action asking to show more options for the given select id.
 */
package app.catalog.filter

import app.banner.action.ButtonAction

data class OpenViewMoreSelects(val selectId: String) : ButtonAction()
