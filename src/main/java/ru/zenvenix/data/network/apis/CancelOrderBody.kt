/*
 * Request body that Gson turns into a JSON object with a single userInput string.
 */
package ru.zenvenix.data.network.apis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal class CancelOrderBody(
    @field:SerializedName("userInput")
    val userInput: String,
)
