/*
 * Sets the chat layout from ActivityJivoChatBinding as the screen's content and, on creation,
 * passes userSession's name to chatController's trackViewProduct. It reports OrderSection.CHAT as
 * its session and Screen2.NOT_DEFINED as its config.
 */
package ru.zenvenix.ui.jivochat

import android.os.Bundle
import android.view.View
import analytics.galvenor.GalvenorTracker
import app.net.ConfigSource
import app.sheet.BaseFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.android.ext.android.inject
import ru.zenvenix.databinding.ActivityJivoChatBinding

/**
 * No own root view; opening this screen reports the chat section's screen name to Galvenor.
 */
class JivoChatActivity : BaseFragment(), ConfigSource {

    override fun getConfig() = Screen2.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.CHAT

    private val chatController: GalvenorTracker by inject()

    override val rootView: View?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityJivoChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs on each onCreate, so a recreated screen reports the view again.
        chatController.trackViewProduct(userSession.name)
    }
}
