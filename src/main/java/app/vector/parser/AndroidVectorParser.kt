/*
 * Wraps an XML resource parser, reads float attributes from a TypedArray and gathers the array's
 * changing-configuration flags into config. A float is read only when the parser reports the named
 * attribute; otherwise the default is returned. Every read merges in the flags, and equality and
 * hashing use the parser together with the merged flags.
 */
package app.vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.attributes.AttributeUtils
import app.media3.TaggedHolder
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser
    var config = 0

    val pathData = TaggedHolder(0, false).also { it.payload = FloatArray(64) }

    fun getFloatAttribute(
        typedArray: TypedArray,
        attributeName: String,
        index: Int,
        defaultValue: Float
    ): Float {
        val tempVal = if (!AttributeUtils.hasAttrOnResources(xmlParser, attributeName)) defaultValue else {
            typedArray.getFloat(index, defaultValue)
        }
        // The flags are merged even when the default was returned and nothing was read from the
        // array.
        increaseChanges(typedArray.changingConfigurations)
        return tempVal
    }

    fun increaseChanges(i: Int) {
        // OR keeps earlier bits: flags 0x1 and then 0x4 leave config at 0x5.
        config = i or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
