package base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection

/**
 * Base of program B's bottom sheets: the `@Inject` fields are filled by dagger-android when the
 * sheet attaches, as [BaseFragment]'s are.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
