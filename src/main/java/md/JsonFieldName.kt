package md

/** The JSON key of a field, as Gson reads and writes it. */
typealias JsonFieldName = com.google.gson.annotations.SerializedName
