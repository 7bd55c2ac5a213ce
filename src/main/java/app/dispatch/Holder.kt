/*
 * Holder packs several unrelated data structures into one class: a fixed kind code plus three
 * untyped slots, value, extra and size, whose meaning is set by the constructor used and then
 * assumed by the methods that cast them. The roles include a contiguous list of item intervals
 * with a cached lookup, and a key-to-index map over a window of those items. Others are a
 * 256-coefficient polynomial with noise sampling, reduction and pairwise multiplication, an ASN.1
 * tag-by-tag stream reader, a key specification builder, and a flat key-value array for an
 * immutable map. The rest are a serialization path tracker, a mutex-guarded entry buffer, packed
 * rectangle records, and a gradient or color state list built from XML. A method works only on a
 * holder whose slots were filled for its role; on any other holder it fails at a cast or reads
 * unrelated data.
 */
package app.dispatch

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Xml
import androidx.compose.ui.platform.h1_2
import androidx.core.R
import asn1.AsnEncodable
import asn1.AsnException
import asn1.AsnStreams
import asn1.BerTaggedParser
import asn1.BitStringParser
import asn1.ConstructedParser
import asn1.DefiniteBitStringParser
import asn1.DefiniteLengthInput
import asn1.DlSequence
import asn1.DlTaggedParser
import asn1.EmptySequences
import asn1.EncodableVector
import asn1.IndefiniteLengthInput
import asn1.LimitedInput
import asn1.LoadableObject
import asn1.OctetStringParser
import asn1.TaggedObject
import callbacks.HolderCallback
import checks.Preconditions
import collect.CapacityPolicy
import collect.EntryChecks
import collection.ObjectToIntMap
import collection.ObjectToIntMaps
import engine.PolyEngine
import entries.Entry
import entries.EntryBuffer
import errors.Exceptions
import failures.ParseErrors
import http.Protocol
import json.PathSentinel
import keys.KeyStoreHelper
import keys.StoredKey
import kotlinx.coroutines.sync.Mutex
import lazylayout.DefaultKey
import lazylayout.Interval
import lazylayout.IntervalContent
import lazylayout.IntervalValue
import maps.CompactImmutableMap
import maps.DuplicateEntry
import ntt.NumberTheoreticTransform
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import res.ColorStateLists
import res.TypedArrays
import schemes.KeySchemes
import serial.Descriptor
import serial.StructureKinds
import sources.Source
import streams.StreamErrors
import symmetric.SymmetricPrimitives
import tasks.DelayedTasks
import text.StringBuilders
import vector.ItemVector
import xof.ExtendableDigest
import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

class Holder {

    /**
     * Chosen by the constructor and never changed afterwards; toString reads it to pick a format
     * (4 coefficients, 7 path, 10 status line), and the Byte constructor uses it to choose between
     * an interval vector and an entry buffer.
     */
    @JvmField
    val kind: Int

    /**
     * Main payload whose type depends on the role, for example an ItemVector of intervals, an
     * ObjectToIntMap, a ShortArray of 256 coefficients, a LimitedInput, a LongArray of records or
     * a flat key-value array; methods cast it without checking.
     */
    @JvmField
    var value: Any? = null

    /**
     * Secondary payload, also typed by role: the cached Interval, the Mutex guarding the entry
     * buffer, a KeyGenParameterSpec, a pending DuplicateEntry, the token array of a path, the
     * byte-array buffers passed to primitive ASN.1 decoding, or a ColorStateList.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Integer whose sense changes with the role: total item count for intervals, first index of
     * the key window, eta for noise sampling, depth of a path, number of map entries or of used
     * record longs, last entry index, a stream limit, a status code or a color.
     */
    @JvmField
    var size: Int = 0

