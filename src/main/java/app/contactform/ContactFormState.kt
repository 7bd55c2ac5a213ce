package app.contactform

import com.fensanix.sdk.model.repository.contacts.ContactForm

data class ContactFormState(
    /**
     * Indicates explicitly that the contact info has been sent.
     */
    val hasSentContactInfo: Boolean = false,
    val contactForm: ContactForm? = null
) {
    /**
     * Counts 1 only while a form is present and not yet sent.
     */
    fun pendingCount(): Int = if (contactForm != null && !hasSentContactInfo) 1 else 0
}
