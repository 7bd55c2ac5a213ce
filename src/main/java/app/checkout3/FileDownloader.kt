/*
 * Fetches a URL through MobileApi and streams the response body into a file. It returns Unit on
 * success and throws on a failed response or an empty body.
 */
package app.checkout3

import app.network.api.MobileApi
import java.io.File
import java.io.FileOutputStream

class FileDownloader(
    val api: MobileApi
) {
    suspend fun downloadToFile(url: String, file: File): Unit {
        val response = api.downloadFile(url)
        // A failed response throws with response.message() in the message, and a success without a body
        // also throws.
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // The outer use closes the input stream and the nested use closes the output
                // stream, even when copying throws. FileOutputStream(file) replaces any existing
                // content of the file.
                body.byteStream().use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream)
                        outputStream.flush()
                    }
                }
                Unit
            } else {
                throw RuntimeException("Response body is null")
            }
        } else {
            throw RuntimeException("Download exception: ${response.message()}")
        }
    }
}
