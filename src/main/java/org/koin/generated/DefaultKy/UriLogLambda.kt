package org.koin.generated.DefaultKy

import android.net.Uri
import util.CommonUtils

/**
 * Builds the log text lazily, only when the message is requested. The App2App bottom sheet
 * builds it under its own prefix ("App2AppBottomSheetDialogFragment - uri - ").
 */
class UriLogLambda(@JvmField val uri: Uri?, private val prefix: String = "LoginApp2App - uri - ") : Function0<String> {
    override fun invoke() = CommonUtils.appendUri(uri, prefix)
}
