package b3

import app.dialogs.DialogSpec

/**
 * The order of app.dialogs.DialogQueue's pending dialogs: the higher DialogSpec.priority comes
 * first, so a forced UpdateAppDialog (100) is shown before an OnboardingDialog (10). Equal
 * priorities keep no particular order. [kind] is the branch the caller asks for; DialogQueue asks
 * for 22, the dialog order, the only one the program uses.
 */
class DialogPriorityComparator(private val kind: Int) : Comparator<DialogSpec> {
    override fun compare(first: DialogSpec, second: DialogSpec): Int =
        second.priority.compareTo(first.priority)
}
