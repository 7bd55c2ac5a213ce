package com.fensanix.sdk.ui.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.send.ChatSender
import app.ui.clicks.ClickHandler
import chat.FragmentResultListener
import chat.core.ChatService
import com.fensanix.sdk.R
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.message.HistoryMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import com.squareup.moshi.Moshi
import data.ChatStorage
import scheduling.AndroidSchedulers
import storage.FileStorage

/**
 * The chat SDK's screen: the messages that the chat socket relays, kept in the chat's message
 * store (ChatService), and an input whose text the client's sender (ChatSender) sends through
 * the socket service. Starting the screen opens the socket (JivoWebSocketService).
 * A file picked after the storage permission is granted is sent as a file message.
 */
class JivoChatFragment : Fragment() {

    val chatAdapter = MessagesAdapter()
    lateinit var chatService: ChatService
    lateinit var chatSender: ChatSender

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val storage = FileStorage(requireContext())
        chatService = ChatService(AndroidSchedulers(), storage, ChatStorage())
        chatSender = ChatSender(AndroidSchedulers(), storage, Moshi.Builder().build())
    }

    @Suppress("UNCHECKED_CAST")
    private val pickFile = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        FragmentResultListener(this, 1) as ActivityResultCallback<Uri?>
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_jivo_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<Toolbar>(view, R.id.toolbar).apply {
            setTitle(R.string.chat_title_placeholder)
            // The back arrow leaves the chat (ClickHandler kind 2: the host activity's back press).
            setNavigationOnClickListener(ClickHandler(this@JivoChatFragment, 2))
        }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
        }
        chatService.observeState().observe(viewLifecycleOwner) { chatAdapter.submit(it.messages) }
        val input = ViewCompat.requireViewById<EditText>(view, R.id.inputText)
        ViewCompat.requireViewById<Button>(view, R.id.sendBtn).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                chatSender.send(ClientMessage.createTextMessage(text))
                input.text.clear()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        JivoWebSocketService.onMessage = { chatService.addMessage(HistoryMessage.fromChannelMessage(it)) }
        if (!JivoWebSocketService.isRunning) {
            val intent = Intent(requireContext(), JivoWebSocketService::class.java)
            intent.action = JivoWebSocketService.ACTION_RECONNECT
            requireContext().startService(intent)
        }
    }

    override fun onStop() {
        JivoWebSocketService.onMessage = null
        super.onStop()
    }

    /** The storage permission was granted: the file picker opens. */
    fun onPermissionGranted() = pickFile.launch("*/*")

    /** Sends the picked file's address as a file message. */
    fun attachFile(uri: Uri) {
        chatSender.send(ClientMessage.createUrlMessage("file", uri.toString()))
    }

    /** The chat's messages, oldest first, each as "sender: text". */
    class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.Holder>() {
        private var messages = emptyList<HistoryMessage>()

        fun submit(messages: List<HistoryMessage>) {
            this.messages = messages
            notifyDataSetChanged()
        }

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val message = messages[position]
            val context = holder.text.context
            val sender = if (message.from == "client") context.getString(R.string.Message_Sender_You) else message.from
            holder.text.text = "$sender: ${message.data}"
        }

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
