package app.media

import java.io.InputStream

/**
 * A media file with its name, type, extension, mime type, data, uri and size.
 *
 * @property name         The file name
 * @property type         The media type, such as photo, document, audio or video
 * @property extension    The file extension
 * @property mimeType     The file mime type
 * @property inputStream the file data
 * @property uri          The path to file for the media files
 * @property size         The size of the file in bytes
 */
class MediaFile(
    val name: String,
    val type: String,
    private val extension: String,
    val mimeType: String,
    val inputStream: InputStream?,
    val uri: String,
    val size: Long
) {

    /**
     * Allows to compare the [MediaFile] by attribute.
     *
     * @param other Any object attribute will be tested with.
     * @return Whether, at the bean level, the objects are the same.
     */
    override fun equals(other: Any?): Boolean {
        // Same instance: all fields are equal.
        if (this === other) return true
        if (other !is MediaFile) return false
        val that = other
        if (name != that.name) return false
        if (type != that.type) return false
        if (extension != that.extension) return false
        if (mimeType != that.mimeType) return false
        // The stream takes part in equality through its own equals. A null stream equals only
        // another null stream.
        if (inputStream != that.inputStream) return false
        if (uri != that.uri) return false
        return size == that.size
    }

    /**
     * Provides a consistent hashcode based on the bean attributes.
     *
     * @return A hashcode form the [MediaFile] attributes.
     */
    override fun hashCode(): Int {
        // This uses the same fields as equals, so a field added to one must be added to the other.
        // A null stream adds 0.
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + extension.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + (inputStream?.hashCode() ?: 0)
        result = 31 * result + uri.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    /**
     * Provides a String output.
     *
     * @return The helper result in String format.
     */
    override fun toString(): String {
        // Prints the stream object itself, not its content, so the stream is not read.
        return "JivoMediaFile(name=$name, type=$type, extension=$extension, mimeType=$mimeType, inputStream=$inputStream, uri=$uri, size=$size)"
    }

}