    /**
     * Builds a lookup for the items in nearestRange, clipped to the content's item count. value
     * maps each item key to its index, extra holds the keys in order, and size records the first
     * index, so the key for item i sits at extra[i - size]. Example: nearestRange 5..20 over 12
     * items gives toInclusive 11, an extra array of 7 keys and size 5; item 7's key lands in
     * extra[2].
     */
    constructor(nearestRange: IntRange, content: IntervalContent) {
        kind = 6
        val range = content.intervals()
        val from = nearestRange.first
        // A negative start is reported through Preconditions before any clipping happens.
        if (from < 0) {
            Preconditions.failPrecondition("negative nearestRange.first")
        }
        val toInclusive = min(nearestRange.last, range.size - 1)
        // When the window lies entirely past the last item, e.g. 15..20 over 12 items, the holder
        // gets the shared empty map and a zero-length key array.
        if (toInclusive < from) {
            this.value = ObjectToIntMaps.EMPTY
            this.extra = arrayOfNulls<Any?>(0)
            this.size = 0
        } else {
            val size = toInclusive - from + 1
            this.extra = arrayOfNulls<Any?>(size)
            // size is the window offset here, not a length; the key array slot is found by
            // subtracting it from the item index.
            this.size = from
            val builder = ObjectToIntMap(size)
            val collection = range.value as ItemVector
            if (from < 0 || from >= range.size) {
                Preconditions.throwIndexOutOfBounds(
                    StringBuilders.concat(from, "Index ", ", size ").append(range.size).toString()
                )
            }
            if (toInclusive < 0 || toInclusive >= range.size) {
                Preconditions.throwIndexOutOfBounds(
                    StringBuilders.concat(toInclusive, "Index ", ", size ").append(range.size).toString()
                )
            }
            if (toInclusive < from) {
                Preconditions.throwIllegalArgument(
                    "toIndex ($toInclusive) should be not smaller than fromIndex ($from)"
                )
            }
            // Starts at the interval containing from, found by binary search over interval starts,
            // and walks forward interval by interval until one starts past toInclusive.
            var segmentIndex = IntervalContent.binarySearch(from, collection)
            var segmentStart = (collection.content[segmentIndex] as Interval).startIndex
            while (segmentStart <= toInclusive) {
                val segment = collection.content[segmentIndex] as Interval
                val keyProvider = segment.value.key
                val segmentOffset = segment.startIndex
                // Clips the interval to the window; e.g. an interval starting at 3 with 4 items,
                // inside window 5..11, yields only items 5 and 6.
                val itemFirst = max(from, segmentOffset)
                val itemLast = min(toInclusive, segment.size + segmentOffset - 1)
                if (itemFirst <= itemLast) {
                    var index = itemFirst
                    while (true) {
                        // The key provider receives the position inside the interval, not the
                        // global index; when it is missing or returns null, a DefaultKey wrapping
                        // the global index is used instead.
                        val itemKey = if (keyProvider != null) keyProvider(index - segmentOffset) else null
                        val key = itemKey ?: DefaultKey(index)

                        // Each item is recorded twice: in the map for key-to-index lookup and in
                        // the array for index-to-key lookup.
                        builder.put(index, key)
                        (this.extra as Array<Any?>)[index - this.size] = key
                        if (index == itemLast) break
                        index += 1
                    }
                }
                // Advances by the interval's size; addInterval lays intervals out contiguously, so
                // this is the next interval's start.
                segmentStart += segment.size
                segmentIndex++
            }
            this.value = builder
        }
    }

    /**
     * General constructor that stores its arguments as given; parseObject uses it with kind 2 to
     * make a nested reader whose value is the sub-stream, size its limit and extra the shared
     * buffers.
     */
    constructor(source: Any?, limit: Int, other: Serializable?, kind: Int) {
        this.kind = kind
        this.value = source
        this.size = limit
        this.extra = other
    }

    /**
     * Sets only the kind; value and extra stay null and size stays 0 until assigned directly.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 5 prepares an empty interval vector with room for 16 intervals for addInterval; any
     * other kind gets an entry buffer, an unlocked mutex and size -1, the state used by update and
     * readIndexed.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.value = ItemVector(arrayOfNulls<Interval>(16))
            }
            else -> {
                this.value = EntryBuffer()
                this.extra = Mutex(false)
                this.size = -1
            }
        }
    }

    /**
     * Appends an interval covering the next count items, so intervals stay contiguous and size is
     * the total item count. Example: adding 3 and then 4 gives intervals starting at 0 and 3, with
     * size 7. A zero count adds nothing; a negative one is rejected.
     */
    fun addInterval(count: Int, item: IntervalValue) {
        if (count < 0) {
            Preconditions.throwIllegalArgument("size should be >=0")
        }
        if (count == 0) {
            return
        }
        val segment = Interval(this.size, count, item)
        this.size += count
        (this.value as ItemVector).add(segment)
    }

