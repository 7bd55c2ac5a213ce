package app.core2

import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import bs.FixedOffsetZone
import bs.Zone
import fs.CheckItem
import fs.Queries
import fs.TemporalAccessor
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.font.CheckoutCartContinuation
import app.font.SansSerifFontFamily
import app.font.TypefaceFactory
import rd.BarcodeFormat
import rd.BarcodeWriter
import feedback.ui.Logger
import y7.ByteBufferDataSource
import y7.MediaInitializer

open class PlatformHelper(val kind: Int) :
    l7.TrimMemoryListener, BarcodeWriter, p7.ResourceEncoder, CheckItem, ee.ModeEncoder, l8.ListResetter,
    TypefaceFactory, rb.KeyFactoryProvider, s7.BitmapPool, MediaInitializer {

    companion object {
        @JvmStatic
        fun createTypeface(name: String?, fontWeight: CheckoutCartContinuation, style: Int): Typeface {
            if (style == 0 && fontWeight == CheckoutCartContinuation.NORMAL && (name == null || name.length == 0)) {
                return Typeface.DEFAULT
            }
            val androidStyle = tb.CoroutineHelper.typefaceStyle(style, fontWeight)
            if (name != null && name.length != 0) {
                return Typeface.create(name, androidStyle)
            }
            return Typeface.defaultFromStyle(androidStyle)
        }

        // Packs up to four 6-bit values into up to three bytes
        @JvmStatic
        fun unpackFourToThree(builder: StringBuilder): String? {
            val length = builder.length
            if (length != 0) {
                val packed = (builder[0].code shl 18) +
                    ((if (length >= 2) builder[1].code else 0) shl 12) +
                    ((if (length >= 3) builder[2].code else 0) shl 6) +
                    (if (length >= 4) builder[3].code else 0)
                val first = ((packed shr 16) and 0xff).toChar()
                val second = ((packed shr 8) and 0xff).toChar()
                val third = (packed and 0xff).toChar()
                val unpacked = StringBuilder(3)
                unpacked.append(first)
                if (length >= 2) {
                    unpacked.append(second)
                }
                if (length >= 3) {
                    unpacked.append(third)
                }
                return unpacked.toString()
            }
            tn.Exceptions.illegalState("StringBuilder must not be empty")
            return null
        }
    }

    override fun createFromFamily(families: SansSerifFontFamily, fontWeight: CheckoutCartContinuation, fontStyle: Int): Typeface {
        val i = fontWeight.weight / 100
        var typeface: Typeface? = null
        val name = if (i !in 0..1) {
            if (i !in 2..3) {
                if (i != 4) {
                    if (i == 5) {
                        "sans-serif-medium"
                    } else if (i !in 6..7) {
                        if (i in 8..10) {
                            "sans-serif-black"
                        } else {
                            "sans-serif"
                        }
                    } else {
                        "sans-serif"
                    }
                } else {
                    "sans-serif"
                }
            } else {
                "sans-serif-light"
            }
        } else {
            "sans-serif-thin"
        }
        if (name.length != 0) {
            val create2 = createTypeface(name, fontWeight, fontStyle)
            val create = Typeface.create(Typeface.DEFAULT, tb.CoroutineHelper.typefaceStyle(fontStyle, fontWeight))

            if (create2 == create || create2 == createTypeface(null, fontWeight, fontStyle)) {
                typeface = null
            } else {
                typeface = create2
            }
        }

        if (typeface == null) {
            return createTypeface("sans-serif", fontWeight, fontStyle)
        } else {
            return typeface
        }
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyFactory(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return KeyFactory.getInstance(algorithm)
        }
        return KeyFactory.getInstance(algorithm, provider)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        return bitmap.recycle()
    }

    override fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    fun isEmptyInput(text: CharSequence): Boolean {
        return false
    }

    override fun createFromWeight(style: Int, fontWeight: CheckoutCartContinuation): Typeface {
        return createTypeface(null, fontWeight, style)
    }

    override fun encodeAsciiSegment(context: ee.EncoderContext) {
        val input = context.message
        val result = context.codewords
        val buffer = StringBuilder()

        while (context.hasMoreCharacters()) {
            val c = context.currentChar()
            if (c >= 32 && c <= 63) {
                buffer.append(c.toChar())
            } else if (c >= 64 && c <= 94) {
                buffer.append((c - 64).toChar())
            } else {
                bj.EncodingRules.illegalCharacter(c.toChar())
                throw NullPointerException()
            }
            context.pos = context.pos + 1

            if (buffer.length >= 4) {
                result.append(unpackFourToThree(buffer))
                buffer.delete(0, 4)
                if (bj.EncodingRules.lookAheadTest(input, context.pos, 4) != 4) {
                    context.newEncoding = 0
                    break
                }
            }
        }

        buffer.append(31.toChar())

        try {
            val pad = buffer.length
            if (pad == 0) {
                return
            }

            if (pad == 1) {
                context.updateSymbolInfo(result.length)
                var bytesToEncode = context.symbolInfo.dataCapacity - result.length

                val bytesLeft = input.length - context.skipAtEnd - context.pos
                if (bytesLeft > bytesToEncode) {
                    context.updateSymbolInfo(result.length + 1)
                    bytesToEncode = context.symbolInfo.dataCapacity - result.length
                }
                if (bytesLeft <= bytesToEncode && bytesToEncode <= 2) {
                    return
                }
            }

            if (pad > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }

            val properPad = pad - 1
            val encoded = unpackFourToThree(buffer)

            var endOfData = !context.hasMoreCharacters() && (properPad <= 2)
            if (properPad <= 2) {
                context.updateSymbolInfo(result.length + properPad)
                val available = context.symbolInfo.dataCapacity - result.length
                if (available >= 3) {
                    context.updateSymbolInfo(result.length + encoded!!.length)
                    endOfData = false
                }
            }

            if (endOfData) {
                context.symbolInfo = null
                context.pos -= properPad
            } else {
                result.append(encoded)
            }

            // Common unlatch at the end
        } finally {
            context.newEncoding = 0
        }
    }

    override fun reset() {}

    override fun encodeDataMatrix(contents: String, format: BarcodeFormat): yd.BitMatrix? {
        if (contents.isEmpty()) {
            Logger.illegalArgument("Found empty contents")
            return null
        }

        if (format !== BarcodeFormat.DATA_MATRIX) {
            Logger.illegalArgument("Can only encode DATA_MATRIX, but got $format")
            return null
        }

        val minSize = arrayOf<ee.ModeEncoder>(
            Qualifiers(7), ActivityHelper(7), ee.TextModeEncoder(0),
            ee.TextModeEncoder(1), PlatformHelper(7), SdkHolder()
        )
        val context = ee.EncoderContext(contents)

        val useForceC40 = ee.SymbolShapeHint.FORCE_NONE
        context.shapeHint = useForceC40

        if (contents.startsWith("") && contents.endsWith("")) {
            context.writeCodeword(236.toChar())
            context.skipAtEnd = 2
            context.pos += 7
        } else if (contents.startsWith("") && contents.endsWith("")) {
            context.writeCodeword(237.toChar())
            context.skipAtEnd = 2
            context.pos += 7
        }

        var minMode = 0
        while (context.hasMoreCharacters()) {
            minSize[minMode].encodeAsciiSegment(context)
            val mode = context.newEncoding
            if (mode >= 0) {
                context.newEncoding = -1
                minMode = mode
            }
        }

        val result = context.codewords
        val size = result.length
        context.updateSymbolInfo(result.length)
        val capacity = context.symbolInfo.dataCapacity
        val sizeInBounds = size < capacity && minMode != 0 && minMode != 5 && minMode != 4
        if (sizeInBounds) {
            context.writeCodeword(254.toChar())
        }
        if (result.length < capacity) {
            result.append(129.toChar())
        }

        while (result.length < capacity) {
            val value = ((result.length + 1) * 149) % 253 + 130
            result.append((if (value > 254) value - 254 else value).toChar())
        }

        val resultString = result.toString()

        val span = ee.SymbolInfo.lookup(resultString.length, useForceC40)
        val rsBlockCount = span.matrixHeight
        val rsBlockSize = span.matrixWidth
        val factorSets = ee.ErrorCorrection.FACTOR_SETS
        val dataSymbolLength = resultString.length
        val dataCapacity = span.dataCapacity
        val rsSymbolLength = span.errorCodewords
        if (dataSymbolLength == dataCapacity) {
            val codewords = StringBuilder(dataCapacity + rsSymbolLength)
            codewords.append(resultString)
            val blockCount = span.interleavedBlockCount()
            if (blockCount == 1) {
                val rsBlock = ee.ErrorCorrection.createEccBlock(rsSymbolLength, resultString)
                codewords.append(rsBlock)
            } else {
                codewords.setLength(codewords.capacity())

                val rsBlocks = IntArray(blockCount)
                val rsBlockLengths = IntArray(blockCount)

                var block = 0
                while (block < blockCount) {
                    rsBlockLengths[block] = span.dataLengthForInterleavedBlock(block + 1)
                    rsBlocks[block] = span.rsBlockError
                    block++
                }

                block = 0
                while (block < blockCount) {
                    val temp = StringBuilder(rsBlockLengths[block])

                    var index = block
                    while (index < dataCapacity) {
                        temp.append(resultString[index])
                        index += blockCount
                    }
                    val blockText = temp.toString()

                    val ecc = ee.ErrorCorrection.createEccBlock(rsBlocks[block], blockText)

                    var offset = block
                    var eccIndex = 0
                    while (offset < rsBlocks[block] * blockCount) {
                        codewords.setCharAt(dataCapacity + offset, ecc[eccIndex])
                        offset += blockCount
                        eccIndex++
                    }
                    block++
                }
            }

            val codewordsString = codewords.toString()

            val widthMatrix = span.horizontalDataRegions() * rsBlockSize
            val heightMatrix = span.verticalDataRegions() * rsBlockCount
            val placement = ee.DefaultPlacement(codewordsString, widthMatrix, heightMatrix)
            val columns = placement.columns
            val bits = placement.bits as ByteArray

            var w = 4
            var x = 0
            var m = 0
            do {
                if (w == heightMatrix && x == 0) {
                    placement.module(heightMatrix - 1, 0, m, 1)
                    placement.module(heightMatrix - 1, 1, m, 2)
                    placement.module(heightMatrix - 1, 2, m, 3)
                    placement.module(0, widthMatrix - 2, m, 4)
                    placement.module(0, widthMatrix - 1, m, 5)
                    placement.module(1, widthMatrix - 1, m, 6)
                    placement.module(2, widthMatrix - 1, m, 7)
                    placement.module(3, widthMatrix - 1, m, 8)
                    m++
                }

                if (w == heightMatrix - 2 && x == 0 && widthMatrix % 4 != 0) {
                    placement.module(heightMatrix - 3, 0, m, 1)
                    placement.module(heightMatrix - 2, 0, m, 2)
                    placement.module(heightMatrix - 1, 0, m, 3)
                    placement.module(0, widthMatrix - 4, m, 4)
                    placement.module(0, widthMatrix - 3, m, 5)
                    placement.module(0, widthMatrix - 2, m, 6)
                    placement.module(0, widthMatrix - 1, m, 7)
                    placement.module(1, widthMatrix - 1, m, 8)
                    m++
                }

                if (w == heightMatrix - 2 && x == 0 && widthMatrix % 8 == 4) {
                    placement.module(heightMatrix - 3, 0, m, 1)
                    placement.module(heightMatrix - 2, 0, m, 2)
                    placement.module(heightMatrix - 1, 0, m, 3)
                    placement.module(0, widthMatrix - 2, m, 4)
                    placement.module(0, widthMatrix - 1, m, 5)
                    placement.module(1, widthMatrix - 1, m, 6)
                    placement.module(2, widthMatrix - 1, m, 7)
                    placement.module(3, widthMatrix - 1, m, 8)
                    m++
                }
                if (w == heightMatrix + 4 && x == 2 && widthMatrix % 8 == 0) {
                    placement.module(heightMatrix - 1, 0, m, 1)
                    placement.module(heightMatrix - 1, widthMatrix - 1, m, 2)
                    placement.module(0, widthMatrix - 3, m, 3)
                    placement.module(0, widthMatrix - 2, m, 4)
                    placement.module(0, widthMatrix - 1, m, 5)
                    placement.module(1, widthMatrix - 3, m, 6)
                    placement.module(1, widthMatrix - 2, m, 7)
                    placement.module(1, widthMatrix - 1, m, 8)
                    m++
                }

                while (true) {
                    if (w < heightMatrix && x >= 0 && bits[w * columns + x] < 0) {
                        placement.utah(w, x, m++)
                    }
                    w -= 2
                    x += 2
                    if (w < 0 || x >= widthMatrix) {
                        break
                    }
                }
                w += 1
                x += 3

                while (true) {
                    if (w >= 0 && x < widthMatrix && bits[w * columns + x] < 0) {
                        placement.utah(w, x, m++)
                    }
                    w += 2
                    x -= 2
                    if (w >= heightMatrix || x < 0) {
                        break
                    }
                }
                w += 3
                x += 1

                if (w >= heightMatrix && x >= widthMatrix) {
                    break
                }
            } while (true)

            if (bits[(heightMatrix - 1) * columns + widthMatrix - 1] < 0) {
                bits[(heightMatrix - 1) * columns + widthMatrix - 1] = 1
                bits[(heightMatrix - 2) * columns + widthMatrix - 2] = 1
            }

            val symbolWidth = span.horizontalDataRegions() * rsBlockSize
            val symbolHeight = span.verticalDataRegions() * rsBlockCount
            val symbolWidthWithQuietZone = symbolWidth + (span.horizontalDataRegions() * 2)
            val symbolHeightWithQuietZone = symbolHeight + (span.verticalDataRegions() * 2)
            val matrix = fp.ByteMatrix(symbolWidthWithQuietZone, symbolHeightWithQuietZone, 4)

            var rowHelper = 0
            var w0 = 0
            while (w0 < heightMatrix) {
                if (w0 % rsBlockCount == 0) {
                    var columnHelper = 0
                    var x0 = 0
                    while (x0 < symbolWidth + (span.horizontalDataRegions() * 2)) {
                        matrix.set(columnHelper, x0 % 2 == 0, rowHelper)
                        columnHelper += 1
                        x0 += 1
                    }
                    rowHelper += 1
                }
                var columnHelper = 0
                var x0 = 0
                while (x0 < widthMatrix) {
                    if (x0 % rsBlockSize == 0) {
                        matrix.set(columnHelper, true, rowHelper)
                        columnHelper += 1
                    }
                    matrix.set(columnHelper, bits[w0 * columns + x0].toInt() == 1, rowHelper)
                    columnHelper += 1
                    if (x0 % rsBlockSize == rsBlockSize - 1) {
                        matrix.set(columnHelper, w0 % 2 == 0, rowHelper)
                        columnHelper += 1
                    }
                    x0 += 1
                }
                rowHelper += 1
                if (w0 % rsBlockCount == rsBlockCount - 1) {
                    var columnHelper = 0
                    var x0 = 0
                    while (x0 < symbolWidth + (span.horizontalDataRegions() * 2)) {
                        matrix.set(columnHelper, true, rowHelper)
                        columnHelper += 1
                        x0 += 1
                    }
                    rowHelper += 1
                }
                w0 += 1
            }

            val matrixWidth = matrix.width
            val matrixHeight = matrix.height

            val scale = Math.max(1000, matrixWidth)
            val height = Math.max(50, matrixHeight)

            val scaleX = scale / matrixWidth
            val scaleY = height / matrixHeight

            val scale2 = Math.min(scaleX, scaleY)

            val scaledWidth = matrixWidth * scale2
            val scaledHeight = matrixHeight * scale2

            var left = (scale - scaledWidth) / 2
            var top = (height - scaledHeight) / 2

            val scaledMatrix: yd.BitMatrix
            if (50 >= matrixHeight && 1000 >= matrixWidth) {
                // The symbol fits, so it is centered in the fixed output size
                scaledMatrix = yd.BitMatrix(1000, 50)
            } else {
                scaledMatrix = yd.BitMatrix(matrixWidth, matrixHeight)
                left = 0
                top = 0
            }

            val scaledMatrixOutput = scaledMatrix.bits
            var i = 0
            val length = scaledMatrixOutput.size
            while (i < length) {
                scaledMatrixOutput[i] = 0
                i++
            }

            var y = 0
            var yOffset = top
            while (y < matrixHeight) {
                var x0 = 0
                var xOffset = left
                while (x0 < matrixWidth) {
                    if (matrix.get(x0, y).toInt() == 1) {
                        scaledMatrix.setRegion(xOffset, yOffset, scale2, scale2)
                    }
                    xOffset += scale2
                    x0++
                }
                yOffset += scale2
                y++
            }

            return scaledMatrix
        } else {
            Logger.illegalArgument("The number of codewords does not match the selected symbol")
            return null
        }
    }

    override fun clearList(o: Any) {
        (o as MutableList<*>).clear()
    }

    override fun writeToFile(o: Any, file: File, options: p7.Options): Boolean {
        val source = (o as loader.Resource).get() as c8.GifDrawable
        return try {
            k8.ByteBufferUtil.toFile((source.state.frameLoader as c8.GifFrameLoader).decoder.rawData.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            false
        }
    }

    override fun getPriority(options: p7.Options): Int = 1

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any) {
        val byteBuffer = o as ByteBuffer
        o.let {
            extractor.setDataSource(ByteBufferDataSource(byteBuffer))
        }
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any) {
        val byteBuffer = o as ByteBuffer
        o.let {
            retriever.setDataSource(ByteBufferDataSource(byteBuffer))
        }
    }

    suspend fun executeInTransaction(db: RoomDatabase, readOnly: Boolean, callable: Callable<*>): Any? {
        if (db.isOpenInternal && db.inTransaction()) {
            return callable.call()
        } else {
            val dispatcher: CoroutineContext = dbcontext.DatabaseContexts.transactionContext(db, readOnly)
            return withContext(dispatcher) { callable.call() }
        }
    }

    suspend fun executeWithCoroutine(db: RoomDatabase, cancellationSignal: CancellationSignal?, callable: Callable<*>): Any? {
        if (db.isOpenInternal && db.inTransaction()) {
            return callable.call()
        } else {
            val dispatcher: CoroutineContext = dbcontext.DatabaseContexts.transactionContext(db, false)
            return suspendCancellableCoroutine<Any?> { continuation ->
                val job = db.getCoroutineScope().launch(dispatcher) {
                    try {
                        continuation.resume(callable.call())
                    } catch (exception: Throwable) {
                        continuation.resumeWithException(exception)
                    }
                }
                continuation.invokeOnCancellation {
                    cancellationSignal?.cancel()
                    job.cancel()
                }
            }
        }
    }

    override fun getCurrentElement(temporal: TemporalAccessor): Any? {
        when (this.kind) {
            6 -> {
                val value = temporal.query(Queries.ZONE) as Zone?
                return if (value is FixedOffsetZone) null else value
            }
        }
        val result = temporal.query(this) as cs.CalendarSystem?
        return result
    }

    override fun onEvent(i: Int) {}
}
