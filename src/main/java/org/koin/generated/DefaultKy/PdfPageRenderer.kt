/*
 * Renders each PDF page into a white-filled ARGB_8888 bitmap of one fixed, screen-derived size and
 * returns the bitmaps in page order. renderLock keeps concurrent calls on the same instance from
 * drawing pages at the same time.
 */
package org.koin.generated.DefaultKy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import kotlin.math.sqrt
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PdfPageRenderer {
    
    private val renderLock: Mutex = Mutex()
    
    suspend fun renderPages(
        file: File
    ): List<Bitmap> {
        // The lazy is local, so its initializer runs on every call and the Context is not kept
        // between calls.
        val context = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextResolveLambda).value
        val bitmaps = mutableListOf<Bitmap>()
        val width: Int = context.resources.displayMetrics.widthPixels * 2
        // Pages are drawn at twice the screen width with a height of that width times √2; a 1080
        // px screen gives 2160 × 3054, since toInt drops the fraction.
        val height: Int = width.toFloat().times(other = sqrt(x = 2f)).toInt()
        
        var fd: ParcelFileDescriptor? = null
        var opened: PdfRenderer? = null
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = PdfRenderer(fd)
            opened = renderer

            for (position in 0 until renderer.getPageCount()) {
                val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                
                renderLock.withLock {
                    // Once the coroutine is no longer active, each remaining page is skipped and
                    // its bitmap is not kept.
                    if (!currentCoroutineContext().isActive) return@withLock
                
                    var page: PdfRenderer.Page? = null
                    try {
                        page = renderer.openPage(position)
                        val c = Canvas(bitmap)
                        c.drawColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        // A bitmap is added only after render succeeds, so a failed page leaves no
                        // entry and list positions stop matching page numbers.
                        bitmaps.add(bitmap)
                    } catch (throwable: Throwable) {
                        // Страницу, которую не удалось отрисовать, пропускаем
                    } finally {
                        // Closing the page is needed before the next openPage, since a PdfRenderer
                        // allows one open page at a time.
                        page?.close()
                    }
                }
            }

        } catch (throwable: Throwable) {
            // Ошибки и отмена не прерывают работу: возвращаем уже отрисованные страницы
        } finally {
            // PdfRenderer closes the descriptor it was given, so fd is closed directly only when
            // the renderer was never created.
            if (opened != null) opened.close() else fd?.close()
        }
        
        return bitmaps
    }
}
