/*
 * Wraps a downstream collector for upload responses. Success responses trigger rendering pages
 * into a file, and the success is re-emitted with the render result as its message. Any failure in
 * that step becomes an error response with the same code. All other responses pass through
 * unchanged.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector

class FileResultCollector(
    val downstream: FlowCollector<Requests.UploadResponse>,
    val task: FileRenderTask
) : FlowCollector<Requests.UploadResponse> {

    override suspend fun emit(value: Requests.UploadResponse) {
        if (value is Requests.SuccessFileResponse) {
            val response: Requests.UploadResponse = try {
                // если cacheFile не задан — вычисляем
                val outputFile = task.cacheFile ?: task.currentFileProvider()
                val code = value.code

                val result = task.writer.renderPages(outputFile)

                val success = Requests.SuccessFileResponse(
                    code = code,
                    msg = result
                )

                // Only a set cacheFile is deleted, and only after renderPages returns; a file from
                // currentFileProvider is kept, and on any exception nothing is deleted.
                task.cacheFile?.delete()

                success
            } catch (throwable: Throwable) {
                Requests.ErrorFileResponse(
                    code = value.code,
                    error = throwable.message.orEmpty()
                )
            }
            // Emitted outside the try, so failures thrown by downstream propagate instead of
            // becoming error responses.
            downstream.emit(response)
        } else {
            downstream.emit(value)
        }
    }
}