    /**
     * Produces a stored key from either a spec already placed in extra or the scheme chosen by
     * setKeyScheme, which sets size to 1. The scheme path overwrites extra with a spec for 256-bit
     * GCM encryption and decryption without padding, under the alias held in value. With neither
     * set, an illegal-argument error is raised.
     */
    fun buildKey(): StoredKey? {
        if (this.size == 0 && (this.extra as KeyGenParameterSpec?) == null) {
            Exceptions.throwIllegalArgument("build() called before setKeyGenParameterSpec or setKeyScheme.")
            return null
        } else {
            if (this.size == 1) {
                this.extra = KeyGenParameterSpec.Builder(
                    this.value as String,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
            }
            val local = this.extra as KeyGenParameterSpec?
            return if (local != null) {
                // KeyStoreHelper.getOrCreate receives the spec, and the returned StoredKey pairs
                // its result with that same spec.
                StoredKey(KeyStoreHelper.getOrCreate(local), this.extra as KeyGenParameterSpec)
            } else {
                Exceptions.throwNullPointer("KeyGenParameterSpec was null after build() check")
                null
            }
        }
    }

    /**
     * Creates the immutable map from the first size pairs of the flat key-value array filled by
     * put. A DuplicateEntry held in extra is thrown before creation, and extra is read again
     * afterwards because create is handed this holder.
     */
    fun buildMap(): CompactImmutableMap {
        (extra as DuplicateEntry?)?.let { throw it.toException() }
        val allocated = CompactImmutableMap.create(size, value as Array<Any?>, this)
        (extra as DuplicateEntry?)?.let { throw it.toException() }
        return allocated
    }

    /**
     * Finds the interval holding item index, caching the last match in extra so runs of nearby
     * lookups skip the binary search. Indices outside 0 until size are rejected first.
     */
    fun getInterval(index: Int): Interval {
        if (index < 0 || index >= size) {
            Preconditions.throwIndexOutOfBounds(
                StringBuilders.concat(index, "Index ", ", size ").append(size).toString()
            )
        }

        // No cached interval yet, so search and cache the result.
        val local = extra as Interval? ?: return (value as ItemVector).let { structure ->
            val segmentIndex = IntervalContent.binarySearch(index, structure)
            val result = structure.content[segmentIndex] as Interval
            extra = result
            result
        }

        val startIndex = local.startIndex
        // Cache hit when start <= index < start + size; e.g. a cached interval at 3 with 4 items
        // serves indices 3 to 6, while index 7 falls through to a new search that replaces the
        // cache.
        if (index < local.size + startIndex && startIndex <= index) return local

        return (value as ItemVector).let { structure ->
            val segmentIndex = IntervalContent.binarySearch(index, structure)
            val result = structure.content[segmentIndex] as Interval
            extra = result
            result
        }
    }

    // Samples coefficients from a centered binomial distribution over the extended seed.
    fun fillNoise(seed: ByteArray, nonce: Byte) {
        // Output is size*64 bytes, where size is the eta from PolyEngine. With eta 2 that is 128
        // bytes read as 32 four-byte groups of 8 coefficients; with eta 3 it is 192 bytes read as
        // 64 three-byte groups of 4 coefficients. Both fill all 256 entries of value.
        val primitives = extra as SymmetricPrimitives
        val outputLength = size * 256 / 4
        val stack = ByteArray(outputLength)
        val digest = primitives.xof as ExtendableDigest

        // The digest absorbs the seed followed by the single nonce byte, then produces the whole
        // output in one call.
        val input = ByteArray(seed.size + 1)
        System.arraycopy(seed, 0, input, 0, seed.size)
        input[seed.size] = nonce
        digest.update(input, 0, input.size)
        digest.doOutput(stack, 0, outputLength)

        if (size != 3) {
            for (i in 0 until 32) {
                val base = i * 4
                val b0 = stack[base].toLong() and 0xFF
                val b1 = stack[base + 1].toLong() and 0xFF
                val b2 = stack[base + 2].toLong() and 0xFF
                val b3 = stack[base + 3].toLong() and 0xFF
                // Little-endian word: the first byte of the group supplies the lowest 8 bits.
                val data = (b3 shl 24) or (b2 shl 16) or (b1 shl 8) or b0
                val a01 = data and 0x55555555L
                // Adds each bit pair's two bits in place, so every 2-bit field holds a count from
                // 0 to 2. Example: low bits 1011 become 0110, i.e. fields 2 and 1.
                val transformedData = a01 + ((data shr 1) and 0x55555555L)

                for (j in 0 until 8) {
                    val shift = j * 4
                    val x = ((transformedData shr shift) and 3L).toShort()
                    // y is the field size bits above x; with size 2 each coefficient is one field
                    // minus the next, e.g. 2 - 1 = 1, so values range from -2 to 2.
                    val y = ((transformedData shr (shift + size)) and 3L).toShort()
                    (value as ShortArray)[i * 8 + j] = (x - y).toShort()
                }
            }
        } else {
            for (i in 0 until 64) {
                val base = i * 3
                val b0 = stack[base].toLong() and 0xFF
                val b1 = stack[base + 1].toLong() and 0xFF
                val b2 = stack[base + 2].toLong() and 0xFF
                val data = (b2 shl 16) or (b1 shl 8) or b0
                // Sums each 3-bit group's bits, so every group holds 0 to 3; x and y take adjacent
                // groups, and their difference lies between -3 and 3.
                val transformedData = (data and 0x249249L) + ((data shr 1) and 0x249249L) + ((data shr 2) and 0x249249L)

                for (j in 0 until 4) {
                    val shift = j * 6
                    val x = ((transformedData shr shift) and 7L).toShort()
                    val y = ((transformedData shr (shift + 3)) and 7L).toShort()
                    (value as ShortArray)[i * 4 + j] = (x - y).toShort()
                }
            }
        }
    }

    /**
     * Returns the index stored for key in the map built by the range constructor, or -1 when the
     * key is not in that window.
     */
    fun getIndex(key: Any?): Int {
        val mapping = value as ObjectToIntMap
        val index = mapping.findKeyIndex(key)
        return if (index >= 0) mapping.values[index] else -1
    }

    /**
     * Builds a path starting with $, one segment per level from 0 to size. A list descriptor adds
     * [i] unless its index is -1, and another descriptor adds .name for a non-negative index. Any
     * other token except PathSentinel.INSTANCE is quoted as ['token']. Example: a class descriptor
     * at index 2 whose element is named items, then a list at 0, gives $.items[0].
     */
    fun getPath(): String {
        val path = StringBuilder("$")
        val indices = this.value as IntArray
        val segmentCount = this.size + 1
        for (i in 0 until segmentCount) {
            val segment = this.extra as Array<Any?>
            val token = segment[i]

            if (token is Descriptor) {
                if (token.structureKind() == StructureKinds.LIST) {
                    if (indices[i] != -1) {
                        path.append("[")
                        path.append(indices[i])
                        path.append("]")
                    }
                } else {
                    val index = indices[i]
                    if (index >= 0) {
                        path.append(".")
                        path.append(token.elementName(index))
                    }
                }
            } else if (token != PathSentinel.INSTANCE) {
                path.append("['")
                path.append(token)
                path.append("']")
            }
        }
        return path.toString()
    }

    /**
     * Returns the buffered entries numbered so that the last one gets size, the index from the
     * latest update. Example: size 9 with three buffered entries yields indices 7, 8 and 9. The
     * mutex is held across the read, so update cannot change size or the buffer midway.
     */
    suspend fun readIndexed(): List<IndexedValue<Entry>> {
        val mutex = extra as Mutex
        mutex.lock(null)
        return try {
            val items = (value as EntryBuffer).entries()
            val groupCount = size - items.size + 1
            val out = ArrayList<IndexedValue<Entry>>(items.size)

            var position = 0
            for (item in items) {
                out.add(IndexedValue(position + groupCount, item as Entry))
                position++
            }
            out
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Reads one ASN.1 object whose tag byte was already read, using its class bits (0xC0) and
     * constructed bit (0x20). value is the input, size the limit passed to nested inputs, and
     * extra the buffers handed on to primitive decoding. Nested objects get a kind 2 holder that
     * shares those buffers.
     */
    @Throws(IOException::class)
    fun parseObject(tag: Int): AsnEncodable? {
        val diffs = extra as Array<ByteArray>
        val encodingTag = size
        val convention = value as LimitedInput
        // An indefinite-length input has eofOn00 switched off and checkForEof called before the
        // next tag number is read.
        if (convention is IndefiniteLengthInput) {
            convention.eofOn00 = false
            convention.checkForEof()
        }

        val objTag = AsnStreams.readTagNumber(convention, tag)
        // The final flag is true for tag numbers 3, 4, 8, 16 and 17, the same numbers dispatched
        // to dedicated parsers below.
        val contentLength = AsnStreams.readLength(
            convention,
            encodingTag,
            objTag == 3 || objTag == 4 || objTag == 16 || objTag == 17 || objTag == 8
        )

        // A negative length marks indefinite-length form, accepted only for constructed encodings;
        // its content is read through an IndefiniteLengthInput over the same input.
        if (contentLength < 0) {
            return if ((tag and 0x20) != 0) {
                val directStream = IndefiniteLengthInput(convention, encodingTag)
                val recursiveHolder = Holder(directStream, encodingTag, diffs, 2)

                // Class bits 0 select a parser by tag number; any other class, e.g. tag byte 0xA0
                // with class bits 0x80, becomes a BerTaggedParser.
                when (tag and 0xC0) {
                    0 -> when (objTag) {
                        3 -> BitStringParser(recursiveHolder)
                        4 -> OctetStringParser(recursiveHolder)
                        8 -> ConstructedParser(recursiveHolder)
                        // Tag numbers 16 and 17 both use ConstructedParser, told apart by 0 and 1
                        // here and by 3 and 4 in the definite-length branch.
                        16 -> ConstructedParser(0).apply { parser = recursiveHolder }
                        17 -> ConstructedParser(1).apply { parser = recursiveHolder }
                        else -> {
                            ParseErrors.raise(Integer.toHexString(objTag), "unknown BER object encountered: 0x")
                            null
                        }
                    }
                    else -> BerTaggedParser(tag and 0xC0, objTag, recursiveHolder)
                }
            } else {
                StreamErrors.raise("indefinite-length primitive encoding encountered")
                null
            }
        }

        // Definite length: the object's content is bounded by a DefiniteLengthInput of
        // contentLength bytes.
        val directStream = DefiniteLengthInput(convention, contentLength, encodingTag)
        // Any constructed or class bit set, e.g. tag byte 0x30 or 0x80, routes to a parser over a
        // nested holder whose limit is the bytes left in this object.
        return if ((tag and 0xE0) != 0) {
            val recursiveHolder = Holder(directStream, directStream.remaining, diffs, 2)
            when (val tagClass = tag and 0xC0) {
                0 -> when (objTag) {
                    3 -> BitStringParser(recursiveHolder)
                    4 -> OctetStringParser(recursiveHolder)
                    8 -> ConstructedParser(recursiveHolder)
                    16 -> ConstructedParser(3).apply { parser = recursiveHolder }
                    17 -> ConstructedParser(4).apply { parser = recursiveHolder }
                    else -> {
                        ParseErrors.raise(Integer.toHexString(objTag), "unknown DL object encountered: 0x")
                        null
                    }
                }
                else -> DlTaggedParser(tagClass, objTag, (tag and 0x20) != 0, recursiveHolder)
            }
        } else when (objTag) {
            3 -> DefiniteBitStringParser(directStream)
            4 -> OctetStringParser().apply { input = directStream }
            8 -> throw AsnException("externals must use constructed encoding (see X.690 8.18)")
            16 -> throw AsnException("sets must use constructed encoding (see X.690 8.11.1/8.12.1)")
            17 -> throw AsnException("sequences must use constructed encoding (see X.690 8.9.1/8.10.1)")
            else -> try {
                AsnStreams.createPrimitive(objTag, directStream, diffs)
            } catch (e: IllegalArgumentException) {
                throw AsnException(e, "corrupted stream detected")
            }
        }
    }

    // Each record takes three longs: two packed coordinate pairs and a word with flags,
    // the distance to the parent record and the parent and own ids.
    fun insert(
        id: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parentId: Int,
        lowFlag: Boolean,
        highFlag: Boolean
    ) {
        // Both ids are cut to 26 bits. The own id fills bits 0 to 25 and the parent id bits 26 to
        // 51 of the third long, leaving bits 52 to 60 for the child distance and bits 61 to 63 for
        // the marker and the two flags.
        val parentKey = parentId and 0x03FFFFFF
        val encodedKey = (parentKey.toLong() shl 26) or (id and 0x03FFFFFF).toLong()
        val entries = value as LongArray
        // size counts used longs, so every record starts at a multiple of 3.
        val segmentIndex = size
        size += 3

        // Grows value and its parallel LongArray in extra to the same length, at least doubling;
        // the check uses <=, so the arrays also grow when the new record exactly fills them.
        if (entries.size <= size) {
            val newSize = max(entries.size * 2, size)
            value = Arrays.copyOf(entries, newSize)
            extra = Arrays.copyOf(extra as LongArray, newSize)
        }

        val values = value as LongArray
        // Left goes in the high 32 bits and top in the low 32; masking top keeps a negative value
        // from overwriting left. Example: left 10 and top 20 pack to (10 << 32) | 20.
        values[segmentIndex] = (left.toLong() shl 32) or (top.toLong() and 0xFFFFFFFF)
        values[segmentIndex + 1] = (right.toLong() shl 32) or (bottom.toLong() and 0xFFFFFFFF)
        values[segmentIndex + 2] = encodedKey or
                (1L shl 61) or
                ((if (lowFlag) 1L else 0L) shl 62) or
                ((if (highFlag) 1L else 0L) shl 63)

        // Searches backward for the nearest earlier record whose own id equals the parent id, then
        // stores this record's distance from it, in longs, in that record's bits 52 to 60.
        // Example: a parent at 0 and a child at 6 stores 6; distances above 511 keep only their
        // low 9 bits.
        if (parentId >= 0) {
            var previousIndex = segmentIndex - 3
            while (previousIndex >= 0) {
                if ((values[previousIndex + 2].toInt() and 0x03FFFFFF) == parentKey) {
                    val delta = (segmentIndex - previousIndex) and 0x01FF
                    // The mask clears bits 52 to 60 and keeps all others, so the parent's ids,
                    // marker and flags survive.
                    val mask = 0xE00FFFFFFFFFFFFFUL
                    values[previousIndex + 2] =
                        (values[previousIndex + 2] and mask.toLong()) or (delta.toLong() shl 52)
                    break
                }
                previousIndex -= 3
            }
        }
    }

    /**
     * True only when there is no shader and the color state list in extra reports itself stateful;
     * a gradient holder or a null list gives false.
     */
    fun isStateful(): Boolean {
        return (value as Shader?) == null && extra.let {
            val colorStateList = it as ColorStateList?
            colorStateList?.isStateful == true
        }
    }

    /**
     * Reads all remaining objects of an indefinite-length tagged value. Exactly one element is
     * wrapped directly with 3 as the first argument; zero elements give the shared empty sequence
     * and several give a DlSequence, both wrapped with 4.
     */
    @Throws(IOException::class)
    fun readTaggedIndefinite(tagClass: Int, tagNo: Int): TaggedObject {
        val root = readVector()
        val derivedType: AsnEncodable

        if (root.count == 1) {
            derivedType = root.get(0)
            return TaggedObject(3, tagClass, tagNo, derivedType, 0)
        }

        derivedType = if (root.count < 1) EmptySequences.EMPTY else DlSequence(root)
        return TaggedObject(4, tagClass, tagNo, derivedType, 0)
    }

    /**
     * Appends one key-value pair to the flat array at slots 2*size and 2*size+1, growing through
     * CapacityPolicy first. Example: with size 3 the pair needs 8 slots and lands at 6 and 7. The
     * null check runs after any growth but before the slots are written or size advances.
     */
    fun put(key: Any?, mapValue: Any?) {
        val items = 2 + size * 2
        var array = value as Array<Any?>

        if (array.size < items) {
            val currentSize = array.size
            val newSize = CapacityPolicy.expandedCapacity(currentSize, items)
            value = Arrays.copyOf(array, newSize)
        }

        array = value as Array<Any?>
        EntryChecks.checkEntryNotNull(key, mapValue)

        array[size * 2] = key
        array[size * 2 + 1] = mapValue
        size += 1
    }

    /**
     * Grows the array once for all incoming entries, then adds each element, which must be a
     * Map.Entry, through put, so every pair gets the same null check.
     */
    fun putAll(collection: Collection<*>) {
        if (collection is Collection<*>) {
            val newItems = size + collection.size
            val newSize = newItems * 2
            val array = value as Array<Any?>
            if (array.size < newSize) {
                value = Arrays.copyOf(array, CapacityPolicy.expandedCapacity(array.size, newSize))
            }
        }

        for (item in collection) {
            item as Map.Entry<Any?, Any?>
            this.put(item.key, item.value)
        }
    }

    /**
     * Reads tag bytes until the stream returns a negative value, parsing one object per tag;
     * loadable results are replaced by their loaded object and all others by their primitive form.
     * An input with no bytes yields an empty vector.
     */
    @Throws(IOException::class)
    fun readVector(): EncodableVector {
        val stream = value as LimitedInput
        val firstByte = stream.read()
        if (firstByte < 0) return EncodableVector(0)

        val set = EncodableVector()
        var tag = firstByte
        do {
            val parsed = parseObject(tag)
            if (parsed is LoadableObject) {
                set.add(parsed.loadedObject())
            } else {
                set.add(parsed!!.toPrimitive())
            }
        } while ((stream.read().also { tag = it }) >= 0)

        return set
    }

    /**
     * Stores entry.index as size and buffers the entry under the same mutex as readIndexed, so
     * readers see both change together.
     */
    suspend fun update(entry: IndexedValue<Entry>) {
        val mutex = this.extra as Mutex

        mutex.lock(null)

        try {
            size = entry.index
            (this.value as EntryBuffer).add(entry.value)
        } finally {
            mutex.unlock(null)
        }
    }

    // Barrett reduction of every coefficient modulo 3329.
    fun reduce() {
        // The multiple is the coefficient times 20159, shifted right by 26, times 3329. Example:
        // 5000 gives 1 * 3329, leaving 1671; -5000 gives -2 after the arithmetic shift, leaving
        // 1658; 3329 leaves 0.
        for (i in 0 until 256) {
            val value = value as ShortArray
            val coefficient = value[i].toInt()
            val multiple = coefficient.times(20159).shr(26).times(3329).toShort().toInt()
            value[i] = (coefficient - multiple).toShort()
        }
    }

    /**
     * Grows the path arrays to twice size: tokens keep their entries and the new slots are null,
     * while indices keep theirs and the new slots are -1, which getPath skips for list levels.
     * Example: size 4 gives arrays of length 8.
     */
    fun resize() {
        val oldSize = size * 2
        extra = Arrays.copyOf(extra as Array<Any?>, oldSize)

        val newIndexes = IntArray(oldSize)
        for (i in 0 until oldSize) {
            newIndexes[i] = -1
        }

        (value as IntArray).copyInto(newIndexes)

        value = newIndexes
    }

    /**
     * Kind 4 prints the coefficients as [a, b, ...], kind 7 prints the path, and kind 10 prints a
     * status line such as HTTP/1.0 404 Not Found; any protocol other than HTTP_1_0 prints as
     * HTTP/1.1.
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                val builder = StringBuilder("[")
                for (i in 0 until (value as ShortArray).size) {
                    builder.append((value as ShortArray)[i])
                    if (i != (value as ShortArray).size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append("]")
                return builder.toString()
            }
            7 -> {
                return getPath()
            }
            10 -> {
                val builder = StringBuilder()
                if (value as Protocol === Protocol.HTTP_1_0) {
                    builder.append("HTTP/1.0")
                } else {
                    builder.append("HTTP/1.1")
                }
                // A null message in extra is appended as the text null.
                builder.append(' ').append(size).append(' ').append(extra as String?)
                return builder.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Chooses the scheme only when KeySchemes.ordinalOf(1) returns 0 and no spec is in extra yet,
     * marking the choice with size 1 for buildKey. Setting a spec first, or any other ordinal,
     * raises an illegal-argument error.
     */
    fun setKeyScheme() {
        val keySchem = KeySchemes.ordinalOf(1)
        if (keySchem == 0) {
            if ((extra as KeyGenParameterSpec?) == null) {
                size = 1
            } else {
                Exceptions.throwIllegalArgument("KeyScheme set after setting a KeyGenParamSpec")
            }
        } else {
            Exceptions.throwIllegalArgument("Unsupported scheme: ".plus("AES256_GCM"))
        }
    }

    /**
     * Scans used records from the start in steps of three longs and calls action with the left,
     * top, right and bottom of the first record whose own 26-bit id matches. The coordinates come
     * from the high and low 32 bits of the first two longs. When no used record matches, action is
     * not called.
     */
    fun withRect(id: Int, action: (Int, Int, Int, Int) -> Unit) {
        val encodedKey = id and 0x03FFFFFF
        val entries = value as LongArray
        val segmentIndex = size
        var suffixIndex = 0

        while (suffixIndex < entries.size - 2 && suffixIndex < segmentIndex) {
            val suffixKey = entries[suffixIndex + 2].toInt() and 0x03FFFFFF
            if (suffixKey == encodedKey) {
                val previous = entries[suffixIndex]
                val previousInt1 = (previous shr 32).toInt()
                val previousInt2 = previous.toInt()
                val next = entries[suffixIndex + 1]
                val nextInt1 = (next shr 32).toInt()
                val nextInt2 = next.toInt()
                action.invoke(previousInt1, previousInt2, nextInt1, nextInt2)
                return
            }
            suffixIndex += 3
        }
    }

    /**
     * Kind 4 polynomial: 256 zeroed coefficients, with eta kept in size and the engine's symmetric
     * primitives in extra for fillNoise.
     */
    constructor(engine: PolyEngine) {
        kind = 4
        this.value = ShortArray(256)
        this.size = engine.eta
        this.extra = engine.symmetric as SymmetricPrimitives
    }

    /**
     * Kind 9 complex color: a shader or a color state list, with a plain color kept in size.
     */
    constructor(shader: Shader?, colors: ColorStateList?, color: Int) {
        kind = 9
        this.value = shader
        this.extra = colors
        this.size = color
    }

    /**
     * Kind 11 key builder: value holds the key alias that buildKey passes to the spec builder;
     * size stays 0 until setKeyScheme.
     */
    constructor(context: Context) {
        kind = 11
        context.applicationContext
        this.value = "_androidx_security_master_key_"
    }

    /**
     * Kind 14 map builder: the flat array starts with room for capacity key-value pairs.
     */
    constructor(capacity: Int) {
        kind = 14
        this.value = arrayOfNulls<Any?>(capacity * 2)
        this.size = 0
    }

    /**
     * Kind 12: value is the source, and extra is a task made by DelayedTasks.create with a
     * HolderCallback bound to this holder.
     */
    constructor(source: Source) {
        kind = 12
        this.extra = DelayedTasks.create(150, HolderCallback(this, 8))
        this.value = source
    }

    companion object {
        /**
         * Multiplies two polynomials in 64 blocks of four coefficients. Each block is two pairs
         * passed to NumberTheoreticTransform.baseMultiply, the first with zetas[i + 64] and the
         * second with its negation, and the results go into result at the same offsets. Example:
         * block 5 uses coefficients 20 to 23 and zetas[69].
         */
        @JvmStatic
        fun baseMultiply(result: Holder, left: Holder, right: Holder) {
            for (i in 0 until 64) {
                val base = i * 4
                val sourceX1 = left.value as ShortArray
                val sourceY1 = sourceX1[base]
                val sourceY2 = sourceX1[base + 1]
                val destX1 = right.value as ShortArray
                val destY1 = destX1[base]
                val destY2 = destX1[base + 1]
                val s = NumberTheoreticTransform.zetas[i + 64]
                NumberTheoreticTransform.baseMultiply(result, base, sourceY1, sourceY2, destY1, destY2, s)
                val sourceX2 = left.value as ShortArray
                val sourceZ1 = sourceX2[base + 2]
                val sourceZ2 = sourceX2[base + 3]
                val destX2 = right.value as ShortArray
                val destZ1 = destX2[base + 2]
                val destZ2 = destX2[base + 3]
                val sTimes = (NumberTheoreticTransform.zetas[i + 64] * -1).toShort()
                NumberTheoreticTransform.baseMultiply(result, base + 2, sourceZ1, sourceZ2, destZ1, destZ2, sTimes)
            }
        }

        /**
         * Inflates the first start tag of an XML resource into a kind 9 holder. A gradient becomes
         * a shader with a null color list and color 0, a selector becomes a color state list with
         * its default color, and any other tag is rejected.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun createFromXml(resources: Resources, id: Int, theme: Resources.Theme?): Holder {
            val parser = resources.getXml(id)
            val attributeSet = Xml.asAttributeSet(parser)
            var type: Int = parser.next()
            while (true) {
                // Skips text and other events until the first start tag; reaching the document end
                // first raises No start tag found.
                if (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                    type = parser.next()
                } else break
            }

            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            when (parser.name) {
                "gradient" -> {
                    if (parser.name != "gradient") {
                        throw XmlPullParserException(
                            "${parser.positionDescription}: invalid gradient color tag ${parser.name}"
                        )
                    }

                    val attributes = TypedArrays.obtainAttributes(
                        resources, theme, attributeSet, R.styleable.GradientColor
                    )
                    val namespace = "http://schemas.android.com/apk/res/android"

                    // Each gradient attribute is read from the typed array only when it is present
                    // in the android namespace; a missing one defaults to 0.
                    val startX = if (parser.getAttributeValue(namespace, "startX") != null) {
                        attributes.getFloat(R.styleable.GradientColor_android_startX, 0.0f)
                    } else {
                        0.0f
                    }

                    val startY = if (parser.getAttributeValue(namespace, "startY") != null) {
                        attributes.getFloat(R.styleable.GradientColor_android_startY, 0.0f)
                    } else {
                        0.0f
                    }

                    val endX = if (parser.getAttributeValue(namespace, "endX") != null) {
                        attributes.getFloat(R.styleable.GradientColor_android_endX, 0.0f)
                    } else {
                        0.0f
                    }

                    val endY = if (parser.getAttributeValue(namespace, "endY") != null) {
                        attributes.getFloat(R.styleable.GradientColor_android_endY, 0.0f)
                    } else {
                        0.0f
                    }

                    val centerX = if (parser.getAttributeValue(namespace, "centerX") != null) {
                        attributes.getFloat(R.styleable.GradientColor_android_centerX, 0.0f)
                    } else {
                        0.0f
                    }

                    val centerY = if (parser.getAttributeValue(namespace, "centerY") != null) {
                        attributes.getFloat(R.styleable.GradientColor_android_centerY, 0.0f)
                    } else {
                        0.0f
                    }

                    val shaderType = if (parser.getAttributeValue(namespace, "type") != null) {
                        attributes.getInt(R.styleable.GradientColor_android_type, 0)
                    } else {
                        0
                    }

                    val startColor = if (parser.getAttributeValue(namespace, "startColor") != null) {
                        attributes.getColor(R.styleable.GradientColor_android_startColor, 0)
                    } else {
                        0
                    }

                    val hasCenterColor = parser.getAttributeValue(namespace, "centerColor") != null

                    val centerColor = if (parser.getAttributeValue(namespace, "centerColor") != null) {
                        attributes.getColor(R.styleable.GradientColor_android_centerColor, 0)
                    } else {
                        0
                    }

                    val endColor = if (parser.getAttributeValue(namespace, "endColor") != null) {
                        attributes.getColor(R.styleable.GradientColor_android_endColor, 0)
                    } else {
                        0
                    }

                    val tileMode = if (parser.getAttributeValue(namespace, "tileMode") != null) {
                        attributes.getInt(R.styleable.GradientColor_android_tileMode, 0)
                    } else {
                        0
                    }

                    val gradientRadius = if (parser.getAttributeValue(namespace, "gradientRadius") != null) {
                        attributes.getFloat(R.styleable.GradientColor_android_gradientRadius, 0.0f)
                    } else {
                        0.0f
                    }

                    attributes.recycle()
                    // Only item tags directly inside the gradient count, one level below it; the
                    // loop ends at the gradient's own end tag or at the document end.
                    val rootDepth = parser.depth + 1
                    val colors = ArrayList<Int>(20)
                    val offsets = ArrayList<Float>(20)

                    var eventType: Int
                    while (true) {
                        eventType = parser.next()
                        if (eventType == XmlPullParser.END_DOCUMENT || parser.depth < rootDepth && eventType == XmlPullParser.END_TAG) {
                            break
                        }
                        if (eventType == XmlPullParser.START_TAG && parser.depth <= rootDepth && parser.name == "item") {
                            val itemAttrs = TypedArrays.obtainAttributes(
                                resources, theme, attributeSet, R.styleable.GradientColorItem
                            )
                            val itemHasColor = itemAttrs.hasValue(R.styleable.GradientColorItem_android_color)
                            val itemHasOffset = itemAttrs.hasValue(R.styleable.GradientColorItem_android_offset)

                            // Each item needs both a color and an offset, or parsing stops with an
                            // exception.
                            if (itemHasColor && itemHasOffset) {
                                val color = itemAttrs.getColor(R.styleable.GradientColorItem_android_color, 0)
                                val offset = itemAttrs.getFloat(R.styleable.GradientColorItem_android_offset, 0.0f)
                                itemAttrs.recycle()
                                colors.add(color)
                                offsets.add(offset)
                            } else {
                                throw XmlPullParserException(
                                    "${parser.positionDescription}: <item> tag requires a 'color' attribute and a 'offset' attribute!"
                                )
                            }
                        }
                    }

                    // Item stops take priority; without any, the gradient falls back to the start
                    // and end colors, with the center color between them when it was given.
                    var colorStops: h1_2? = if (colors.size > 0) {
                        h1_2(colors, offsets)
                    } else {
                        null
                    }

                    if (colorStops == null) {
                        colorStops = if (hasCenterColor) {
                            h1_2(startColor, centerColor, endColor)
                        } else {
                            h1_2(startColor, endColor)
                        }
                    }

                    // tileMode 1 repeats, 2 mirrors, and any other value clamps.
                    val tile = when (tileMode) {
                        1 -> Shader.TileMode.REPEAT
                        2 -> Shader.TileMode.MIRROR
                        else -> Shader.TileMode.CLAMP
                    }

                    // Type 1 is radial and needs a positive radius, type 2 is a sweep around the
                    // center and ignores the tile mode, and any other type is linear from the
                    // start point to the end point.
                    val shader = when (shaderType) {
                        1 -> {
                            if (gradientRadius <= 0.0f) {
                                throw XmlPullParserException(
                                    "<gradient> tag requires 'gradientRadius' attribute with radial type"
                                )
                            }
                            RadialGradient(
                                centerX,
                                centerY,
                                gradientRadius,
                                colorStops.a,
                                colorStops.b,
                                tile
                            )
                        }
                        2 -> {
                            SweepGradient(centerX, centerY, colorStops.a, colorStops.b)
                        }
                        else -> {
                            LinearGradient(
                                startX,
                                startY,
                                endX,
                                endY,
                                colorStops.a,
                                colorStops.b,
                                tile
                            )
                        }
                    }
                    return Holder(shader, null, 0)
                }
                "selector" -> {
                    val selector = ColorStateLists.inflate(resources, parser, attributeSet, theme)
                    return Holder(null, selector, selector.defaultColor)
                }
                else -> {
                    throw XmlPullParserException(
                        "${parser.positionDescription}: unsupported complex color tag ${parser.name}"
                    )
                }
            }
        }
    }
}
