package mappers

import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.ClientExternalData
import models.ClientUiModel
import utils.toServerDate

/** The client for the profile form; its birth date (seconds) once changed stays read-only ([Client.wasDateChanging]). */
fun Client.toUiModel() = ClientUiModel(name, email, phone, birthDate?.let { (it * 1000).toServerDate() }, gender, wasDateChanging)

/** What an outside sign-in service knows of the client, for the registration form. */
fun ClientExternalData.toUiModel() = ClientUiModel(
    listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }, email, phone,
    birthDate?.let { (it * 1000).toServerDate() }, gender, false
)
