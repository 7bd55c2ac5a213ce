/*
 * Profile form screen that copies each ProfileInfoState into text fields, switches, banner and
 * toolbar, and turns every user input into an action passed to viewModel.onAction. onCreateView
 * builds ProfileInfoBinding and initViews wires the listeners. handleState and handleEffect then
 * read that binding, so they rely on onCreateView having run and onDestroyView not yet. state.type
 * picks the NEW or EDIT layout, while closing the screen checks args.type instead. Effects open a
 * birth-date picker, a gender bottom sheet, delete and log-out confirmations, or close the screen.
 */
package ru.zenvenix.ui.main.profile.info

import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import bindings.ProfileInfoBinding
import androidx.core.content.ContextCompat as ColorCompat
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.navigation.AuthCallback
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.profile.Gender
import app.profile2.AbsoluteDrawable
import app.profile2.BirthDateDialogListener
import app.profile2.BitmapCache
import app.profile2.CheckoutResult
import app.profile2.DeleteProfileEvent
import app.profile2.EmailChanged
import app.profile2.ErrorEvent
import app.profile2.GenderChanged
import app.profile2.NameChanged
import app.profile2.NewsChanged
import app.profile2.ProfileEffect
import app.profile2.ReceiptsChanged
import app.profile2.RetryEvent
import app.profile2.SaveClicked
import app.profile2.StateObserverListener
import app.profile2.ViewModelFactory2
import app.profile2.ProfileEventBase
import app.profile2.ProfileInfoAction
import app.profile2.ProfileInfoFragmentArgs
import app.profile2.ProfileInfoState
import app.profile2.ProfileInfoViewModel
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.text_field.TextFieldView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import app.ui.toolbar.ButtonItem
import app.ui.toolbar.CrossItem
import app.ui.toolbar.ToolbarModel
import app.state4.ResourceText
import app.state4.TextValue
import uikit.setClickListenerWithDelay
import functions.Callback
import java.util.Calendar

