package dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet of actions (the time table's medicine menu); its rows dismiss it (ActionHandler kind 0). */
class ActionSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
