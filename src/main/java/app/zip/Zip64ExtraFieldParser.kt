package app.zip

import app.crash.ThrowHelper
import app.path.ByteSource
import functions.BinaryFunction
import kotlin.jvm.internal.Ref

// Handles one extra field of a zip entry: tag 1 is the ZIP64 extended
// information (sizes and offset), tag 0x000A is the NTFS timestamps block.
internal class Zip64ExtraFieldParser(
    private val zip64Seen: Ref.BooleanRef,
    private val minZip64Length: Long,
    private val uncompressedSize: Ref.LongRef,
    private val source: ByteSource,
    private val compressedSize: Ref.LongRef,
    private val localHeaderOffset: Ref.LongRef,
    private val modifiedTime: Ref.ObjectRef<Any?>,
    private val accessTime: Ref.ObjectRef<Any?>,
    private val createTime: Ref.ObjectRef<Any?>,
) : BinaryFunction<Int, Long, Unit> {

    /**
     * A tag-1 field may appear only once per entry, and the NTFS block must be at least 4 bytes
     * long. Any other tag is passed over without reading from the source.
     */
    override fun invoke(tag: Int, size: Long) {
        val buf = source
        when (tag) {
            1 -> {
                if (zip64Seen.element) {
                    ThrowHelper.throwIoException("bad zip: zip64 extra repeated")
                    return
                }
                // The flag is set before the length check, so a short first ZIP64 field still
                // makes any later tag-1 field count as a repeat.
                zip64Seen.element = true
                // The length is checked before any 8-byte read, so a field shorter than
                // minZip64Length never consumes bytes from the source.
                if (size < minZip64Length) {
                    ThrowHelper.throwIoException("bad zip: zip64 extra too short")
                    return
                }
                // A 0xFFFFFFFF header value means the real value follows here as
                // an 8-byte field, in the order uncompressed size, compressed
                // size, offset.
                uncompressedSize.element = uncompressedSize.element
                    .let { if (it == 0xFFFF_FFFFL) buf.readLongLe() else it }
                compressedSize.element = compressedSize.element
                    .let { if (it == 0xFFFF_FFFFL) buf.readLongLe() else it }
                localHeaderOffset.element = localHeaderOffset.element
                    .let { if (it == 0xFFFF_FFFFL) buf.readLongLe() else it }
            }
            0x000A -> {
                // The NTFS block opens with 4 reserved bytes ahead of its attribute sub-fields, so
                // anything shorter is rejected.
                if (size < 4L) {
                    ThrowHelper.throwIoException("bad zip: NTFS extra too short")
                    return
                }
                buf.skip(4L)
                // Only the bytes left after the reserved prefix are parsed as sub-fields. For
                // example, a size of 36 leaves 32 bytes.
                Qualifiers.readSubFields(
                    source = buf,
                    size = (size - 4L).toInt(),
                    block = NtfsFieldParser(
                        modifiedTime = modifiedTime,
                        source = buf,
                        accessTime = accessTime,
                        createTime = createTime,
                    ),
                )
            }
            // Other tags are ignored.
        }
    }
}
