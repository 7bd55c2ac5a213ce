/*
 * Converts a request input into another form chosen by kind: 0 wraps a byte array in a ByteBuffer,
 * 1 turns a file or scheme-less Uri into a File, 2 unwraps a DataWrapper, 3 turns a resource id
 * into an android.resource Uri, and 4 rewrites a name-based android.resource Uri into an id-based
 * one. Any other kind parses the input String as a Uri. Each branch casts the input without
 * checking, so a mismatched type throws ClassCastException. A null result means the input could
 * not be converted.
 */
package app.fetch

import android.content.res.Resources
import android.net.Uri
import app.collections2.ListUtils
import app.ipc.ActivityHelper
import app.viewrequest.RequestContext
import data.DataWrapper
import image.BitmapDefaults
import strings.StringHelper
import text.TextUtils2
import java.io.File
import java.nio.ByteBuffer

/** Converts request data to another form; [kind] selects the conversion. */
class UriConverter(@JvmField val kind: Int) {
    fun convert(input: Any?, requestContext: RequestContext): Any? {
        return when (kind) {
            0 -> {
                // wrap does not copy, so later changes to the array show through the buffer.
                ByteBuffer.wrap(input as ByteArray)
            }
            1 -> {
                val uri = input as Uri
                if (BitmapDefaults.isSpecialUri(uri)) {
                    null
                } else {
                    val scheme = uri.scheme
                    when {
                        scheme == null || scheme == "file" -> {
                            val path = uri.path
                            if (TextUtils2.startsWith(path ?: "", '/') && ListUtils.elementOrNull(uri.pathSegments) != null) {
                                if (uri.scheme != "file") File(uri.toString()) else uri.path?.let { File(it) }
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                }
            }
            2 -> {
                (input as DataWrapper).value
            }
            3 -> {
                val drawableResourceId = (input as Number).toInt()
                try {
                    val context = requestContext.context
                    // This lookup only checks that the id exists: an unknown id throws
                    // NotFoundException, which is caught below and gives null.
                    val entryName = context.resources.getResourceEntryName(drawableResourceId)
                    if (entryName != null) {
                        Uri.parse("${"android.resource"}://${context.packageName}/$drawableResourceId")
                    } else {
                        // This returns from convert directly, which has the same effect as
                        // yielding null.
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
            4 -> {
                val uri = input as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    // Needs a package authority and exactly two path segments: type and name
                    if (authority != null && !TextUtils2.isBlank(authority) && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val context = requestContext.context
                        // NameNotFoundException for a missing package is not caught here, so it
                        // reaches the caller.
                        val resources = context.packageManager.getResourcesForApplication(packageName)
                        val type = uri.pathSegments[0]
                        val name = uri.pathSegments[1]
                        val id = resources.getIdentifier(name, type, packageName)
                        if (id != 0) {
                            Uri.parse("${"android.resource"}://$packageName/$id")
                        } else {
                            // The bad Uri is reported through ActivityHelper.fail, and null
                            // follows if that call returns.
                            ActivityHelper.fail(
                                StringHelper.appendUri(
                                    uri, "Invalid android.resource URI: "
                                )
                            )
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            else -> {
                Uri.parse(input as String)
            }
        }
    }
}
