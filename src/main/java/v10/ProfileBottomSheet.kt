package v10

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.network.api.MobileApi
import app.state4.UiUtils.openDialer
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.zenvenix.R
import ru.zenvenix.ui.jivochat.JivoChatActivity
import tracking.AnalyticsTracker

/**
 * The profile's "Contact us" sheet (ProfileFragment's ShowContactUs), written from the fragment's calls: a bottom sheet
 * dialog with two rows. Call opens the dialler with the support phone of mobile/v1/contacts (the regions' number, else
 * Moscow's); write opens the support chat (JivoChatActivity), as the order's support row writes to the chat.
 */
class ProfileBottomSheet(private val context: Context, val tracker: AnalyticsTracker) : KoinComponent {

    /** The screen name the sheet's impression is logged under. */
    class Params(val screen: String)

    /** The sheet's views (layout sheet_profile_contact_us). */
    class Binding(val root: View, val callRow: View, val writeRow: View)

    val params = Params("contact_us")

    val binding: Binding = LayoutInflater.from(context).inflate(R.layout.sheet_profile_contact_us, null).let {
        Binding(it, it.findViewById<View>(R.id.call_row)!!, it.findViewById<View>(R.id.write_row)!!)
    }

    val dialog = BottomSheetDialog(context).apply { setContentView(binding.root) }

    fun onCallClick() {
        dialog.dismiss()
        MainScope().launch {
            val contacts = try { get<MobileApi>().getContacts().body() } catch (e: Exception) { null }
            val phone = contacts?.regionPhoneNumber ?: contacts?.moscowPhoneNumber ?: return@launch
            context.openDialer(phone)
        }
    }

    fun onWriteClick() {
        dialog.dismiss()
        context.startActivity(Intent(context, JivoChatActivity::class.java))
    }
}
