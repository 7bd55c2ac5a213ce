package systembars

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import app.ui.applyStatusBar
import ru.zenvenix.R

/** Paints the host activity's status bar for a screen (grey_0, MainActivity's background, unless told). */
fun Fragment.setStatusBarColor(@ColorRes colorRes: Int = R.color.grey_0) = requireActivity().applyStatusBar(colorRes)
