package com.fensanix.sdk.model.repository.contacts

/**
 * The visitor's contact details from the chat's contact form, stored as JSON until they are sent.
 * The fourth value is left to its default by the form (ContactFormBinding).
 */
data class ContactForm(
    val name: String? = null,
    val email: String? = null,
    val message: String? = null,
    val timestamp: Long = 0L
)
