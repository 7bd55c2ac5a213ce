package webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenvenix.ui.main.webview.WebViewParams

/** The web view screen's model: the URL the page loads, starting at the params' initial URL. */
internal class WebviewViewModel(params: WebViewParams) : ViewModel() {

    val urlState: LiveData<String> = MutableLiveData(params.initialUrl)
}
