/*
 * Shows a feedback form in which the user picks a subject and then a situation, rates, fills
 * contact fields, optionally attaches a photo, order and store, and submits through
 * FeedbackViewModel. Choosing a subject calls viewModel.setNewSubjectId, and the situations flow
 * that follows rebuilds the situation spinner, whose choice decides which extra fields become
 * required. Camera, gallery and store-chooser results return through onActivityResult under
 * request codes 0, 1 and 2, and the order comes back through a fragment result. Submit taps pass
 * through inline validation before sendFeedback, and the send-state flow drives progress, form
 * reset and leaving the screen. The uuid, subjectId, situationId, orderId and store fields hold
 * the state shared between these paths.
 */
package com.quarovex.ui.feedback

import analytics.Analytics
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputLayout
import com.quarovex.clean.domain.models.Client
import com.quarovex.databinding.FragmentFeedbackBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.FeedbackSituation
import com.quarovex.valueobject.FeedbackSubject
import com.quarovex.valueobject.Store
import feedback.CityAdapter
import feedback.FeedbackViewModel
import feedback.SituationSpinnerAdapter
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permissions.PermissionStatus
import permissions.requestPermissions
import resource.Resource
import utils.PhoneFormatter as PhoneTextWatcher
import utils.ClearErrorWatcher as TextInputLayoutWatcher
import utils.hideKeyboard
import utils.handleError
import utils.showListDialog
import utils.showMessageDialog
import reactivecircus.flowbinding.android.view.clicks
import com.quarovex.ui.stores.StoreChooseActivity

/**
 * Acts as the selection listener of the subject spinner itself, while the situation spinner gets
 * its own anonymous listener in setupSituationSpinner.
 */
