package com.quarovex.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quarovex.gorzdrav.R

/**
 * View binding of layout fragment_feedback (written by hand; the build generates no bindings). The
 * e-mail and phone fields stand under two names each: userEmail/email and userPhone/phoneView.
 */
class FragmentFeedbackBinding private constructor(private val rootView: View) : ViewBinding {

    @JvmField val themeLabel: TextView = rootView.requireViewById(R.id.theme_label)
    @JvmField val chooseSubject: Spinner = rootView.requireViewById(R.id.choose_subject)
    @JvmField val situationLabel: TextView = rootView.requireViewById(R.id.situation_label)
    @JvmField val chooseSitutation: Spinner = rootView.requireViewById(R.id.choose_situtation)
    @JvmField val rateLabel: TextView = rootView.requireViewById(R.id.rate_label)
    @JvmField val feedbackRateBar: RatingBar = rootView.requireViewById(R.id.feedback_rate_bar)
    @JvmField val orderIdLabel: TextView = rootView.requireViewById(R.id.order_id_label)
    @JvmField val codeOrderLayout: TextInputLayout = rootView.requireViewById(R.id.code_order_layout)
    @JvmField val displayOrderId: TextView = rootView.requireViewById(R.id.display_order_id)
    @JvmField val cardLabel: TextView = rootView.requireViewById(R.id.card_label)
    @JvmField val cardInput: TextInputLayout = rootView.requireViewById(R.id.card_input)
    @JvmField val userCardNumber: TextInputEditText = rootView.requireViewById(R.id.user_card_number)
    @JvmField val storeLabel: TextView = rootView.requireViewById(R.id.store_label)
    @JvmField val storeLayout: TextInputLayout = rootView.requireViewById(R.id.store_layout)
    @JvmField val store: TextView = rootView.requireViewById(R.id.store)
    @JvmField val nameLabel: TextView = rootView.requireViewById(R.id.name_label)
    @JvmField val nameInput: TextInputLayout = rootView.requireViewById(R.id.name_input)
    @JvmField val userFio: TextInputEditText = rootView.requireViewById(R.id.user_fio)
    @JvmField val emailLabel: TextView = rootView.requireViewById(R.id.email_label)
    @JvmField val emailInput: TextInputLayout = rootView.requireViewById(R.id.email_input)
    @JvmField val email: TextInputEditText = rootView.requireViewById(R.id.email)
    @JvmField val userEmail: TextInputEditText = email
    @JvmField val phoneLabel: TextView = rootView.requireViewById(R.id.phone_label)
    @JvmField val phoneInput: TextInputLayout = rootView.requireViewById(R.id.phone_input)
    @JvmField val phoneView: TextInputEditText = rootView.requireViewById(R.id.phone_view)
    @JvmField val userPhone: TextInputEditText = phoneView
    @JvmField val titleDescription: TextView = rootView.requireViewById(R.id.title_description)
    @JvmField val commentInput: TextInputLayout = rootView.requireViewById(R.id.comment_input)
    @JvmField val comment: TextInputEditText = rootView.requireViewById(R.id.comment)
    @JvmField val imageView: ImageView = rootView.requireViewById(R.id.image_view)
    @JvmField val addPhoto: Button = rootView.requireViewById(R.id.add_photo)
    @JvmField val delPhoto: Button = rootView.requireViewById(R.id.del_photo)
    @JvmField val rate: Button = rootView.requireViewById(R.id.rate)
    @JvmField val progress: ProgressBar = rootView.requireViewById(R.id.progress)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentFeedbackBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFeedbackBinding {
            val root = inflater.inflate(R.layout.fragment_feedback, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View) = FragmentFeedbackBinding(rootView)
    }
}
