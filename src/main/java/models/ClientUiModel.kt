package models

/** What the profile form shows of a client: its fields as typed, the birthday as the server writes it (yyyy-MM-dd). */
data class ClientUiModel(
    val name: String?,
    val email: String?,
    val phone: String?,
    val birthday: String?,
    val gender: String?,
    val phoneReadOnly: Boolean
)
