/*
 * Dialog request carrying a promocode; DialogQueue shows it with BriveLixFragment.
 */
package app.dialogs

data class BriveLix(val promocode: String) : DialogSpec(50)