class FeedbackFragment : BaseFragment(R.layout.fragment_feedback),
    AdapterView.OnItemSelectedListener {
    private val binding by viewBinding(FragmentFeedbackBinding::bind)

    /**
     * Must be assigned before viewModel is first read, because the viewModels factory lambda reads
     * it then, and a lateinit property read before assignment throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<FeedbackViewModel> { viewModelFactory }

    /**
     * Identifies one submission; created or restored in onCreate, written in onSaveInstanceState
     * and replaced after a successful send, so a resend after recreation reuses the id until one
     * succeeds.
     */
    private var uuid: String? = null
    private var orderId = 0L
    /**
     * Both ids go to sendFeedback; situationId is reset to -1 whenever the subject changes and set
     * again when a situation is chosen.
     */
    private var subjectId = 0L
    private var situationId = 0L
    private var situationAdapter: SituationSpinnerAdapter? = null
    /**
     * Remembers the last subject index so the spinner can reselect it when the view or the subject
     * list is rebuilt.
     */
    private var subjectPosition = -1
    private var situationPosition = -1
    private var subjects: MutableList<FeedbackSubject> = mutableListOf()
    private var situations: MutableList<FeedbackSituation> = mutableListOf()
    /**
     * Filled in onViewCreated and walked by clearErrors to reset every field's error at once.
     */
    private var inputLayouts: MutableList<TextInputLayout> = mutableListOf()
    private var store: Store = Store.emptyStore

    private val phoneWatcher = PhoneTextWatcher()

    /**
     * Lazy because requireActivity needs an attached fragment; first touched in onViewCreated.
     */
    private val subjectAdapter by lazy {
        CityAdapter(requireActivity(), R.layout.item_spinner_consultation)
    }

    /**
     * On grant, opens the camera with an output uri for feedback.jpg in the app's external files
     * directory, given through FileProvider so the camera app may write it; any other status does
     * nothing.
     */
    private val cameraPermission = requestPermissions(android.Manifest.permission.CAMERA) {
        when (it) {
            PermissionStatus.Granted -> {
                activity?.let { context ->
                    val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val file = File(context.getExternalFilesDir(null), "feedback.jpg")
                    val uri = FileProvider.getUriForFile(
                        context,
                        "com.example.feedback.authority",
                        file
                    )
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    intentCamera.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 524288L)
                    // request code 0: camera
                    startActivityForResult(intentCamera, 0)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new random id on first creation; otherwise the saved one, which is null if the bundle
        // lacks the key.
        uuid = if (savedInstanceState == null) {
            UUID.randomUUID().toString()
        } else {
            savedInstanceState.getString("uuid")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request codes: 0 camera, 1 gallery, 2 store
        if (requestCode == 0 || requestCode == 1) {
            (data ?: if (requestCode == 0) Intent() else null)?.let {
                viewModel.setData(requestCode, resultCode, it)
            }
        }
        if (requestCode == 2) {
            data?.let {
                // The id defaults to 0 and the name to an empty string when the extras lack them;
                // the label then shows the store's address.
                store = Store(
                    it.getLongExtra("id", 0L),
                    it.getStringExtra("name") ?: ""
                )
                binding.store.text = store.address
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resizes the window for the keyboard so lower fields can still be reached while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Name, email, phone, theme and rate are always required; card, order and store labels get
        // their markers only from the selected situation.
        binding.apply {
            markRequired(themeLabel)
            markRequired(rateLabel)
            markRequired(nameLabel)
            markRequired(emailLabel)
            markRequired(phoneLabel)

            this.userCardNumber.addTextChangedListener(TextInputLayoutWatcher(cardInput))
            this.userFio.addTextChangedListener(TextInputLayoutWatcher(nameInput))
            this.userEmail.addTextChangedListener(TextInputLayoutWatcher(emailInput))
            this.userPhone.addTextChangedListener(TextInputLayoutWatcher(phoneInput))
            this.userPhone.addTextChangedListener(phoneWatcher)
            // The length filter caps the phone field at 18 characters.
            this.userPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
            // re-set the text once on the first focus change so the cursor moves to its end
            this.userPhone.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                userPhone.setText(userPhone.text.toString())
                // The listener removes itself, so this runs on the first focus change only; post
                // delays the cursor move until the new text is applied.
                userPhone.onFocusChangeListener = null
                userPhone.post { userPhone.setSelection(userPhone.length()) }
            }
            this.comment.addTextChangedListener(
                commentWatcher(this)
            )

            if (arguments != null) {
                if (arguments?.getBoolean(FROM_RATE, false) == true) {
                    // Bundle.getFloat yields 0 when STAR_COUNT is absent.
                    feedbackRateBar.rating = arguments?.getFloat(STAR_COUNT) ?: 0f
                }
            }

            inputLayouts.addAll(
                listOf(codeOrderLayout, cardInput, storeLayout, nameInput, emailInput, phoneInput, commentInput)
            )

            // If the view model already holds an existing, non-empty photo file, takePhoto is
            // called; otherwise the user picks camera or gallery.
            addPhoto.clicks().onEach {
                val photo = viewModel.getPhoto().value
                if (photo != null && photo.exists() && photo.length() != 0L) {
                    viewModel.takePhoto()
                } else {
                    chooseImageSource()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Resets the view model's photo and the preview, then removes feedback.jpg, the file
            // the camera writes to.
            delPhoto.clicks().onEach {
                viewModel.takePhoto()
                clearPhoto()
                File("feedback.jpg").delete()
                val file = File(requireActivity().getExternalFilesDir(null), "feedback.jpg")
                file.delete()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            setFragmentResultListener("ORDERS_RESULT_KEY") { _, bundle ->
                orderId = bundle.getLong("android.nfc.extra.ID", 0L)
                binding.displayOrderId.text = bundle.getString("displayId") ?: ""
            }

            displayOrderId.clicks().onEach {
                // Opens the orders screen in single mode, passing this class's simple name as the
                // caller.
                findNavController().navigate(
                    FeedbackFragmentDirections.toOrdersFragment(
                        it = FeedbackFragment::class.java.simpleName,
                        single = true
                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            store.clicks().onEach {
                // The store chooser's result returns to onActivityResult under request code 2.
                startActivityForResult(Intent(activity, StoreChooseActivity::class.java).putExtra("mode", 2), 2)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // A tap reaches sendFeedback only when this predicate returns true.
            rate.clicks()
                .filter {
                    fun showError(layout: TextInputLayout, @StringRes errorText: Int) {
                        // An existing error is kept, so the first message shown on a field stays
                        // until that field's watcher or clearErrors resets it.
                        if (layout.error != null) return
                        layout.error = getString(errorText)
                    }

                    @Suppress("MagicNumber")
                    fun isInvalidNameLength(name: String): Boolean {
                        val parts = name.split(" ")
                        return parts.size != 3 || parts.any { it.length > 32 || it.length < 2 }
                    }

                    fun String.validateName(): Boolean {
                        if (isInvalidNameLength(this)) {
                            showError(nameInput, R.string.error_name_invalid)
                            return false
                        }
                        // Only letters, spaces and hyphens pass, so "Ann-Marie Lee Roe" is
                        // accepted and "Ann2 Lee Roe" is not.
                        if (!all { it.isLetter() || it == ' ' || it == '-' }) {
                            showError(nameInput, R.string.error_name_invalid_symbols)
                            return false
                        }
                        return true
                    }

                    fun String.validatePhone(): Boolean {
                        // Uses Android's built-in phone pattern on the text as typed, formatting
                        // included.
                        return if (Patterns.PHONE.matcher(this).matches()) {
                            true
                        } else {
                            showError(phoneInput, R.string.error_phone)
                            false
                        }
                    }

                    fun String.validateEmail(): Boolean {
                        if (Patterns.EMAIL_ADDRESS.matcher(this).matches()) return true
                        showError(emailInput, R.string.error_email)
                        return false
                    }

                    fun String.validateStore(): Boolean {
                        val success = isNotEmpty()
                        if (!success) {
                            showError(storeLayout, R.string.error_address_empty)
                        }
                        return success
                    }

                    fun String.validateCardNumber(): Boolean {
                        // Must be non-empty and digits only; "1234 5678" fails because of the
                        // space.
                        if (isEmpty()) {
                            showError(cardInput, R.string.error_card_empty)
                            return false
                        }
                        if (!all { it.isDigit() }) {
                            showError(cardInput, R.string.error_card_digits)
                            return false
                        }
                        return true
                    }

                    fun String.validateCode(): Boolean {
                        val success = isNotEmpty()
                        if (!success) {
                            showError(codeOrderLayout, R.string.error_code_order_empty)
                        }
                        return success
                    }

                    fun String.isCodeRequired(): Boolean {
                        // True for a hyphen-free string longer than six characters: "1234567" is
                        // true, "123-4567" and "123456" are false.
                        return !any { it == '-' } && length > 6
                    }

                    val name = userFio.text.toString()
                    val cardNumber = userCardNumber.text.toString()
                    val email = userEmail.text.toString()
                    val phone = userPhone.text.toString()
                    val situation = chooseSitutation.selectedItem as? FeedbackSituation

                    // The && chain short-circuits, so only the first failing field gets an error
                    // per tap. Card, order code and store are checked only when the selected
                    // situation requires them. With no selected situation, none of them is
                    // required.
                    name.validateName() && email.validateEmail() && phone.validatePhone() && (
                        if (situation?.isRequiresCardNumber == true) cardNumber.validateCardNumber() else true
                        ) && (
                        if (situation?.isRequiresOrderCode == true) {
                            // Passes when the shown order id is non-empty and, once hyphens are
                            // removed, six characters or shorter: "12-345" gives "12345" and
                            // passes, while "12-34567" gives "1234567" and fails.
                            displayOrderId.text?.toString()?.validateCode()?.and(!displayOrderId.text?.toString()?.replace("-".toRegex(), "").orEmpty().isCodeRequired()) ?: false
                        } else {
                            true
                        }
                        ) && (
                        if (situation?.isRequiresStoreId == true) {
                            // Needs a non-empty store label and a shown order id that is not a
                            // hyphen-free string over six characters, so "1234567" fails even with
                            // a store chosen while "123-4567" passes.
                            store.text?.toString()?.validateStore()?.and(!displayOrderId.text?.toString().orEmpty().isCodeRequired()) ?: false
                        } else {
                            true
                        }
                        )
                }
                .onEach {
                    // Field values are read again here, after validation, as they are at the
                    // moment of the tap.
                    viewModel.sendFeedback(
                        cardNumber = userCardNumber.text.toString(),
                        email = userEmail.text.toString(),
                        subjectId = subjectId,
                        situationId = situationId,
                        rate = feedbackRateBar.rating,
                        phone = userPhone.text.toString(),
                        description = comment.text.toString(),
                        uuid = uuid.orEmpty(),
                        orderId = orderId,
                        fio = userFio.text.toString(),
                        store = this@FeedbackFragment.store,
                        orderCode = when {
                            // An order id that is empty once hyphens are removed is sent as null;
                            // otherwise the text is sent with its hyphens, so "--" gives null and
                            // "12-34" gives "12-34".
                            displayOrderId.text.toString().replace("-", "").isEmpty() -> null
                            else -> displayOrderId.text?.toString()
                        }
                    )
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            subjectAdapter.setDropDownViewResource(R.layout.item_spinner_consultation)
            chooseSubject.adapter = subjectAdapter
            chooseSubject.onItemSelectedListener = this@FeedbackFragment
            // An index that is no longer below the adapter's count falls back to 0.
            chooseSubject.setSelection(
                if (subjectPosition < subjectAdapter.count) subjectPosition else 0
            )

            // Each of the five flows is collected only while the view is at least STARTED:
            // collection stops when the view is stopped, starts again when it restarts, and ends
            // with the view's lifecycle.
            val clientFlow = viewModel.getClient()
            val clientOwner = viewLifecycleOwner
            clientOwner.lifecycleScope.launch {
                clientOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null client's data clears the four contact fields.
                    clientFlow.collect { fillClient(it.data) }
                }
            }
            val sendStateFlow = viewModel.getSendState()
            val sendStateOwner = viewLifecycleOwner
            sendStateOwner.lifecycleScope.launch {
                sendStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    sendStateFlow.collect { showSubmitState(it) }
                }
            }
            val photoFlow = viewModel.getPhoto()
            val photoOwner = viewLifecycleOwner
            photoOwner.lifecycleScope.launch {
                photoOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    photoFlow.collect { showPhoto(it) }
                }
            }
            val subjectsFlow = viewModel.getSubjects()
            val subjectsOwner = viewLifecycleOwner
            subjectsOwner.lifecycleScope.launch {
                subjectsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    subjectsFlow.collect { handleSubjects(it) }
                }
            }
            val situationsFlow = viewModel.getSituations()
            val situationsOwner = viewLifecycleOwner
            situationsOwner.lifecycleScope.launch {
                situationsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    situationsFlow.collect { handleSituations(it) }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the submission id so that onCreate restores it after recreation.
        outState.putString("uuid", uuid)
        super.onSaveInstanceState(outState)
    }

    private fun chooseImageSource() {
        val context = requireContext()
        // Item 0 asks for the camera permission and item 1 opens the gallery picker; any other
        // index does nothing.
        context.showListDialog(R.array.items_add_photo).onEach { which ->
            when (which) {
                0 -> lifecycleScope.launch { cameraPermission.request() }
                1 -> {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    // request code 1: gallery
                    startActivityForResult(
                        Intent.createChooser(intent, getString(R.string.label_choose_file)),
                        1
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Turning error display off as well as clearing the text also drops the space each layout
     * keeps for its message.
     */
    private fun clearErrors() {
        inputLayouts.forEach {
            it.error = null
            it.isErrorEnabled = false
        }
    }

    /**
     * A new adapter is created each time situations arrive and replaces the old one; markers set
     * here are stripped only when the subject changes, so choosing another situation of the same
     * subject keeps earlier markers.
     */
    private fun setupSituationSpinner() {
        situationAdapter = SituationSpinnerAdapter(
            requireActivity(),
            R.layout.item_spinner_consultation
        )
        situationAdapter?.setDropDownViewResource(R.layout.item_spinner_consultation)
        binding.chooseSitutation.adapter = situationAdapter
        binding.chooseSitutation.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The placeholder has id -1 and no flags, so choosing it sets situationId to
                    // -1 and marks nothing.
                    val selectedSituation = (parent.selectedItem as FeedbackSituation)
                    situationPosition = position
                    situationId = selectedSituation.id
                    if (selectedSituation.isRequiresCardNumber) {
                        markRequired(binding.cardLabel)
                    }
                    if (selectedSituation.isRequiresOrderCode) {
                        markRequired(binding.orderIdLabel)
                    }
                    if (selectedSituation.isRequiresStoreId) {
                        markRequired(binding.storeLabel)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun handleSituations(resource: Resource<List<FeedbackSituation>>) {
        // Loading and error states are ignored; a success with null data still rebuilds the
        // spinner with only the placeholder.
        if (resource.isSuccess) {
            showSituations(resource.data.orEmpty().toMutableList())
        }
    }

    /**
     * Removes the last two characters, the " *" that markRequired appends, so "Card *" becomes
     * "Card".
     */
    private fun stripRequiredMarker(textView: TextView?) {
        if (textView != null) {
            if (textView.text.toString().contains("*")) {
                textView.text = textView.text.toString()
                    .substring(0, textView.text.toString().length - 2)
            }
        }
    }

    private fun showSituations(resource: MutableList<FeedbackSituation>) {
        situations = resource
        setupSituationSpinner()
        // The placeholder situation, with id -1, all flags false and the current subjectId, always
        // sits at index 0.
        val emptySituation = FeedbackSituation(
            -1L,
            getString(R.string.label_select_feedback_situation),
            subjectId,
            false,
            false,
            false
        )
        val situationsTemp = mutableListOf(emptySituation)
        val subject = subjects.find {
            subjectId == it.id
        }
        // The situation label is marked only when the current subject, looked up by subjectId,
        // flags it; otherwise any marker is removed.
        if (subject?.isRequiresSituationId == true) {
            markRequired(binding.situationLabel)
        } else {
            stripRequiredMarker(binding.situationLabel)
        }
        situations.forEachIndexed { _, feedbackSituation ->
            if (feedbackSituation.name.isNotEmpty()) { // remove empty situations
                situationsTemp.add(feedbackSituation)
            }
        }
        situationAdapter?.addAll(situationsTemp)
        // Selecting index 0 shows the placeholder and fires the situation listener with it.
        binding.chooseSitutation.setSelection(0)
    }

    private fun handleSubjects(resource: Resource<List<FeedbackSubject>>) {
        if (resource.isSuccess) {
            showSubjects(resource.data.orEmpty().toMutableList())
        }
    }

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Also runs for the placeholder subject, so id -1 reaches the view model too.
        subjectPosition = position
        subjectId = (parent.selectedItem as FeedbackSubject).id
        // Errors, situation state and situation-driven markers are reset before new situations
        // load, so leftovers of the old subject do not linger.
        clearErrors()
        situations.clear()
        situationId = -1L
        stripRequiredMarker(binding.cardLabel)
        stripRequiredMarker(binding.storeLabel)
        stripRequiredMarker(binding.orderIdLabel)
        // The view model then publishes this subject's situations, which reach showSituations
        // through the situations flow.
        viewModel.setNewSubjectId(subjectId)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    private fun showSubjects(resource: MutableList<FeedbackSubject>) {
        subjects = resource
        // The adapter is cleared first; with an empty list the spinner stays empty and no
        // selection is made.
        subjectAdapter.clear()
        if (resource.isNotEmpty()) {
            val subjectsTemp =
                mutableListOf(
                    FeedbackSubject(
                        -1L,
                        getString(R.string.label_select_feedback_subject),
                        false
                    )
                )
            resource.forEach {
                // Subjects with a null or empty name are left out, after the placeholder at index
                // 0.
                if (it.name != null && it.name != "") {
                    subjectsTemp.add(it)
                }
            }
            subjectAdapter.addAll(subjectsTemp)
            if (arguments?.getBoolean(FROM_RATE, false) == true) {
                for (index in subjectsTemp.indices) {
                    // When opened from a rating, the subject is matched by its display name
                    // against the technical-problem string.
                    if (subjectsTemp[index].name == getString(R.string.subject_technical_problem)) {
                        binding.chooseSubject.setSelection(index)
                        break
                    }
                }
                // Falls back to the placeholder when the spinner reports a negative selected item
                // id.
                if (binding.chooseSubject.selectedItemId < 0L) {
                    binding.chooseSubject.setSelection(0)
                }
            } else {
                binding.chooseSubject.setSelection(
                    if (subjectPosition < subjectAdapter.count) subjectPosition else 0
                )
            }
        }
    }

    /**
     * The submit button is hidden while loading, so no second tap can be made until the state
     * changes.
     */
    private fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
        binding.rate.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showSubmitState(state: Resource<Unit>) {
        showProgress(state.isLoading)
        when (state.status) {
            Resource.Status.SUCCESS -> {
                // A new uuid makes the next submission distinct from the one just accepted.
                uuid = UUID.randomUUID().toString()
                clearForm()
                requireContext().showMessageDialog(
                    null,
                    getString(R.string.label_thanks_for_feedback)
                ).onEach {
                    // The screen closes once the thanks dialog emits.
                    findNavController().navigateUp()
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
            Resource.Status.ERROR -> {
                state.error?.let {
                    val ctx = requireContext()
                    // Errors are passed to handleError under the "Other" category.
                    it.handleError(ctx, category = "Other")
                }
            }
            else -> Unit
        }
    }

    private fun fillClient(client: Client?) {
        binding.apply {
            // Passing null to setText shows an empty field.
            userFio.setText(client?.name)
            userEmail.setText(client?.email)
            userPhone.setText(client?.phone)
            userCardNumber.setText(client?.cardNumber)
        }
    }

    /**
     * Contact fields are kept; only the rating, comment and photo preview are reset, and the photo
     * file is left on disk.
     */
    private fun clearForm() {
        binding.apply {
            activity?.hideKeyboard(comment)
            feedbackRateBar.rating = 0f
            comment.setText("")
            clearPhoto()
        }
    }

    private fun clearPhoto() {
        binding.apply {
            addPhoto.visibility = View.VISIBLE
            delPhoto.visibility = View.GONE
            imageView.visibility = View.GONE
            imageView.setImageBitmap(null)
        }
    }

    private fun showPhoto(photo: File?) {
        binding.apply {
            if (photo == null) {
                addPhoto.visibility = View.VISIBLE
                delPhoto.visibility = View.GONE
                imageView.visibility = View.GONE
            } else {
                addPhoto.visibility = View.GONE
                delPhoto.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                // Both Glide caches are skipped, so each call decodes the file as it is now on
                // disk.
                Glide.with(this@FeedbackFragment).load(photo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView)
            }
        }
    }

    private fun commentWatcher(binding: FragmentFeedbackBinding) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // The title is start-aligned while the comment has text and centred when it is empty.
            binding.titleDescription.gravity =
                if (s.toString().isNotEmpty()) Gravity.START else Gravity.CENTER
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, not only the first.
        Analytics.logScreen("экран_ОбратнаяСвязь")
    }

    private fun markRequired(editText: TextView) {
        // Labels already holding "*" are left alone, so repeated calls add at most one marker.
        if (!editText.text.toString().contains("*")) {
            val text = SpannableStringBuilder()
            text.append(editText.text.toString()).append(" ")
            var spanStart = text.length
            text.append("*")
            // Only the asterisk is coloured red: "Name" becomes "Name *" with the span over the
            // last character.
            text.setSpan(
                ForegroundColorSpan(Color.RED),
                spanStart,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            editText.text = text
        }
    }

    companion object {
        /**
         * Argument keys: FROM_RATE turns on the rating prefill and the technical-problem subject
         * preselection, and STAR_COUNT holds the stars.
         */
        const val FROM_RATE = "from_rate"
        const val STAR_COUNT = "star_count"
    }
}
