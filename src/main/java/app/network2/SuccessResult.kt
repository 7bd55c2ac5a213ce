/*
 * Holds a successful network result: a payload that may be null and an optional status code, which
 * toString prints in a short one-line form.
 */
package app.network2

data class SuccessResult<Data : Any?>(
    val data: Data,
    override val code: Int?
) : StatusCodeProvider(), NetworkResult<Data> {
    init {
        // The detail text is built but not kept.
        separateDetail()
    }

    private fun separateDetail(): String {
        var result = ""

        if (data != null) {
            result += "\ndata: $data"
        }

        return result
    }

    override fun toString(): String = "Success(data=$data, code=$code)"
}