class ProfileInfoFragment :
    BaseMviFragment<ProfileInfoState, ProfileInfoAction, ProfileEventBase, ProfileInfoViewModel>(0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var binding: ProfileInfoBinding? = null
    override fun getConfig(): Screen2 = Screen2.PROFILE_DATA
    override fun getUserSession(): OrderSection = OrderSection.PERSONAL_DATA

    /**
     * Navigation arguments, passed whole to the view model's Koin definition; their type also
     * decides how the screen closes.
     */
    private val args: ProfileInfoFragmentArgs by navArgs()

    private val profileViewModel: ProfileInfoViewModel by viewModel { parametersOf(args) }

    /**
     * Resolved from Koin on first use; the synchronized mode lets only one thread perform that
     * lookup.
     */
    private val navigator: AuthCallback by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AuthCallback>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_profile_info, container, false)
        // Throws with the resource name of the missing ID, and its Nothing type keeps each lookup
        // below non-null.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnSave = ViewBindings.findChildViewById<ButtonView>(view, R.id.btn_save)
            ?: missingView(R.id.btn_save)
        val coverGender = ViewBindings.findChildViewById<View>(view, R.id.cover_gender)
            ?: missingView(R.id.cover_gender)
        val etEmail = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_email)
            ?: missingView(R.id.et_email)
        val etGender = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_gender)
            ?: missingView(R.id.et_gender)
        val etName = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_name)
            ?: missingView(R.id.et_name)
        val etPhone = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_phone)
            ?: missingView(R.id.et_phone)
        val infoBanner = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.info_banner)
            ?: missingView(R.id.info_banner)
        val infoBannerClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.info_banner_close)
            ?: missingView(R.id.info_banner_close)
        val infoBannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.info_banner_container)
            ?: missingView(R.id.info_banner_container)
        val logoutContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.logout_container)
            ?: missingView(R.id.logout_container)
        val profileInfoTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.profile_info_title)
            ?: missingView(R.id.profile_info_title)
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll_view)
            ?: missingView(R.id.scroll_view)
        val switchNews = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_news)
            ?: missingView(R.id.switch_news)
        val switchReceipts = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_receipts)
            ?: missingView(R.id.switch_receipts)
        val tfBirthday = ViewBindings.findChildViewById<TextFieldView>(view, R.id.tf_birthday)
            ?: missingView(R.id.tf_birthday)
        // These four TextInputLayout lookups keep no result; they only make this method throw if
        // the layout lacks those IDs.
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tf_email)
            ?: missingView(R.id.tf_email)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tf_gender)
            ?: missingView(R.id.tf_gender)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tf_name)
            ?: missingView(R.id.tf_name)
        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tf_phone)
            ?: missingView(R.id.tf_phone)
        val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val tvDelete = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_delete)
            ?: missingView(R.id.tv_delete)
        val tvEmailError = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_email_error)
            ?: missingView(R.id.tv_email_error)
        val tvLogout = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_logout)
            ?: missingView(R.id.tv_logout)
        val tvNameError = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_name_error)
            ?: missingView(R.id.tv_name_error)

        // The inflated root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        binding = ProfileInfoBinding(
            root,
            btnSave, coverGender, etEmail, etGender, etName, etPhone,
            infoBanner, infoBannerClose, infoBannerContainer, logoutContainer, profileInfoTitle,
            scrollView, switchNews, switchReceipts, tfBirthday, toolbar,
            tvDelete, tvEmailError, tvLogout, tvNameError,
        )
        return root
    }

    override fun onDestroyView() {
        // Only the binding is dropped here; the back-press callback registered in initViews goes
        // away with viewLifecycleOwner.
        super.onDestroyView()
        binding = null
    }

    override fun initViews() {
        binding!!.apply {
            // Fires after every change, including setText calls from handleState, and sends the
            // whole text as NameChanged; the email watcher below works the same way with
            // EmailChanged.
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onAction(NameChanged(s.toString()))
                }
            })
            // Taps on cover_gender send ViewModelFactory2; etGender itself gets no listener and
            // only shows the label that handleState sets.
            coverGender.setClickListenerWithDelay(300L) {
                viewModel.onAction(ViewModelFactory2)
            }
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onAction(EmailChanged(s.toString()))
                }
            })
            infoBannerClose.setClickListenerWithDelay(300L) {
                viewModel.onAction(StateObserverListener)
            }
            // Both switch listeners also fire when handleState sets isChecked, which is why
            // handleState compares the value before setting it.
            switchNews.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onAction(NewsChanged(isChecked))
            }
            switchReceipts.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onAction(ReceiptsChanged(isChecked))
            }
            btnSave.setClickListenerWithDelay(300L) {
                viewModel.onAction(SaveClicked)
            }
            // tvLogout only sends BitmapCache and tvDelete only sends RetryEvent; no dialog is
            // opened from here.
            tvLogout.setClickListenerWithDelay(300L) {
                viewModel.onAction(BitmapCache)
            }
            tvDelete.setClickListenerWithDelay(300L) {
                viewModel.onAction(RetryEvent)
            }

            with(requireActivity()) {
                // Bound to viewLifecycleOwner, so the callback is removed when the view is
                // destroyed; while it is registered, back presses send AbsoluteDrawable instead of
                // the default back handling.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    viewModel.onAction(AbsoluteDrawable)
                }
            }
        }
    }

    override fun handleState(state: ProfileInfoState) {
        binding!!.apply {
            val switchNews = switchNews
            val switchReceipts = switchReceipts
            val type = state.type

            // Only NEW shows this title and the save button; only EDIT shows the log-out block and
            // puts the name in the toolbar title.
            profileInfoTitle.isVisible = type == ProfileInfoType.NEW

            // In NEW the cross sends AbsoluteDrawable (close). In EDIT the back arrow sends
            // AbsoluteDrawable too, and Done sends the same SaveClicked as btnSave.
            toolbar.setup(
                when (type) {
                    ProfileInfoType.NEW ->
                        ToolbarModel(
                            trailing = CrossItem().apply {
                                onClick = Callback { viewModel.onAction(AbsoluteDrawable) }
                            }
                        )
                    ProfileInfoType.EDIT ->
                        ToolbarModel(
                            title = TextValue(state.name),
                            closeAction = { viewModel.onAction(AbsoluteDrawable) },
                            trailing = ButtonItem(
                                ResourceText(R.string.done),
                                Callback { viewModel.onAction(SaveClicked) }
                            )
                        )
                }
            )

            // Breaks a loop: setText fires the watcher, which sends NameChanged, which brings a
            // new state. If the user types "Ann" and the state echoes "Ann", nothing is set and
            // the cursor stays put.
            if (etName.text?.toString() != state.name)
                etName.setText(state.name)
            tvNameError.isVisible = state.isNameErrorShown
            // The birthday model comes from state with only onClick replaced, so tapping the field
            // sends ErrorEvent.
            tfBirthday.model = state.birthDateModel.copy(onClick = { viewModel.onAction(ErrorEvent) })
            // The label is resolved against the context, and a null gender clears the field. No
            // watcher is attached to etGender or etPhone, so both are set without a guard.
            etGender.setText(state.gender?.label?.resolve(requireContext()))

            etPhone.setText(state.phone)
            if (etEmail.text?.toString() != state.email)
                etEmail.setText(state.email)
            tvEmailError.isVisible = state.isEmailErrorShown

            // Visible only when a banner exists and is not hidden. A banner with hideInfoBanner
            // false shows it, while hideInfoBanner true or a null banner hides it.
            infoBannerContainer.isVisible = state.infoBanner?.let {
                !state.hideInfoBanner
            } ?: false
            // The image loads whenever a banner exists, even while its container is hidden.
            state.infoBanner?.let {
                Glide.with(infoBanner).load(it).into(infoBanner)
            }

            logoutContainer.isVisible = type == ProfileInfoType.EDIT
            scrollView.setPadding(0, 0, 0, state.sizeDp)

            // isChecked is set only on a mismatch, so the change listener does not send the same
            // value back to the view model.
            if (switchNews.isChecked != state.isNewsEnabled)
                switchNews.isChecked = state.isNewsEnabled
            if (switchReceipts.isChecked != state.isEReceiptsEnabled)
                switchReceipts.isChecked = state.isEReceiptsEnabled
            btnSave.isVisible = type == ProfileInfoType.NEW
        }
    }

    /**
     * The suppression covers inflating the gender sheet with a null parent, since a dialog
     * supplies none.
     */
    @SuppressLint("InflateParams")
    override fun handleEffect(effect: ProfileInfoAction) {
        when (effect) {
            // ShowError opens a date picker preset to today. A maxDate of now blocks future dates,
            // and the chosen date goes to BirthDateDialogListener together with the calendar and
            // this fragment.
            ProfileEffect.ShowError -> {
                val context = requireContext()
                val c = Calendar.getInstance()
                DatePickerDialog(
                    context,
                    BirthDateDialogListener(c, this),
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    datePicker.maxDate = System.currentTimeMillis()
                    show()
                }
            }
            // Each OpenGenders effect builds a new bottom sheet, and a choice reaches this screen
            // only as a GenderChanged action.
            ProfileEffect.OpenGenders -> {
                val context = requireContext()
                val onClick = { gender: Gender ->
                    viewModel.onAction(GenderChanged(gender))
                }
                val bottomSheet = BottomSheetDialog(context, R.style.BottomSheetDialog)
                val view: View = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_gender, null, false)
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // Looked up only so a layout lacking card_cancel throws; the card gets no
                // listener.
                ViewBindings.findChildViewById<CardView>(view, R.id.card_cancel)
                    ?: missingView(R.id.card_cancel)
                val tvCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_cancel)
                    ?: missingView(R.id.tv_cancel)
                val tvFemale = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_female)
                    ?: missingView(R.id.tv_female)
                val tvMale = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_male)
                    ?: missingView(R.id.tv_male)

                bottomSheet.setContentView(view as ConstraintLayout)

                // Male and Female send GenderChanged and then dismiss the sheet. Cancel only
                // dismisses it.
                tvMale.setClickListenerWithDelay(300L) {
                    onClick.invoke(Gender.MALE)
                    bottomSheet.dismiss()
                }
                tvFemale.setClickListenerWithDelay(300L) {
                    onClick.invoke(Gender.FEMALE)
                    bottomSheet.dismiss()
                }
                tvCancel.setClickListenerWithDelay(300L) {
                    bottomSheet.dismiss()
                }

                bottomSheet.show()
            }
            // Closing checks args.type, not state.type. NEW finishes the whole activity, which
            // does nothing once detached, and EDIT calls navigator.onCancel.
            ProfileEffect.OpenExternalLink, ProfileEffect.CloseScreen -> when (args.type) {
                ProfileInfoType.NEW -> activity?.finish()
                ProfileInfoType.EDIT -> navigator.onCancel()
            }
            // Positive sends DeleteProfileEvent. Negative has an empty handler. Cancel is coloured
            // grey and delete in the error colour.
            ProfileEffect.NavigateToNameInput -> {
                // NavigateToNameInput shows the delete confirmation.
                val context = requireContext()
                val onDelete = { viewModel.onAction(DeleteProfileEvent.INSTANCE) }
                AlertBuilder(context, 0)
                    .apply {
                        setMessage(R.string.profile_delete_description_dialog)
                        setPositiveButton(R.string.profile_delete) { _, _ -> onDelete() }
                        setNegativeButton(R.string.cancel) { _, _ -> }
                    }
                    .create().apply {
                        // Buttons are recoloured only after show(), because getButton returns null
                        // before the dialog has been shown.
                        show()
                        getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                            ColorCompat.getColor(this.context, R.color.grey_1200)
                        )
                        getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                            ColorCompat.getColor(this.context, R.color.system_error)
                        )
                    }
            }
            // Positive sends CheckoutResult (log-out), not AbsoluteDrawable. Colours are as in the
            // delete dialog.
            ProfileEffect.NavigateToPhoneNumberSetup -> {
                val context = requireContext()
                // NavigateToPhoneNumberSetup shows the log-out confirmation, built like the delete
                // one.
                val onExit = { viewModel.onAction(CheckoutResult) }
                AlertBuilder(context, 0)
                    .apply {
                        setMessage(R.string.profile_exit_description_dialog)
                        setPositiveButton(R.string.profile_exit) { _, _ -> onExit() }
                        setNegativeButton(R.string.cancel) { _, _ -> }
                    }
                    .create().apply {
                        show()
                        getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                            ColorCompat.getColor(this.context, R.color.grey_1200)
                        )
                        getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                            ColorCompat.getColor(this.context, R.color.system_error)
                        )
                    }
            }
        }
    }

    /**
     * Satisfies the base class's viewModel with the instance built from args.
     */
    override val viewModel: ProfileInfoViewModel get() = profileViewModel
}
