package json

/** The JSON key of a field, as Gson reads and writes it. */
typealias JsonFieldName = com.google.gson.annotations.SerializedName

/** The same Gson key annotation under the name some responses use. */
typealias JsonName = com.google.gson.annotations.SerializedName
