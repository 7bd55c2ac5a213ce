/*
 * Button action that carries an optional link and whether the user is authorized.
 */
package app.banner.action

import android.net.Uri

data class AppLink(
    val isAuthorized: Boolean,
    val url: Uri?
) : ButtonAction()
