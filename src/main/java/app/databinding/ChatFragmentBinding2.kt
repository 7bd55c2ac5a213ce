/*
 * Binds a chat screen layout to a ChatViewModel and a JivoChatFragment, and handles that screen's
 * button clicks. Seven LiveData fields of the view model are watched by index; each change handler
 * sets one bit in mDirtyFlags under a lock. c() later takes and clears those bits, reads only the
 * data whose bits are set, and updates visibility, enabled state, hints, the typing line and the
 * toolbar. The click listeners built in init each carry a number that matches a branch of onClick,
 * which reconnects, sends, clears the attachment or opens the input actions menu.
 */
package app.databinding

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.g1_2
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.e0_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.fensanix.sdk.R
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.ui.chat.JivoChatFragment

import app.collections2.ListUtils
import app.dispatch.TaggedCallback
import app.viewrequest.ImageRequestBuilder
import callbacks.FragmentCallback
import chat.ChatViewModel
import compat.ContextUtils
import core.SdkRegistry
import app.state4.UiUtils
import errors.ErrorReporter
import image.ImageLoaders
import listeners.ChatClickHandler
import listeners.ToolbarLongClickListener
import menus.ActionsMenuInflater
import names.NameFormatter
import participant.ChatParticipant
import participant.ParticipantHelper
import participant.ParticipantSource
import popup.ActionsPopup
import targets.AvatarTarget
import transformations.CircleTransformation

/**
 * The bindings array comes from mapBindings with 20 slots; each index is cast to the view type the
 * superclass expects, so the layout must place those views at exactly these indices.
 */
class ChatFragmentBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) : ChatFragmentBinding(view,
    bindings[16] as ConstraintLayout,
    bindings[12] as AppCompatTextView,
    bindings[6] as AppCompatImageButton,
    bindings[15] as CircularProgressIndicator,
    bindings[5] as TextView,
    bindings[13] as CardView,
    bindings[14] as TextView,
    bindings[0] as ConstraintLayout,
    bindings[7] as LinearLayoutCompat,
    bindings[18] as TextView,
    bindings[19] as TextView,
    bindings[17] as AppCompatImageView,
    bindings[9] as TextInputEditText,
    bindings[8] as AppCompatImageButton,
    bindings[3] as RecyclerView,
    bindings[10] as MaterialButton,
    bindings[2] as MaterialToolbar), ChatClickHandler {
    /**
     * Pending-work bit set: 0x1 through 0x40 stand for the seven observed LiveData fields in the
     * order of h(), and 0x200 requests listener setup; it is written only inside
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -0x1
    @JvmField
    val mboundView1: LinearLayoutCompat
    @JvmField
    val mboundView4: AppCompatTextView
    /**
     * The five listener fields are created once in init and attached in c() when bit 0x200 is set.
     */
    @JvmField
    val mCallback53: e0_2
    @JvmField
    val mCallback49: e0_2
    @JvmField
    val mCallback51: ToolbarLongClickListener
    @JvmField
    val mCallback50: e0_2
    @JvmField
    val mCallback52: e0_2

    /**
     * Maps the inflated view tree into 20 binding slots; sViewsWithIds supplies the slots for
     * views that have ids but no bound expressions.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 20, sViewsWithIds))

    init {
        this.clearAttachmentButton.tag = null
        this.reconnectButton.tag = null
        this.rootLayout.tag = null
        this.inputContainer.tag = null
        this.messageInput.tag = null
        // Slots 1 and 4 are not exposed by the superclass, so this class keeps its own references
        // to them.
        val bindings3: LinearLayoutCompat = bindings[1] as LinearLayoutCompat
        this.mboundView1 = bindings3
        this.mboundView1.tag = null
        this.mboundView4 = bindings[4] as AppCompatTextView
        this.mboundView4.tag = null
        this.inputActionsButton.tag = null
        this.messagesList.tag = null
        this.sendButton.tag = null
        this.toolbar.tag = null
        m(view)

        // The first argument of each listener matches an onClick branch: 2 reconnects, 5 sends, 4
        // opens the actions menu and 3 clears the attachment.
        this.mCallback53 = e0_2(2, 1, this)
        this.mCallback49 = e0_2(5, 1, this)
        this.mCallback51 = ToolbarLongClickListener(this)
        this.mCallback50 = e0_2(4, 1, this)
        this.mCallback52 = e0_2(3, 1, this)

        // Mark every binding as dirty so the first pass binds everything
        synchronized(this) {
            this.mDirtyFlags = 0x200L
        }
        // Called last, after every listener field has been assigned, because the pass it starts
        // attaches those listeners.
        j()
    }

    /**
     * Both the view model and the fragment are nullable here; if the one a branch needs is not
     * set, the click does nothing.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            2 -> {
                val viewModel: ChatViewModel? = this.mViewModel
                if (viewModel != null) {
                    val context = viewModel.contextProvider.provide()
                    val intent = Intent(context, JivoWebSocketService::class.java)
                    intent.setAction("com.fensanix.sdk.socket.JivoWebSocketService.ACTION_RECONNECT")
                    // Reconnection is requested by starting the socket service with a reconnect
                    // action rather than by calling it directly.
                    context.startService(intent)
                }
            }
            5 -> {
                val host: JivoChatFragment? = this.mFragment
                if (host != null) {
                    // The text is read before the input is cleared, so the message keeps what was
                    // typed.
                    val text = host.binding.messageInput.text.toString()
                    host.binding.messageInput.text?.clear()
                    val chatViewModel = host.viewModel
                    val attachedFile = chatViewModel.attachedFile
                    val file = attachedFile.e()
                    if (file != null) {
                        // A pending attachment is uploaded together with the typed text
                        attachedFile.o(null)
                        // The upload gets the untrimmed text, while the plain-text branch below
                        // trims it first.
                        chatViewModel.uploader.upload(file, g1_2(chatViewModel, file, text, 8))
                    } else {
                        chatViewModel.sendMessage(ClientMessage.fromText(text.trim()))
                    }
                    // The permission check runs only on API 33 and above, and only after the
                    // message has been handed off.
                    if (Build.VERSION.SDK_INT >= 33 && ContextUtils.checkSelfPermission(host.requireContext(),
                            "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        // Drop references whose listeners were already collected
                        val listenerRefs = SdkRegistry.listenerRefs
                        val aliveRefs = listenerRefs.filter { it.get() != null }
                        // The list is emptied and refilled with only the references whose targets
                        // are still alive; with none alive, the notification permission request is
                        // launched.
                        listenerRefs.clear()
                        if (aliveRefs.isEmpty()) {
                            host.pushNotificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                            return
                        }
                        listenerRefs.addAll(aliveRefs)
                        for (reference in listenerRefs) {
                            if (reference.get() == null) {
                                continue
                            }
                            com.google.android.gms.internal.measurement.a_2.c()
                            return
                        }
                    }
                }
            }
            3 -> {
                val viewModel2: ChatViewModel? = this.mViewModel
                if (viewModel2 != null) {
                    viewModel2.attachedFile.o(null)
                }
            }
            4 -> {
                val host2: JivoChatFragment? = this.mFragment
                if (host2 != null) {
                    val context = host2.requireContext()
                    val button = host2.binding.inputActionsButton
                    // The popup is anchored to the input actions button and fills its menu from
                    // the chat input actions menu resource; menu selections go to a
                    // FragmentCallback on the fragment.
                    val popup = ActionsPopup(context, button, 8388611)
                    ActionsMenuInflater(context).inflate(R.menu.menu_chat_input_actions, popup.menu)
                    popup.listener = FragmentCallback(host2, 17)
                    val helper = popup.helper
                    // A popup that is already showing is left alone; one without an anchor view is
                    // reported as an error instead of being shown.
                    if (!helper.isShowing()) {
                        if (helper.anchorView != null) {
                            helper.showPopup(0, 0, false, false)
                            return
                        }
                        ErrorReporter.report("MenuPopupHelper cannot be used without an anchor")
                        return
                    }
                }
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so changes that arrive during the pass set
     * fresh bits for the next pass. Each mask joins one field bit with 0x100 and 0x200. For
     * example, a change to isPlaceholderVisible alone (0x40) matches 0x37F and 0x340 but not
     * 0x302, so only the container, placeholder and list visibility are updated.
     */
    override fun c() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel: ChatViewModel? = this.mViewModel
        var inputActionsVisibility = 0
        var typingAgents: List<ChatParticipant>? = null
        var agents: List<ChatParticipant>? = null
        var isSendEnabled = false
        var isInputEnabled = false
        var isInputActionsEnabled = false
        var placeholderVisibility = 0
        var contentVisibility = 0
        if ((dirtyFlags and 0x37FL) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                val isInputActionsVisible = viewModel?.isInputActionsVisible
                // Each n(index, data) uses the same index that h() uses to find the change handler
                // for that LiveData.
                n(0, isInputActionsVisible)
                val visible = g_2.k(isInputActionsVisible?.e())
                if ((dirtyFlags and 0x301L) != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 0x8000L else 0x4000L
                }
                // View visibility constants: 0 shows the button and 8 removes it from the layout.
                inputActionsVisibility = if (visible) 0 else 8
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val typingAgentsData = viewModel?.typingAgents
                n(1, typingAgentsData)
                typingAgents = typingAgentsData?.e()
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val agentsData = viewModel?.agents
                n(2, agentsData)
                agents = agentsData?.e()
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val sendEnabledData = viewModel?.isSendEnabled
                n(3, sendEnabledData)
                isSendEnabled = g_2.k(sendEnabledData?.e())
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val inputEnabledData = viewModel?.isInputEnabled
                n(4, inputEnabledData)
                isInputEnabled = g_2.k(inputEnabledData?.e())
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val inputActionsEnabledData = viewModel?.isInputActionsEnabled
                n(5, inputActionsEnabledData)
                isInputActionsEnabled = g_2.k(inputActionsEnabledData?.e())
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                val placeholderVisibleData = viewModel?.isPlaceholderVisible
                n(6, placeholderVisibleData)
                val placeholderShown = g_2.k(placeholderVisibleData?.e())
                if ((dirtyFlags and 0x340L) != 0L) {
                    dirtyFlags = dirtyFlags or if (placeholderShown) 10240L else 5120L
                }
                // Placeholder and content are mutually exclusive; 4 hides a view but keeps its
                // space, so the layout does not shift when they swap.
                placeholderVisibility = if (placeholderShown) 0 else 4
                contentVisibility = if (placeholderShown) 4 else 0
            }
        }
        // Bit 0x200 is set by init, so listeners are attached on the first pass.
        if ((dirtyFlags and 0x200L) != 0L) {
            this.clearAttachmentButton.setOnClickListener(mCallback52)
            this.reconnectButton.setOnClickListener(mCallback53)
            this.inputActionsButton.setOnClickListener(mCallback50)
            this.sendButton.setOnClickListener(mCallback49)
            this.toolbar.setOnLongClickListener(mCallback51)
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            this.inputContainer.setVisibility(contentVisibility)
            this.mboundView1.setVisibility(placeholderVisibility)
            this.messagesList.setVisibility(contentVisibility)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            val input = this.messageInput
            // An enabled input shows the message placeholder as its hint, and a disabled one shows
            // the contact-info status text.
            input.setHint(input.context.getString(
                if (isInputEnabled) R.string.input_message_placeholder else R.string.chat_input_status_contact_info))
            input.setEnabled(isInputEnabled)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            val typingView = this.mboundView4
            // With no typing agents the line turns invisible and keeps its old text. For 1 agent
            // the full name is shown; for 2, both short names; for 5, the first two short names
            // and the count 3.
            typingView.setVisibility(if (typingAgents != null && !typingAgents.isEmpty()) 0 else 4)
            if (typingAgents != null && !typingAgents.isEmpty()) {
                val context = typingView.context
                val size = typingAgents.size
                typingView.setText(when (size) {
                    1 -> context.getString(R.string.chat_system_one_agent_typing, typingAgents[0].name)
                    2 -> context.getString(R.string.chat_system_two_agents_typing,
                        NameFormatter.shortName(typingAgents[0].name),
                        NameFormatter.shortName(typingAgents[1].name))
                    else -> context.getString(R.string.chat_system_few_agents_typing,
                        NameFormatter.shortName(typingAgents[0].name),
                        NameFormatter.shortName(typingAgents[1].name),
                        typingAgents.size - 2)
                })
            }
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            this.inputActionsButton.setEnabled(isInputActionsEnabled)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            this.inputActionsButton.setVisibility(inputActionsVisibility)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            this.sendButton.setEnabled(isSendEnabled)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            val toolbar = this.toolbar
            // The toolbar section requires agents to be non-null whenever bit 0x4, 0x100 or 0x200
            // is set.
            val toolbarAgents = agents!!
            val context = toolbar.context
            // Style attributes are read from the SDK toolbar style. Title, subtitle and logo fall
            // back to resources when the style leaves them unset, and the TypedArray is recycled
            // before the agent data is used.
            val array = context.theme
                .obtainStyledAttributes(R.style.Widget_JivoSDK_Toolbar, R.styleable.JivoSDKToolbar)
            var logo: Drawable? = array.getDrawable(R.styleable.JivoSDKToolbar_logo)
            if (logo == null) {
                logo = ContextUtils.getDrawable(context, R.drawable.jivo_sdk_vic_logo)
            }
            val hideLogo = array.getBoolean(R.styleable.JivoSDKToolbar_hideLogo, false)
            var title: String = array.getString(R.styleable.JivoSDKToolbar_title)
                ?: context.getString(R.string.chat_title_placeholder)
            val subtitle: String = array.getString(R.styleable.JivoSDKToolbar_subtitle)
                ?: context.getString(R.string.chat_subtitle_placeholder)
            array.recycle()
            // Only agents that are active and whose source is not ParticipantSource.Hidden count
            // toward the title and avatar.
            val activeAgents = toolbarAgents.filter { it.isActive && it.source !is ParticipantSource.Hidden }
            if (!activeAgents.isEmpty()) {
                if (activeAgents.size == 1) {
                    title = activeAgents[0].name
                } else {
                    // Several agents: list their first names
                    val builder = SpannableStringBuilder()
                    // Each name is cut at its first space. For the names "A B" and "C D" the title
                    // becomes "A, C", and one agent keeps the full name.
                    activeAgents.forEachIndexed { index, agent ->
                        builder.append(agent.name.split(" ").first())
                        if (index < activeAgents.size - 1) {
                            builder.append(", ")
                        }
                    }
                    title = builder.toString()
                }
            }
            toolbar.setTitle(title)
            toolbar.setSubtitle(subtitle)
            // With hideLogo set, the logo is cleared and no image request is made.
            if (!hideLogo) {
                val imageLoader = ImageLoaders.get(context)
                val requestBuilder = ImageRequestBuilder(toolbar.context)
                // With no active agents, the styled logo is loaded as a 40 dp circle; with exactly
                // one, that agent's photo is loaded, with a bot avatar or the empty avatar shown
                // if loading fails.
                if (activeAgents.isEmpty()) {
                    requestBuilder.data = logo
                    val size = UiUtils.dpToPx(40).toInt()
                    requestBuilder.size(size, size)
                    requestBuilder.transformations = ListUtils.toImmutableList(arrayOf(CircleTransformation()).toList())
                    requestBuilder.target = TaggedCallback(toolbar, 28)
                    requestBuilder.resetResolvedValues()
                } else if (activeAgents.size == 1) {
                    requestBuilder.data = activeAgents[0].photo
                    requestBuilder.placeholderRes = R.drawable.jivo_sdk_vic_avatar_empty
                    requestBuilder.errorRes = if (ParticipantHelper.isBot(activeAgents[0])) R.drawable.jivo_sdk_ic_avatar_bot
                    else R.drawable.jivo_sdk_vic_avatar_empty
                    val size = UiUtils.dpToPx(40).toInt()
                    requestBuilder.size(size, size)
                    requestBuilder.transformations = ListUtils.toImmutableList(arrayOf(CircleTransformation()).toList())
                    requestBuilder.target = AvatarTarget(toolbar, toolbar, toolbar)
                    requestBuilder.resetResolvedValues()
                } else if (activeAgents.size > 1) {
                    toolbar.setLogo(null)
                }
                imageLoader.enqueue(requestBuilder.build())
            } else {
                toolbar.setLogo(null)
            }
        }
    }

    /**
     * Reports whether any bit is still pending; the read happens under the same lock that writers
     * use.
     */
    override fun d(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Routes a change from observed LiveData number localFieldId to its handler; an unknown index
     * returns false, so no rebind is requested.
     */
    override fun h(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsInputActionsVisible(observable as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelTypingAgents(observable as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelAgents(observable as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelIsSendEnabled(observable as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelIsInputEnabled(observable as LiveData<*>?, fieldId)
            5 -> return onChangeViewModelIsInputActionsEnabled(observable as LiveData<*>?, fieldId)
            6 -> return onChangeViewModelIsPlaceholderVisible(observable as LiveData<*>?, fieldId)
        }
        return false
    }

    // A field id of 0 means every property of the observable changed
    private fun onChangeViewModelIsInputActionsVisible(
        observable: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only a whole-object change (fieldId 0) marks bit 0x1; any other field id is ignored and
        // false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTypingAgents(
        observable: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x2 makes the next c() pass rebuild the typing line.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAgents(
        observable: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x4 makes the next c() pass rebuild the toolbar title and avatar.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsSendEnabled(
        observable: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x8 makes the next c() pass update the send button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsInputEnabled(
        observable: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x10 makes the next c() pass update both the hint and the enabled state of the
        // message input.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsInputActionsEnabled(
        observable: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x20 makes the next c() pass enable or disable the input actions button.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsPlaceholderVisible(
        observable: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x40 makes the next c() pass swap the placeholder and the content views.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    companion object {
        // Views that have ids but no bindings, mapped to their binding indices
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These ids take slots 11 to 19, after the bound views in slots 0 to 10; the
            // constructor's casts of slots 12 to 19 rely on this mapping.
            sViewsWithIds.put(R.id.appbar, 11)
            sViewsWithIds.put(R.id.banner, 12)
            sViewsWithIds.put(R.id.connectionState, 13)
            sViewsWithIds.put(R.id.connectionStateName, 14)
            sViewsWithIds.put(R.id.connectingView, 15)
            sViewsWithIds.put(R.id.attachedFile, 16)
            sViewsWithIds.put(R.id.icon, 17)
            sViewsWithIds.put(R.id.fileName, 18)
            sViewsWithIds.put(R.id.fileSize, 19)
        }

    }
}
