/*
 * Renders one kind of chat update into JivoChatFragment, with kind choosing both the branch and
 * the type rawValue must have: 0 a list of ChatListItem, 1 an AttachmentError, 2 a
 * ConnectionState, 3 a String, and anything else a nullable MediaFile. Because the class is a
 * Function1, one instance per kind can be handed to whatever emits that value, and a value of
 * another type fails the cast. Branches 0 and 2 and the last branch write to the fragment's
 * adapter or view binding. Branch 1 shows a toast, and branch 3 turns text into a SocketMessage
 * and passes it to the view model's messageSender.
 */
package chat

import adapter.DiffCallback
import android.view.View
import android.widget.Toast
import callback.AdapterUpdateCallback
import com.fensanix.sdk.R
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.ui.chat.JivoChatFragment
import connection.ConnectionState
import diff.DiffCalculator
import format.SizeFormatter
import app.viewrequest.ImageRequestBuilder
import imaging.ImageLoaders
import items.ChatListItem
import logging.AppLog
import app.media.MediaFile

class ChatFragmentHandler(
    val fragment: JivoChatFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override operator fun invoke(rawValue: Any?) {
        when (this.kind) {
            0 -> {
                val items = rawValue as List<ChatListItem>
                val adapter = fragment.chatAdapter
                // The first list is shown as is, later ones are diffed against the current one
                if (adapter.items.isEmpty()) {
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                } else {
                    // DiffCallback receives the new list first and the adapter's current list
                    // second. The adapter's items are replaced before the diff is dispatched, so
                    // the update callbacks already see the new list.
                    val diff = DiffCalculator.calculate(DiffCallback(items, adapter.items, adapter.flags))
                    adapter.items = items
                    diff.dispatchTo(AdapterUpdateCallback(adapter, 16))
                }
            }
            1 -> {
                val error = rawValue as AttachmentError
                // The when has no else branch, so it handles only UnsupportedMediaError and
                // FileTooLargeError. The size message is formatted with the argument 10.
                val text = when (error) {
                    is UnsupportedMediaError -> fragment.requireContext().getString(R.string.message_unsupported_media)
                    is FileTooLargeError -> fragment.requireContext().getString(R.string.media_uploading_too_large, 10)
                }
                Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val conn = rawValue as ConnectionState
                // Disconnected and Failed set the same views: the spinner is gone, the
                // disconnected text shows the state's timestamp, and emptyStateText is visible.
                // The connecting states do the reverse.
                when (conn) {
                    is ConnectionState.Disconnected -> {
                        fragment.binding.progressIndicator.setVisibility(View.GONE)
                        fragment.binding.sendStatusText.setText(
                            fragment.getString(R.string.connection_state_disconnected, conn.timestamp)
                        )
                        fragment.binding.emptyStateText.setVisibility(View.VISIBLE)
                    }
                    is ConnectionState.Failed -> {
                        fragment.binding.progressIndicator.setVisibility(View.GONE)
                        fragment.binding.sendStatusText.setText(
                            fragment.getString(R.string.connection_state_disconnected, conn.timestamp)
                        )
                        fragment.binding.emptyStateText.setVisibility(View.VISIBLE)
                    }
                    is ConnectionState.Connecting, ConnectionState.ConnectingStart -> {
                        fragment.binding.progressIndicator.setVisibility(View.VISIBLE)
                        fragment.binding.sendStatusText.setText(R.string.connection_state_connecting)
                        fragment.binding.emptyStateText.setVisibility(View.GONE)
                    }
                    is ConnectionState.Hidden, ConnectionState.Idle, ConnectionState.Ready -> {
                        // do nothing
                    }
                }

                // This runs for every state, including those the when above leaves alone. Hidden,
                // Idle and Ready hide inputCard, and all other states show it.
                fragment.binding.inputCard.setVisibility(
                    when (conn) {
                        is ConnectionState.Hidden, ConnectionState.Idle, ConnectionState.Ready -> View.GONE
                        else -> View.VISIBLE
                    }
                )
            }
            3 -> {
                val text = rawValue as String
                val viewModel = fragment.r()
                // The message is built from the text and the id of the view model's profile.
                val message = SocketMessage.h.b(text, viewModel.profile.id)
                viewModel.messageSender.send(message)
            }
            else -> {
                val file = rawValue as MediaFile?
                AppLog.debug("Call JivoChatFragment.renderAttachedFile()")
                val binding = fragment.binding
                val root = binding.rootLayout

                // A null file means nothing is attached, so the whole attachment row is hidden.
                if (file != null) {
                    root.setVisibility(View.VISIBLE)

                    val icon = binding.attachmentIcon
                    when (file.type) {
                        "video" -> {
                            JivoChatFragment.u(icon, R.drawable.jivo_sdk_vic_video)
                        }
                        "photo" -> {
                            // A photo shows its own image, so the background, padding and tint
                            // used for the icon drawables are cleared before the uri is loaded
                            // into the icon.
                            icon.setBackgroundResource(0)
                            icon.setPadding(0, 0, 0, 0)
                            icon.setImageTintList(null)
                            val uri = file.uri
                            val context = icon.context
                            val imageLoader = ImageLoaders.get(context)
                            val request = ImageRequestBuilder(icon.context)
                            request.data = uri
                            request.target(icon)
                            imageLoader.enqueue(request.build())
                        }
                        "audio" -> {
                            JivoChatFragment.u(icon, R.drawable.jivo_sdk_vic_audio)
                        }
                        "document" -> {
                            JivoChatFragment.u(icon, R.drawable.jivo_sdk_vic_file)
                        }
                        else -> {
                            JivoChatFragment.u(icon, R.drawable.jivo_sdk_vic_file)
                        }
                    }

                    // Size and name are filled in for every non-null file, whatever its type.
                    binding.counterText.text = SizeFormatter.format(fragment.requireContext(), file.size)
                    binding.subtitleView.text = file.name
                } else {
                    root.setVisibility(View.GONE)
                }
            }
        }
    }
}
