/*
 * Binds a file message's four LiveData values (progress, lastData, file and derivedData) onto its
 * title, avatar, loading indicator, status icon, body text and time text. h() records which value
 * changed by setting bit 0x1, 0x2, 0x4 or 0x8 under the instance lock. c() takes and clears those
 * bits in one locked step, then reads and applies only the sections whose mask matches. Bits 0x20
 * and 0x40 are in every section mask, so either one refreshes all four.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.support.v4.media.session.a_2
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.adapters.BindingAdapters
import app.callbacks.FileState
import app.callbacks.UploadState
import app.chat.ui.UploadProgress
import app.format.SizeFormatter
import app.util.Logger
import com.google.android.material.imageview.ShapeableImageView
import com.fensanix.sdk.R

class FileMessageBinding(
    view: View,
    titleView: AppCompatTextView,
    avatarView: ShapeableImageView,
    loadingIndicator: ProgressBar,
    iconView: AppCompatImageView,
    bodyText: TextView,
    timeText: AppCompatTextView,
) : AvatarMessageBinding(view, titleView, avatarView, loadingIndicator, iconView, bodyText, timeText) {

    /**
     * Starts at 0x40, a bit in every section mask of c(), so the first pass binds all four values
     * before any LiveData has reported a change.
     */
    var dirtyFlags: Long = 0x40L

    companion object {
        /**
         * The mediaContainer id is the only entry and maps to binding slot 7.
         */
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.mediaContainer, 7)
        }
    }


    override fun c() {
        // Reading and zeroing under the same lock that h() uses means a bit set on another thread
        // is never lost between the read and the reset. A bit set after this block stays for the
        // next pass.
        var dirty = synchronized(this) {
            val tmp = dirtyFlags
            dirtyFlags = 0L
            tmp
        }
        var text: String? = null
        var progressData: Long? = null
        var data: FileState? = null
        var isVisible = 0
        var avatarVisible = 0
        var progressIcon: Drawable? = null
        val ch = mViewModel
        // 0x6f is the union of the four masks 0x61, 0x62, 0x64 and 0x68, so no LiveData is read
        // when none of them matches.
        if ((dirty and 0x6fL) != 0L) {
            if ((dirty and 0x61L) != 0L) {
                val progress = ch?.progress
                n(0, progress)
                progressData = progress?.e() as Long?
            }
            if ((dirty and 0x62L) != 0L) {
                val lastData = ch?.lastData
                n(1, lastData)
                val avatar = g_2.k(lastData?.e() as Boolean?)
                // Example: after h(1, 0, …) dirty is 0x2, so only this section runs. If avatar is
                // true, the error drawable is used, avatarView becomes VISIBLE and
                // loadingIndicator becomes INVISIBLE. If it is false, the sending drawable is
                // used, avatarView becomes GONE and loadingIndicator becomes VISIBLE.
                progressIcon = if (avatar) {
                    a_2.v(iconView.context, R.drawable.jivo_sdk_vic_message_status_error)
                } else {
                    a_2.v(iconView.context, R.drawable.jivo_sdk_vic_message_status_sending)
                }
                avatarVisible = if (avatar) View.VISIBLE else View.GONE
                isVisible = if (avatar) View.INVISIBLE else View.VISIBLE

                // Mark the bindings that depend on the error flag
                dirty = if (avatar) {
                    dirty or 0x1500L
                } else {
                    dirty or 0xa80L
                }
            }

            if ((dirty and 0x64L) != 0L) {
                val file = ch?.file
                n(2, file)
                data = file?.e() as FileState?
            }

            if ((dirty and 0x68L) != 0L) {
                val derivedData = ch?.derivedData
                n(3, derivedData)
                text = derivedData?.e() as String?
            }
        }
        // Each apply step tests the same mask as its read step, so views of sections that were not
        // read keep what they showed.
        if ((dirty and 0x68L) != 0L) {
            BindingAdapters.bindText(titleView, text)
        }
        if ((dirty and 0x62L) != 0L) {
            avatarView.visibility = avatarVisible
            loadingIndicator.visibility = isVisible
            iconView.setImageDrawable(progressIcon)
        }
        if ((dirty and 0x61L) != 0L) {
            UploadProgress.bind(bodyText, progressData)
        }
        if ((dirty and 0x64L) != 0L) {
            val tv = timeText
            val context = tv.context
            // A null file value or null uploadState leaves the time text unchanged. Uploading
            // shows the state's size and the file's size, each formatted, joined by " / ". Error
            // shows the transfer-disabled string only for the exact message
            // "filetransfer_disabled" and the general upload error otherwise, including for a null
            // message.
            data?.also { file ->
                file.uploadState?.also { status ->
                    when (status) {
                        is UploadState.Uploading -> {
                            tv.setClickable(false)
                            tv.isFocusable = false
                            tv.text =
                                "${SizeFormatter.format(context, status.size)} / ${SizeFormatter.format(context, file.size)}"
                        }
                        is UploadState.Error -> {
                            tv.setClickable(false)
                            tv.isFocusable = false
                            tv.text = when (status.errorMessage) {
                                "filetransfer_disabled" -> context.getString(R.string.file_transfer_disabled)
                                else -> context.getString(R.string.media_uploading_common_error)
                            }
                        }
                        else -> Logger.unreachable()
                    }
                }
            }
        }
    }

    /**
     * True while any bit is pending, including the initial 0x40, until c() consumes it.
     */
    override fun d(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * localFieldId 0 to 3 match the indices c() passes to n() for progress, lastData, file and
     * derivedData, and set bits 0x1, 0x2, 0x4 and 0x8. Only fieldId 0 marks a change. Any other
     * fieldId or localFieldId returns false and sets nothing.
     */
    override fun h(
        localFieldId: Int,
        fieldId: Int,
        value: Any?,
    ): Boolean = when (localFieldId) {
        0 -> {
            value as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                true
            } else {
                false
            }
        }
        1 -> {
            value as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                true
            } else {
                false
            }
        }
        2 -> {
            value as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                true
            } else {
                false
            }
        }
        3 -> {
            value as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                true
            } else {
                false
            }
        }
        else -> false
    }

}
