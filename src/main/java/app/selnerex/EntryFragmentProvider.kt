/*
 * Provides a value on demand from the entry fragment: type 0 resolves SelneRexSharedState through
 * Koin from the hosting BaseScopeActivity, and any other type returns the fragment's arguments.
 */
package app.selnerex

import base.BaseScopeActivity
import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.medical_reminder.SelneRexEntryFragment

class EntryFragmentProvider(private val entryFragment: SelneRexEntryFragment,private val type:Int): () -> Any {
    override fun invoke(): Any = when(type){
        // The safe cast yields null when the fragment is detached or its host is another activity,
        // and both cases end in error.
        0->(entryFragment.activity as? BaseScopeActivity)?.get<SelneRexSharedState>()
            ?: error("can't get ScopeActivity for class ${BaseScopeActivity::class}")
        else->entryFragment.arguments
            ?: throw IllegalStateException("Fragment $entryFragment has null arguments")
    }

}
