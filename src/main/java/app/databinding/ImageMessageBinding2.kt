/*
 * Loads an image message's picture into a StatusViewHolder cached on the root layout whenever the
 * file LiveData changes. h() sets bit 0x1 for that LiveData under the instance lock. c() takes and
 * clears the flags, reads the FileState and, when it has a url, builds an image request targeting
 * an ImageLoadCallback. For content URLs the progress bar and status icon are first set from the
 * upload state.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.callbacks.FileState
import app.callbacks.UploadState
import app.chat.ui.ImageLoadCallback
import app.chat.ui.StatusViewHolder
import app.imageloading.ImageLoaders
import app.util.Logger
import app.viewrequest.ImageRequestBuilder
import com.fensanix.sdk.R
import kotlin.jvm.internal.Ref

class ImageMessageBinding2(
    view: View,
    rootLayout: ConstraintLayout,
) : MessageStatusBinding(view, rootLayout) {

    /**
     * Starting at 0 means c() does nothing until a bit in 0xd (0x1, 0x4 or 0x8) is set.
     */
    var dirtyFlags: Long = 0L

    companion object {
        /**
         * Maps the card, placeholder, image, progress and status ids to binding slots 2 to 6.
         */
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.cardView, 2)
            put(R.id.placeholder, 3)
            put(R.id.image, 4)
            put(R.id.progress, 5)
            put(R.id.status, 6)
        }
    }

    override fun c() {
        val dirty = synchronized(this) {
            val tmp = dirtyFlags
            dirtyFlags = 0L
            tmp
        }
        var data: FileState? = null
        if ((dirty and 0xdL) != 0L) {
            val file = mViewModel?.file
            n(0, file)
            data = file?.e() as FileState?
        }
        if ((dirty and 0xdL) != 0L) {
            // With no view model, no file value or no url, nothing changes and the image view
            // keeps its previous content.
            data?.also {
                it.url?.also { uri ->
                    val ctx = rootLayout.context
                    // The holder is shared by reference with the load callback
                    val holder = Ref.ObjectRef<StatusViewHolder>()
                    // Caching the holder in the tag lets later passes on the same view reuse it
                    // instead of building a new one.
                    holder.element = rootLayout.tag as StatusViewHolder?
                    if (holder.element == null) {
                        holder.element = StatusViewHolder(rootLayout)
                        rootLayout.tag = holder.element
                    }
                    // Clearing the drawable first keeps the previous image off screen while the
                    // new request loads.
                    holder.element.imageView.setImageDrawable(null)
                    val loader = ImageLoaders.get(holder.element.imageView.context)
                    val request = ImageRequestBuilder(holder.element.imageView.context)
                    request.data = uri
                    // Only content: URIs touch the progress bar and status icon. Any other url
                    // leaves both as they are and uses callback argument 2 instead of 1.
                    if (URLUtil.isContentUrl(uri)) {
                        // The progress bar is visible only while the state is Uploading. Error or
                        // any other state hides it.
                        holder.element.progressBar?.run { visibility = if (it.uploadState is UploadState.Uploading) View.VISIBLE else View.GONE }
                        holder.element.statusIcon?.apply {
                            setImageResource(when (it.uploadState) {
                                is UploadState.Uploading -> R.drawable.jivo_sdk_vic_message_status_sending
                                is UploadState.Error -> R.drawable.jivo_sdk_vic_message_status_error
                                else -> {
                                    Logger.unreachable()
                                    // This return leaves c() itself. For a state that is neither
                                    // Uploading nor Error, the progress bar is already hidden, but
                                    // no target is set and no request is enqueued.
                                    return
                                }
                            })
                        }
                        request.target = ImageLoadCallback(holder, holder, ctx, holder, 1)
                        request.onTargetSet()
                    } else {
                        request.target = ImageLoadCallback(holder, holder, ctx, holder, 2)
                        request.onTargetSet()
                    }
                    loader.enqueue(request.build())
                }
            }
        }
    }

    override fun d(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only localFieldId 0 (the file LiveData) with fieldId 0 sets bit 0x1 and returns true. A
     * non-LiveData value makes the cast throw.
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
        else -> false
    }

}
