package org.koin.generated.DefaultKy

import android.net.Uri

class UriLogLambda(
    @JvmField val uri: Uri,
) : () -> String {
  /**
   * The text, including the uri's toString(), is built only when invoke runs.
   */
  override fun invoke(): String = "App2AppBottomSheetDialogFragment - uri - $uri"
}
