/*
 * Holds fixed lookup tables from a file extension to one of four media type words: photo,
 * document, audio or video. byExtension is the full table, and sampleTypes is a four-entry subset
 * that agrees with it on each key they share. Both are read-only maps built once with the
 * companion.
 */
package app.media

/**
 * The private constructor together with abstract leaves this type with no instances, so only the
 * companion maps are used.
 */
abstract class MediaTypes private constructor() {

    /**
     * Keys are lowercase with no leading dot, so byExtension["jpg"] gives "photo" while
     * byExtension["JPG"] or byExtension[".jpg"] returns null unless the caller lowercases and
     * strips the dot first.
     */
    companion object {
        /**
         * Maps file extensions to media types.
         */
        val byExtension: Map<String, String> = mapOf(
            "jpg" to "photo",
            "jpeg" to "photo",
            "png" to "photo",
            "gif" to "photo",
            "svg" to "photo",
            "webp" to "photo",
            "psd" to "photo",
            "djvu" to "photo",
            "txt" to "document",
            "pdf" to "document",
            "csv" to "document",
            "log" to "document",
            "ics" to "document",
            "odt" to "document",
            "html" to "document",
            "css" to "document",
            "xlsx" to "document",
            "pptx" to "document",
            "odp" to "document",
            "ods" to "document",
            "vsd" to "document",
            "rtf" to "document",
            "ttf" to "document",
            "doc" to "document",
            "docx" to "document",
            "json" to "document",
            "ppt" to "document",
            "xls" to "document",
            "epub" to "document",
            "rar" to "document",
            "tar" to "document",
            "7z" to "document",
            "gz" to "document",
            "zip" to "document",
            "aac" to "audio",
            "mp3" to "audio",
            "oga" to "audio",
            "wav" to "audio",
            "mp4" to "video",
            "mp4a" to "video",
            "mov" to "video",
            "webm" to "video",
            "weba" to "video",
            "ogv" to "video",
            "avi" to "video",
            "mpeg" to "video"
        )

        /**
         * A smaller map of extensions to media types, covering jpg, jpeg, png and txt.
         */
        val sampleTypes: Map<String, String> = mapOf(
            "jpg" to "photo",
            "jpeg" to "photo",
            "png" to "photo",
            "txt" to "document"
        )
    }

}
