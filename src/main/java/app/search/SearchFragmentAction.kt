/*
 * Runs one of several actions on a CatalogSearchFragment, chosen by kind, and always returns Unit
 * so that it can serve as a () -> Any callback.
 */
package app.search

import android.content.Intent
import android.speech.RecognizerIntent

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.zenvenix.ui.main.search.CatalogSearchFragment

/**
 * Kind 0 goes back, 1 starts speech input, 2 goes on to the support chat (the empty state's button), and any other
 * kind starts voice search in the view model.
 */
class SearchFragmentAction(val fragment: CatalogSearchFragment, val kind: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.navigator.back()
            }
            1 -> {
                // runCatching absorbs any failure from launch, such as ActivityNotFoundException
                // when no speech recognizer is installed, so the tap does nothing instead of
                // crashing.
                runCatching {
                    fragment.activityLauncher.launch(
                        Intent(
                            RecognizerIntent.ACTION_RECOGNIZE_SPEECH
                        ).apply {
                            // Asks for free-form recognition in Russian; the result comes back
                            // through the fragment's activityLauncher.
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                            )
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE,
                                "ru-RU"
                            )
                        },
                    )
                }
            }
            2 -> {
                fragment.navigator.openJivoChat()
            }
            else -> {
                val searchViewModel = fragment.viewModel
                // Launched in viewModelScope, so the voice search is cancelled when the view model
                // is cleared.
                searchViewModel.viewModelScope.launch {
                    searchViewModel.launchVoiceSearch()
                }
            }
        }
        return Unit
    }

}
