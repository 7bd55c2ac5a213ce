/*
 * Navigation route that carries a file, as one BonusRoute destination.
 */
package app.bonus2

import java.io.File

data class Agreement(val file: File) : BonusRoute()
