/*
 * View contract: observe the state as live data and request save, clear or dismiss.
 */
package app.contactform

import app.countdown.StateLiveData
import com.fensanix.sdk.model.repository.contacts.ContactForm

interface ContactFormView {
    fun observeState(): StateLiveData<ContactFormState>
    fun saveForm(contactForm: ContactForm)
    fun clear()
    fun dismiss(hasTimeout: Boolean)
}
