/*
 * Creates a new, uniquely named empty .pdf file in the default temporary directory.
 */
package org.koin.generated.DefaultKy

import java.io.File

/**
 * Создаёт временный файл для PDF.
 */
object TempPdfFileFactory : Function0<File> {
    override fun invoke(): File {
        return File.createTempFile(
            "sid_pdf_temp_file",
            ".pdf"
        )
    }
}
