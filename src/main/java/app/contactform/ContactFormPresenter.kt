/*
 * Keeps the contact form state in a StateStore and serves it to the view. Its starting state marks
 * the info as sent when storage already holds a saved form. Each view call schedules one update
 * through updateStateInRepositoryThread with a delay and a builder function that may set a guard,
 * a transform of the state and a side effect. The effect functions below share the file storage:
 * they read and write its saved-form and custom-data flags and JSON.
 */
package app.contactform

import app.injection.ChatHolder
import app.injection.SendContactInfoUseCase
import storage.FileStorage
import app.store2.StateStore
import app.store2.StateStore.UpdateBuilder
import com.fensanix.sdk.model.repository.contacts.ContactForm
import com.squareup.moshi.Moshi
import scheduling.Schedulers

internal class ContactFormPresenter(
    schedulers: Schedulers,
    private val storage: FileStorage,
    private val json: Moshi,
    private val sendContactInfoUseCase: SendContactInfoUseCase,
    private val sendCustomDataUseCase: ChatHolder
) : StateStore<ContactFormState>(schedulers, "ContactForm", ContactFormState(hasSentContactInfo = storage.hasSavedContactForm())), ContactFormView {

    override fun observeState() = stateHolder

    override fun clear() {
        updateStateInRepositoryThread(0L, ::clearEffects)
    }

    override fun dismiss(hasTimeout: Boolean) {
        // With a timeout the update is scheduled with a delay of 1000 rather than 0.
        updateStateInRepositoryThread(if (hasTimeout) 1000L else 0L, ::showFormEffects)
    }

    override fun saveForm(contactForm: ContactForm) {
        updateStateInRepositoryThread(0L) { builder -> submitContactFormEffects(contactForm, builder) }
    }

    // Puts an empty form into the state unless a form is already present or saved
    private fun showFormEffects(builder: UpdateBuilder<ContactFormState>) {
        builder.setGuard(::isContactFormEmpty)
        builder.setTransform(::resetStateWithEmptyForm)
    }

    // Drops the state and wipes whatever was saved in storage
    private fun clearEffects(builder: UpdateBuilder<ContactFormState>) {
        builder.setTransform(::emptyState)
        builder.setSideEffect(::resetSavedForm)
    }

    private fun submitContactFormEffects(form: ContactForm, builder: UpdateBuilder<ContactFormState>) {
        // The save runs while the guard is evaluated, and the guard always returns true.
        builder.setGuard { saveContactFormState(form) }
        // Copies name, email and message into the existing form; if the state has no form it stays
        // null, while hasSentContactInfo still becomes true.
        builder.setTransform { markContactFormSent(form, it) }
        builder.setSideEffect(::sendContactInfo)
    }

    /**
     * Both must hold: no form in memory and none flagged as saved.
     */
    private fun isContactFormEmpty(state: ContactFormState) =
        state.contactForm == null && !storage.hasSavedContactForm()

    private fun resetStateWithEmptyForm(state: ContactFormState) = state.copy(contactForm = ContactForm())

    /**
     * Ignores its input and returns the defaults, a null form not marked as sent.
     */
    private fun emptyState(state: ContactFormState) = ContactFormState()

    private fun resetSavedForm(state: ContactFormState) {
        // Only the first true branch runs, so custom data is reset only when no contact form is
        // flagged as saved.
        when {
            storage.hasSavedContactForm() -> {
                storage.setSavedContactForm(false)
                storage.saveContactFormJson("")
            }
            storage.hasSavedCustomData() -> {
                storage.setSavedCustomData(false)
                storage.saveCustomDataJson("")
            }
        }
    }

    private fun saveContactFormState(form: ContactForm): Boolean {
        storage.saveContactFormJson(json.adapter(ContactForm::class.java).toJson(form))
        return true
    }

    private fun markContactFormSent(form: ContactForm, state: ContactFormState): ContactFormState {
        return state.copy(
            hasSentContactInfo = true,
            contactForm = state.contactForm?.copy(
                name = form.name,
                email = form.email,
                message = form.message
            )
        )
    }

    private fun sendContactInfo(state: ContactFormState) {
        // The state is not used; the use case is executed with no arguments.
        sendContactInfoUseCase.execute()
    }
}
