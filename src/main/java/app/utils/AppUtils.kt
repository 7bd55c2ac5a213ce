/*
 * Collects standalone static helpers in AppUtils' companion: readers for the protobuf wire format,
 * matrix arithmetic through a byte multiplication table, hash-tree node building for WotsPlus
 * keys, keyset encryption to and from SharedPreferences, Kotlin descriptor and reflection helpers,
 * layout-node geometry, and small array, collection, string and path parsers. The protobuf readers
 * share one contract: each takes a byte array and a start index, returns the index just after what
 * it consumed, and leaves its value in registers.a (int), registers.b (long) or registers.c
 * (object). registers.d counts nesting depth, and every nested parse raises it and lowers it
 * again. Callers must read a register right after the call, because the next read overwrites it.
 * Some helpers build on one another: buildTreeRoot drives buildNodeCombined, addTransposed uses
 * transposeMatrix, and unboxIfInline chains getPropertyValueType, toInlineClass and
 * getUnboxMethod.
 */
package app.utils

import addresses.HashTreeAddress
import addresses.HashTreeAddressBuilder
import addresses.LTreeAddress
import addresses.LTreeAddressBuilder
import addresses.TreeAddress
import addresses.TreeNode

import aead.Aead

import android.content.SharedPreferences
import android.database.SQLException
import android.os.Parcel
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.activity.g0_2
import androidx.activity.h0_2
import androidx.datastore.preferences.protobuf.l_2
import androidx.lifecycle.a0_2
import androidx.work.impl.model.WorkSpec

import arrays.ByteArrays

import binding.OrderItemBinding

import bounds.BoundsProvider

import bringintoview.BringIntoViewParent

import builders.StringBuilders

import builtins.BuiltIns
import builtins.BuiltinFqNames

import calls.Caller
import calls.ValueClassAwareCaller

import classids.ClassIdFactory

import collections.ArrayCopy
import collections.CollectionOps
import collections.CollectionSizes
import kotlin.collections.emptyList
import app.collections2.EmptyMap

import com.google.crypto.tink.shaded.protobuf.b1_2
import com.google.crypto.tink.shaded.protobuf.c0_2
import com.google.crypto.tink.shaded.protobuf.d_2
import com.google.crypto.tink.shaded.protobuf.i_2
import com.google.crypto.tink.shaded.protobuf.o_2
import com.google.crypto.tink.shaded.protobuf.q0_2
import com.google.crypto.tink.shaded.protobuf.x_2
import com.google.crypto.tink.shaded.protobuf.y0_2
import com.google.crypto.tink.shaded.protobuf.z_2
import com.yandex.mapkit.geometry.Point

import common.ArrayClones
import common.ScopeLists

import compat.ContextColors

import concat.StringConcat

import contexts.ContextInitializer

import core.LazyMode
import core.LazyModeMappings
import core.LazyValue
import core.SafePublicationLazy
import core.SynchronizedLazy
import core.UninitializedValue
import core.UnsafeLazy
import core.ValuePair

import declarations.ClassDescriptor
import declarations.NamedDescriptor
import declarations.PropertyAccessorDescriptor
import declarations.ReceiverParameterDescriptor
import declarations.SimpleFunctionDescriptor
import declarations.ValueParameterDescriptor

import decoding.Decoder
import decoding.DecoderSource
import decoding.DecoderState

import descriptors.CallableDescriptor
import descriptors.ClassifierDescriptor
import descriptors.ConstructorDescriptor
import descriptors.ContainerDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.MemberDescriptor
import descriptors.MultiFieldValueClassRepresentation
import descriptors.PropertyDescriptor
import descriptors.VariableDescriptor

import descriptorutil.DescriptorUtils

import deserialization.NameResolver

import elements.Element

import errorreport.ErrorReports

import exceptions.ExceptionUtils

import failures.Failures

import formatting.Messages

import functions.Handler
import functions.Initializer

import gf.GfTables

import hashing.KeyedHashFunctions

import hex.HexDigits

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import javaresolve.ResolverComponents
import javaresolve.TypeParameterResolver

import javastructure.TypeParameterOwner

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException

import jvmnames.ClassIdNames

import jvmtypes.JvmType
import jvmtypes.TypeMappingConfiguration
import jvmtypes.TypeMappingMode

import keysetio.KeysetInfoUtil
import keysetio.KeysetReader

import app.proto.keyvalue.EncryptedKeyset
import keysetproto.Keyset

import lists.ListBuilders

import metaproto.ExtendableMessage
import metaproto.GeneratedExtension

import modifier.ModifierNode

import names.ClassId
import names.Name

import nodes.DelegatableNode
import nodes.DelegatingNode
import nodes.LayoutNode
import nodes.NodeCoordinator
import nodes.NodeUtils
import nodes.TailNode

import orders.OrderItem

import pathdata.PathNode

import platformmap.JavaToKotlinMap

import pointer.SizedNode

import preconditions.Preconditions

import prefs.PrefsKeysetWriter

import reflecterrors.ReflectionErrors

import reflectimpl.ClassImpl
import reflectimpl.ClassMapping
import reflectimpl.ReflectionError

import resolving.ResolverContext

import annotations.Annotations

import ru.zenvenix.R

import scopes.ChainedMemberScope
import scopes.EmptyMemberScope
import scopes.IntersectionScope
import scopes.MemberScope

import securityerrors.SecurityErrors

import sequences.FlatteningSequence
import sequences.SequenceIterators
import sequences.Sequences

import shared.KeysetHandle
import shared.TaggedFunction

import specialnames.SpecialBuiltinMembers

import sqlite.SqliteConnection

import strings.StringRepeats

import throwers.ErrorThrower

import app.crash.ThrowHelper

import typemapping.TypeMapper

import typeparams.ChildTypeParameterResolver

import types.KotlinType
import types.SimpleType
import types.SimpleTypes
import types.TypeNullability

import typeutil.JvmTypeFactory

import valueclasses.DescriptorChecks
import valueclasses.ValueClasses

import vectors.NodeVector

import app.work.WorkGenerationalId

import wots.WotsPlus

import wotskeys.WotsPublicKey

abstract class AppUtils {
    abstract val scale: Float
    abstract val offset: Int
    abstract val height: Int
    abstract val width: Int

    companion object {
        /**
         * Assembles the eight bytes at i..i+7 into a long, lowest byte first. Masking each byte
         * with 255 stops a negative byte from sign-extending into the higher bits. Example: 01 00
         * 00 00 00 00 00 80 yields 0x8000000000000001. The caller keeps i+7 inside bArr;
         * parseUnknownField uses this for eight-byte values and then advances by 8.
         */
        @JvmStatic
        fun readLongLE(i: Int, bArr: ByteArray): Long {
            return (bArr[i].toLong() and 255) or ((bArr[i + 1].toLong() and 255) shl 8) or ((bArr[i + 2].toLong() and 255) shl 16) or ((bArr[i + 3].toLong() and 255) shl 24) or ((bArr[i + 4].toLong() and 255) shl 32) or ((bArr[i + 5].toLong() and 255) shl 40) or ((bArr[i + 6].toLong() and 255) shl 48) or ((bArr[i + 7].toLong() and 255) shl 56)
        }

        /**
         * Parses a run of length-prefixed messages that all carry tag i. Each one is created with
         * schema.d(), filled by createPosition, passed to schema.b and appended to list. i2 must
         * point just past the first tag, at the first element's length prefix, and i3 is the
         * exclusive end of the region. Returns the index after the last element it consumed.
         */
        @JvmStatic
        @Throws(c0_2::class)
        fun parseRepeatedMessage(schema: y0_2<Any>, i: Int, bArr: ByteArray, i2: Int, i3: Int, list: z_2<Any>, registers: d_2): Int {
            val d = schema.d()
            // The first element is parsed before the loop because the caller has already consumed
            // its tag.
            var createPosition = createPosition(d, schema, bArr, i2, i3, registers)
            schema.b(d)
            registers.c = d
            list.add(d)
            // Each pass reads the next tag into registers.a and keeps the index after that tag
            // separately. When the tag differs from i, the method returns the position in front of
            // that tag, so the caller reads it again.
            while (createPosition < i3) {
                val readVarint32 = readVarint32(bArr, createPosition, registers)
                if (i != registers.a) {
                    break
                }
                val d2 = schema.d()
                createPosition = createPosition(d2, schema, bArr, readVarint32, i3, registers)
                schema.b(d2)
                registers.c = d2
                list.add(d2)
            }
            return createPosition
        }

        /**
         * Consumes the value of one field whose tag i has already been read, records it in
         * unknownFields under that tag, and returns the index after the value. i2 is where the
         * value starts. i3 is the exclusive end and is used only by the group case. The bits above
         * the low three hold the field number, and a field number of 0 goes to c0_2.a().
         */
        @JvmStatic
        @Throws(c0_2::class)
        fun parseUnknownField(i: Int, bArr: ByteArray, i2: Int, i3: Int, unknownFields: b1_2, registers: d_2): Int {
            if ((i ushr 3) == 0) {
                throw c0_2.a()
            } else {
                // The low three bits choose the layout. 0 is a varint, taken from registers.b. 1
                // is eight little-endian bytes. 2 is a varint length followed by that many bytes.
                // 3 is a nested group closed by a matching end tag. 5 is four little-endian bytes.
                // Values 4, 6 and 7 go to c0_2.a().
                val i4 = i and 7
                when (i4) {
                    0 -> {
                        val readVarint64 = readVarint64(bArr, i2, registers)
                        unknownFields.d(i, registers.b)
                        return readVarint64
                    }
                    1 -> {
                        unknownFields.d(i, readLongLE(i2, bArr))
                        return i2 + 8
                    }
                    2 -> {
                        val readVarint32 = readVarint32(bArr, i2, registers)
                        // A negative length goes to c0_2.e(), and a length that runs past the end
                        // of bArr goes to c0_2.g(); the bound here is bArr.size, not i3. Example:
                        // a length byte 3 read at index 10 covers bytes 11..13 and returns 14. A
                        // zero length stores i_2.b without calling i_2.e.
                        val i5 = registers.a
                        if (i5 < 0) {
                            throw c0_2.e()
                        } else if (i5 <= bArr.size - readVarint32) {
                            if (i5 == 0) {
                                unknownFields.d(i, i_2.b)
                            } else {
                                unknownFields.d(i, i_2.e(bArr, readVarint32, i5))
                            }
                            return readVarint32 + i5
                        } else {
                            throw c0_2.g()
                        }
                    }
                    3 -> {
                        // The group's own fields are collected in a fresh b1_2 from b1_2.c(). i7
                        // is the closing tag: the same field number with low bits 4. For example,
                        // tag 11 (field 1, layout 3) is closed by tag 12.
                        val c = b1_2.c()
                        val i6 = i and -8
                        val i7 = i6 or 4
                        // registers.d counts open nesting levels, and reaching 100 stops the parse
                        // before any recursion happens.
                        registers.d++
                        if (registers.d < 100) {
                            var i8 = 0
                            var i9 = i2
                            // Reads tags until the closing tag appears or i3 is reached. Every
                            // other tag is handed back to parseUnknownField, so nested groups
                            // recurse and fill c.
                            while (true) {
                                if (i9 >= i3) {
                                    break
                                }
                                i9 = readVarint32(bArr, i9, registers)
                                i8 = registers.a
                                if (i8 == i7) {
                                    break
                                }
                                i9 = parseUnknownField(i8, bArr, i9, i3, c, registers)
                            }
                            // The counter is lowered before the result is checked, so it stays
                            // balanced on both outcomes. Success needs the closing tag and no
                            // overrun of i3. Input that ends without the closing tag goes to
                            // c0_2.f().
                            registers.d--
                            if (i9 <= i3 && i8 == i7) {
                                unknownFields.d(i, c)
                                return i9
                            }
                            throw c0_2.f()
                        }
                        throw c0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    }
                    5 -> {
                        unknownFields.d(i, readIntLE(i2, bArr))
                        return i2 + 4
                    }
                    else -> throw c0_2.a()
                }
            }
        }

        /**
         * Finishes a varint whose first byte, i, readVarint32 found to have its high bit set; i2
         * indexes the second byte. Each byte adds its low seven bits, lowest group first, and the
         * first byte with a clear high bit ends the number. Example: 0xAC 0x02 gives 44 | (2 shl
         * 7) = 300, and the returned index is two past the first byte.
         */
        @JvmStatic
        fun readVarint32Slow(i: Int, bArr: ByteArray, i2: Int, registers: d_2): Int {
            val i3 = i and 127
            val i4 = i2 + 1
            val b = bArr[i2]
            if (b >= 0) {
                registers.a = i3 or (b.toInt() shl 7)
                return i4
            }
            val i5 = i3 or ((b.toInt() and 127) shl 7)
            val i6 = i2 + 2
            val b1 = bArr[i4]
            if (b1 >= 0) {
                registers.a = i5 or (b1.toInt() shl 14)
                return i6
            }
            val i7 = i5 or ((b1.toInt() and 127) shl 14)
            val i8 = i2 + 3
            val b3 = bArr[i6]
            if (b3 >= 0) {
                registers.a = i7 or (b3.toInt() shl 21)
                return i8
            }
            val i9 = i7 or ((b3.toInt() and 127) shl 21)
            var i10 = i2 + 4
            val b4 = bArr[i8]
            if (b4 >= 0) {
                registers.a = i9 or (b4.toInt() shl 28)
                return i10
            }
            // Bits of the fifth byte that lie beyond 32 bits fall off in the shift. Any later
            // bytes are only skipped, never added, so a ten-byte encoding still leaves its low 32
            // bits in registers.a.
            val i11 = i9 or ((b4.toInt() and 127) shl 28)
            var i12: Int
            // skips the remaining bytes of an over-long varint
            while (true) {
                i12 = i10 + 1
                if (bArr[i10] >= 0) {
                    break
                }
                i10 = i12
            }
            registers.a = i11
            return i12
        }

        /**
         * A byte with a clear high bit reads as non-negative when signed, so it is the whole value
         * and the index advances by one. Otherwise readVarint32Slow continues from the next byte
         * and receives the first byte. Example: byte 0x08 stores 8 and returns i+1.
         */
        @JvmStatic
        fun readVarint32(bArr: ByteArray, i: Int, registers: d_2): Int {
            val i2 = i + 1
            val b = bArr[i]
            if (b >= 0) {
                registers.a = b.toInt()
                return i2
            }
            return readVarint32Slow(b.toInt(), bArr, i2, registers)
        }

        /**
         * Reads a repeated varint field stored as separate tag and value pairs. i is the expected
         * tag and i2 points at the first value. Each decoded value is appended with x_2.d, so list
         * must really be an x_2.
         */
        @JvmStatic
        fun readPackedVarint32(i: Int, bArr: ByteArray, i2: Int, i3: Int, list: z_2<Any>, registers: d_2): Int {
            val intList = (list as x_2)
            var readVarint32 = readVarint32(bArr, i2, registers)
            intList.d(registers.a)
            // After each value the next tag is read. A different tag stops the loop, and the
            // returned index points at that tag, so the caller sees it again.
            while (readVarint32 < i3) {
                val next = readVarint32(bArr, readVarint32, registers)
                if (i != registers.a) {
                    break
                }
                readVarint32 = readVarint32(bArr, next, registers)
                intList.d(registers.a)
            }
            return readVarint32
        }

        /**
         * The 64-bit counterpart of readVarint32; it leaves its value in registers.b. Bytes are
         * consumed while their high bit is set, each adding seven bits at a shift seven larger
         * than the one before. Example: 0xAC 0x02 gives (0xAC and 127) | (2 shl 7) = 300 and
         * returns i+2.
         */
        @JvmStatic
        fun readVarint64(bArr: ByteArray, i: Int, registers: d_2): Int {
            val i2 = i + 1
            // b is the sign-extended first byte, so b >= 0 exactly when its high bit is clear. It
            // is masked with 127 below before it is combined.
            val b = bArr[i].toLong()
            if (b >= 0L) {
                registers.b = b
                return i2
            }
            var i3 = i + 2
            var b3 = bArr[i2]
            var b2 = (b and 127) or ((b3.toInt() and 127).toLong() shl 7)
            var i4 = 7
            while (b3 < 0) {
                b3 = bArr[i3]
                i4 += 7
                b2 = b2 or ((b3.toInt() and 127).toLong() shl i4)
                i3++
            }
            registers.b = b2
            return i3
        }

        /**
         * Prepares str on the connection, runs it with a single step(), and closes the statement
         * through use even when step() throws. Any rows a query would return are not read.
         */
        @JvmStatic
        fun runStatementClosing(sqliteConnection: SqliteConnection, str: String) {
            val prepare = sqliteConnection.prepare(str)
            prepare.use {
                it.step()
            }
        }

        /**
         * Builds a WorkGenerationalId from the spec's id and generation.
         */
        @JvmStatic
        fun WorkSpec.toSpecKey(): WorkGenerationalId {
            return WorkGenerationalId(id, generation)
        }

        /**
         * Looks up the qualified name and the local-class flag stored under index i in the
         * resolver, and turns them into a ClassId through ClassIdFactory.fromString.
         */
        @JvmStatic
        fun NameResolver.makeIdentifierAt(i: Int): ClassId {
            return ClassIdFactory.fromString(getQualifiedClassName(i), isLocalClassName(i))
        }

        /**
         * Haversine distance. Degrees are converted to radians, then a = sin²(Δlat/2) +
         * cos(lat1)·cos(lat2)·sin²(Δlon/2). The central angle 2·atan2(√a, √(1−a)) is multiplied by
         * 6.371E06. Identical points give a = 0 and so 0. Example: two equator points one degree
         * of longitude apart give an angle of about 0.01745, or about 111195 after scaling.
         */
        @JvmStatic
        fun haversineDistance(point: Point, point2: Point): Double {
            val latitude = Math.toRadians(point.latitude)
            val longitude = Math.toRadians(point.longitude)
            val latitude2 = Math.toRadians(point2.latitude)
            val longitude2 = Math.toRadians(point2.longitude)
            val two = 2.0
            val pow = Math.pow(Math.sin((latitude2 - latitude) / two), two)
            val cos = Math.cos(latitude)
            val cosProduct = Math.cos(latitude2) * cos
            val a = Math.pow(Math.sin((longitude2 - longitude) / two), two) * cosProduct + pow
            return Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * two * 6.371E06
        }

        /**
         * Picks the type that the call's receiver value would have. An extension receiver's type
         * wins. With only a dispatch receiver, constructors use that receiver's own type and other
         * members use the containing class's default type. Returns null when there is no receiver,
         * or when a non-constructor's container is not a ClassDescriptor. unboxIfInline and
         * wrapValueClassCaller rely on it.
         */
        @JvmStatic
        fun CallableDescriptor.getPropertyValueType(): KotlinType? {
            val N = getExtensionReceiverParameter()
            val L = getDispatchReceiverParameter()
            if (N != null) {
                return N.getType()
            }
            if (L == null) {
                return null
            }
            return if (this is ConstructorDescriptor) {
                L.getType()
            } else {
                (getContainingDeclaration() as? ClassDescriptor)?.getDefaultType()
            }
        }

        /**
         * Calls getExtension only when hasExtension reports the extension as set; otherwise it
         * returns null.
         */
        @JvmStatic
        fun ExtendableMessage.getFieldIfSet(extension: GeneratedExtension): Any? {
            return if (hasExtension(extension)) {
                getExtension(extension)
            } else {
                null
            }
        }

        /**
         * Returns element i of a repeated extension, converted by singularFromFieldSetType. It
         * returns null when i is at or past the list size, and an absent field counts as size 0. A
         * non-repeated extension is passed to Failures.throwIllegalArgument with its message, and
         * null follows.
         */
        @JvmStatic
        fun ExtendableMessage.getRepeatedFieldAt(extension: GeneratedExtension, i: Int): Any? {
            verifyExtensionContainingType(extension)
            val fieldSet = extensions
            val fieldDescriptor = extension.descriptor
            val fields = fieldSet.fields
            if (fieldDescriptor.isRepeated) {
                val value = fields.get(fieldDescriptor)
                if (i < (if (value == null) 0 else (value as List<*>).size)) {
                    verifyExtensionContainingType(extension)
                    if (fieldDescriptor.isRepeated) {
                        val listElement = fields.get(fieldDescriptor) ?: throw IndexOutOfBoundsException()
                        return extension.singularFromFieldSetType((listElement as List<*>)[i])
                    }
                    Failures.throwIllegalArgument("getRepeatedField() can only be called on repeated fields.")
                    return null
                }
                return null
            }
            Failures.throwIllegalArgument("getRepeatedField() can only be called on repeated fields.")
            return null
        }

        /**
         * Looks up the no-argument "unbox-impl" method declared on cls. If it is missing,
         * ReflectionErrors.throwInternalError receives cls and callable for its message, and null
         * follows. unboxIfInline invokes the method this returns.
         */
        @JvmStatic
        fun getUnboxMethod(cls: Class<*>, callable: CallableDescriptor): Method? {
            return try {
                cls.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                ReflectionErrors.throwInternalError("No unbox method found in inline class: ", cls, " (calling ", callable)
                null
            }
        }

        /**
         * For a multi-field value class type, resolves one getter per leaf property. Each name
         * from collectInlineClassNames gets the prefix "unbox-impl-" and is looked up with
         * getDeclaredMethod on the type's Java class, in the same order. Example: ["x", "p-a"]
         * becomes unbox-impl-x and unbox-impl-p-a. Other types give null, and a missing method
         * throws NoSuchMethodException from the lookup.
         */
        @JvmStatic
        fun SimpleType.getUnboxMethods(): ArrayList<Method>? {
            val arrayList = SimpleTypes.asSimpleType(this).collectInlineClassNames()
            if (arrayList != null) {
                val arrayList2 = ArrayList<String>(CollectionSizes.collectionSizeOrDefault(arrayList, 10))
                val it = arrayList.iterator()
                while (it.hasNext()) {
                    arrayList2.add("unbox-impl-" + it.next())
                }
                val classifier = getConstructor().getDeclarationDescriptor()
                val cls = ClassMapping.toJavaClass(classifier as ClassDescriptor)!!
                val methods = ArrayList<Method>(CollectionSizes.collectionSizeOrDefault(arrayList2, 10))
                for (name in arrayList2) {
                    methods.add(cls.getDeclaredMethod(name))
                }
                return methods
            }
            return null
        }

        /**
         * Flattens a multi-field value class into dash-joined paths to its leaf properties, depth
         * first, in the order of underlyingPropertyNamesToTypes. A property whose type is again
         * such a class contributes its children prefixed with "name-"; any other property
         * contributes its bare name. Example: x: Int plus p of a class with fields a and b gives
         * ["x", "p-a", "p-b"]. A null result marks a leaf for the recursion.
         */
        @JvmStatic
        fun SimpleType.collectInlineClassNames(): ArrayList<String>? {
            if (ValueClasses.isMultiFieldValueClassType(this)) {
                val classDescriptor = getConstructor().getDeclarationDescriptor() as ClassDescriptor
                val representation = classDescriptor.getValueClassRepresentation()
                var y: MultiFieldValueClassRepresentation? = null
                if (representation is MultiFieldValueClassRepresentation) {
                    y = representation
                }
                // The !! throws NullPointerException if the class carries a representation of
                // another kind.
                val pairs = y!!.underlyingPropertyNamesToTypes
                val list = ArrayList<String>()
                for (mVar in pairs as Iterable<ValuePair<*, *>>) {
                    val eVar = mVar.first as Name
                    val inner = (mVar.second as SimpleType).collectInlineClassNames()
                    val names: List<String>
                    if (inner != null) {
                        val prefixed = ArrayList<String>(CollectionSizes.collectionSizeOrDefault(inner, 10))
                        names = prefixed
                        for (it in inner) {
                            prefixed.add(eVar.getIdentifier() + "-" + it)
                        }
                    } else {
                        names = ListBuilders.listOf(eVar.getIdentifier())
                    }
                    CollectionOps.addAll(list, names)
                }
                return list
            }
            return null
        }

        /**
         * Reads string i from the resolver's table and wraps it with Name.fromString.
         */
        @JvmStatic
        fun NameResolver.getStageName(i: Int): Name {
            return Name.fromString(getString(i))
        }

        /**
         * Decides whether this callable is, or overrides, one of the special built-in members. A
         * name missing from SpecialBuiltinMembers.names gives false at once. A fully qualified
         * name found in fqNames, together with no value parameters, gives true. Otherwise only
         * built-in callables go on: they are true when any overridden descriptor passes the same
         * test recursively, and false when there are none.
         */
        @JvmStatic
        fun CallableDescriptor.isInlineRecursive(): Boolean {
            if (SpecialBuiltinMembers.names.contains(getName())) {
                if (!CollectionOps.contains(SpecialBuiltinMembers.fqNames as Iterable<*>, DescriptorUtils.getFqNameSafe(this)) || !getValueParameters().isEmpty()) {
                    if (!BuiltIns.isBuiltIn(this)) {
                        return false
                    }
                    val types = getOverriddenDescriptors()
                    if (types.isEmpty()) {
                        return false
                    }
                    for (overridden in types) {
                        if ((overridden as CallableDescriptor).isInlineRecursive()) {
                            return true
                        }
                    }
                    return false
                }
                return true
            }
            return false
        }

        /**
         * Keeps the low five bits after the shift, so the result is always 0..31. Example: k = 992
         * (binary 1111100000) gives 31 with offset 5 and 0 with offset 0. A negative k still lands
         * in 0..31 because the mask follows the sign-keeping shr.
         */
        @JvmStatic
        fun extractBits(k: Int, offset: Int): Int {
            // (k >> offset) & 0x1f
            return (k shr offset) and 0b11111
        }

        /**
         * Reduces the public key's chains to one root by merging neighbours level by level. Each
         * chain becomes a height-0 TreeNode. While more than one node remains, pairs (0,1), (2,3)
         * and so on are merged by buildNodeCombined into slots 0, 1 and onward, so the count
         * becomes ceil(n/2). Example: 5 → 3 → 2 → 1, and slot 0 is returned. The starting count is
         * params.d, not the array length, so it must not exceed the number of chains.
         */
        @JvmStatic
        fun buildTreeRoot(wotsPlus: WotsPlus, publicKey: WotsPublicKey, address: LTreeAddress): TreeNode? {
            var mtreeSize = (wotsPlus.params as l_2).d
            val hashes = ArrayClones.cloneMatrix(publicKey.keyChains as Array<ByteArray>)
            val listOfHashes = arrayOfNulls<TreeNode>(hashes.size)
            for (i in hashes.indices) {
                listOfHashes[i] = TreeNode(0, hashes[i])
            }
            // The working address copies address with treeHeight forced to 0. Its layer, tree,
            // l-tree and keyAndMask fields are carried unchanged through every rebuild below.
            val builder = LTreeAddressBuilder(0)
            builder.layerAddress = address.layerAddress
            builder.treeAddress = address.treeAddress
            builder.lTreeAddress = address.lTreeAddress
            builder.treeHeight = 0
            builder.treeIndex = address.treeIndex
            builder.keyAndMask = address.keyAndMask
            var leaveRoot = LTreeAddress(builder)
            while (mtreeSize > 1) {
                var i = 0
                var keyAndMask = 0
                var treeAddress = 0L
                var half = 0.0
                var treeHeight = 0
                var lTreeAddress = 0
                var layerAddress = 0
                // Each pass rebuilds the address with treeIndex = i, so the node merged into slot
                // i is hashed under its own index at the current height. The fields are read again
                // on every pass, including the final one that breaks, so the level step below
                // starts from the last address used.
                while (true) {
                    keyAndMask = leaveRoot.keyAndMask
                    treeAddress = leaveRoot.treeAddress
                    half = (mtreeSize / 2).toDouble()
                    val pairs = Math.floor(half).toInt()
                    treeHeight = leaveRoot.treeHeight
                    lTreeAddress = leaveRoot.lTreeAddress
                    layerAddress = leaveRoot.layerAddress
                    if (i >= pairs) {
                        break
                    }
                    val nodeBuilder = LTreeAddressBuilder(0)
                    nodeBuilder.layerAddress = layerAddress
                    nodeBuilder.treeAddress = treeAddress
                    nodeBuilder.lTreeAddress = lTreeAddress
                    nodeBuilder.treeHeight = treeHeight
                    nodeBuilder.treeIndex = i
                    nodeBuilder.keyAndMask = keyAndMask
                    leaveRoot = LTreeAddress(nodeBuilder)
                    val i2 = i * 2
                    listOfHashes[i] = buildNodeCombined(wotsPlus, listOfHashes[i2], listOfHashes[i2 + 1], leaveRoot)
                    i++
                }
                // With an odd count, the unmatched last node is copied to slot n/2 (integer
                // division), right after the merged ones. For example, n = 5 moves slot 4 to slot
                // 2.
                if (mtreeSize % 2 == 1) {
                    listOfHashes[Math.floor(half).toInt()] = listOfHashes[mtreeSize - 1]
                }
                mtreeSize = Math.ceil(mtreeSize / 2.0).toInt()
                // Moving up a level raises treeHeight by one and carries the last merged node's
                // treeIndex; the next level's first pass replaces it with 0.
                val levelBuilder = LTreeAddressBuilder(0)
                levelBuilder.layerAddress = layerAddress
                levelBuilder.treeAddress = treeAddress
                levelBuilder.lTreeAddress = lTreeAddress
                levelBuilder.treeHeight = treeHeight + 1
                levelBuilder.treeIndex = leaveRoot.treeIndex
                levelBuilder.keyAndMask = keyAndMask
                leaveRoot = LTreeAddress(levelBuilder)
            }
            return listOfHashes[0]
        }

        /**
         * Builds a lazy holder for initializer, choosing the case through the ordinal lookup in
         * LazyModeMappings. Case 1 passes initializer straight to SynchronizedLazy. Cases 2 and 3
         * create an empty holder, set its initializer and preset its value to
         * UninitializedValue.INSTANCE. An unmapped ordinal goes to
         * ErrorThrower.throwNoWhenBranchMatched. childContext and withAnnotations call this with
         * LazyMode.NONE.
         */
        @JvmStatic
        fun createLazy(mode: LazyMode, initializer: Initializer): LazyValue? {
            val uninitialized = UninitializedValue.INSTANCE
            when (LazyModeMappings.`$EnumSwitchMapping$0`[mode.ordinal]) {
                1 -> return SynchronizedLazy(initializer)
                2 -> {
                    val lazy = SafePublicationLazy()
                    lazy.initializer = initializer
                    lazy.value = uninitialized
                    return lazy
                }
                3 -> {
                    val lazy = UnsafeLazy()
                    lazy.initializer = initializer
                    lazy.value = uninitialized
                    return lazy
                }
                else -> {
                    ErrorThrower.throwNoWhenBranchMatched()
                    return null
                }
            }
        }

        /**
         * Puts f3's raw bits in the upper 32 bits and f4's in the lower 32. The low half is masked
         * because toLong sign-extends a negative bit pattern, which would otherwise fill the upper
         * half with ones. Example: 1f and 2f give 0x3F80000040000000. isPointInBounds reads points
         * in this same layout.
         */
        @JvmStatic
        fun packFloats(f3: Float, f4: Float): Long {
            val l1 = f3.toRawBits().toLong()
            return (f4.toRawBits().toLong() and 0xffffffffL) or (l1 shl 32)
        }

        /**
         * Wraps the receiver in a SynchronizedLazy, the same holder createLazy returns for its
         * first case.
         */
        @JvmStatic
        fun Initializer.createDefaultLoader(): SynchronizedLazy = SynchronizedLazy(this)

        /**
         * Each call builds a Decoder with its own new DecoderState.
         */
        @JvmStatic
        fun createDecoder(i: Int, source: DecoderSource): Decoder = Decoder(
            i,
            source,
            DecoderState(),
        )

        /**
         * Raises registers.d and stops once it reaches 100. Otherwise it hands the bytes to the
         * schema's E method, so schema must be a q0_2. After E returns, the counter is lowered,
         * registers.c is set to message, and E's end index is returned.
         */
        @JvmStatic
        @Throws(c0_2::class)
        fun parseMessageWithDepth(
            message: Any,
            schema: y0_2<Any>,
            input: ByteArray,
            i: Int,
            i2: Int,
            i3: Int,
            registers: d_2,
        ): Int {
            registers.d++
            if (registers.d >= 100) {
                throw c0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }
            val _parseMessageWithDepth = (schema as q0_2<Any>).E(
                message,
                input,
                i,
                i2,
                i3,
                registers,
            )
            registers.d--
            registers.c = message
            return _parseMessageWithDepth
        }

        /**
         * Tests whether point j (x in the upper 32 bits, y in the lower, as packFloats builds it)
         * lies inside this node's rectangle in root coordinates, edges included. The top-left
         * corner is localToRoot(0L) of the layout node's inner coordinator. size holds the width
         * in its upper half and the height in its lower half, as integers. Example: origin (10,20)
         * and size 100×50 accept x in 10..110 and y in 20..70. Detached nodes give false.
         */
        @JvmStatic
        fun SizedNode.isPointInBounds(j: Long): Boolean {
            if (node.isAttached) {
                val coordinator = NodeUtils.requireLayoutNode(this).nodes.innerCoordinator as NodeCoordinator
                if (coordinator.tailNode.isAttached) {
                    val position = coordinator.localToRoot(0L)
                    val positionX = Float.fromBits((position shr 32).toInt())
                    val positionY = Float.fromBits((position and 0xffffffffL).toInt())
                    val size = size
                    val bottom = (size and 0xffffffffL).toInt() + positionY
                    val x = Float.fromBits((j shr 32).toInt())
                    if (positionX <= x && x <= (size shr 32).toInt() + positionX) {
                        val y = Float.fromBits((j and 0xffffffffL).toInt())
                        if (positionY <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Parses one length-prefixed embedded message into message. i points at the length varint
         * and i1 is the exclusive end of the enclosing region. schema.h fills the message over
         * [start, start+length), and the index after it is returned. Example: a length byte 3 at i
         * = 5 parses bytes 6..8 and returns 9.
         */
        @JvmStatic
        @Throws(c0_2::class)
        fun createPosition(message: Any, schema: y0_2<Any>, bArr: ByteArray, i: Int, i1: Int, registers: d_2): Int {
            var i2 = i + 1
            // The first length byte is read inline, and only a negative one, meaning its high bit
            // is set, goes to readVarint32Slow.
            var length = bArr[i].toInt()
            if (length < 0) {
                i2 = readVarint32Slow(length, bArr, i2, registers)
                length = registers.a
            }
            if (length < 0 || length > i1 - i2) {
                throw c0_2.g()
            }
            // The bounds check runs before the depth check, so a bad length fails through c0_2.g()
            // before the counter changes.
            if (++registers.d >= 100) {
                throw c0_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
            }
            val end = i2 + length
            schema.h(message, bArr, i2, end, registers)
            registers.d--
            registers.c = message
            return end
        }

        /**
         * Returns a new array two slots longer than arr, with el1 at index and el2 at index+1. The
         * two ArrayCopy calls fill the remaining slots from arr.
         */
        @JvmStatic
        fun insertTwo(arr: Array<Any?>, index: Int, el1: Any?, el2: Any?): Array<Any?> {
            val list = arrayOfNulls<Any?>(arr.size + 2)
            ArrayCopy.copyIntoDefault(0, index, 6, arr, list)
            ArrayCopy.copyInto(index + 2, index, arr.size, arr, list)
            list[index] = el1
            list[index + 1] = el2
            return list
        }

        /**
         * Multiplies through GfTables.multiplicationTable and adds with XOR, so matrix3[i][k] is
         * the XOR over j of table[m1[i][j]][m2[j][k]], keeping the low 8 bits of each product. The
         * column count of matrix1's first row must equal matrix2's row count; otherwise
         * Failures.throwRuntime receives "Multiplication is not possible!". Entries index the
         * table directly, so they must be valid indices into it.
         */
        @JvmStatic
        fun multiplyMatrices(matrix1: Array<ShortArray>, matrix2: Array<ShortArray>): Array<ShortArray>? {
            if (matrix1[0].size == matrix2.size) {
                val sizeRows_1 = matrix1.size
                val sizeCols_2 = matrix2[0].size
                val matrix3 = Array(sizeRows_1) { ShortArray(sizeCols_2) }
                for (i in matrix1.indices) {
                    for (j in matrix2.indices) {
                        for (k in matrix2[0].indices) {
                            val product = GfTables.multiplicationTable[matrix1[i][j].toInt()][matrix2[j][k].toInt()].toInt() and 0xff
                            matrix3[i][k] = (product xor matrix3[i][k].toInt()).toShort()
                        }
                    }
                }
                return matrix3
            }
            Failures.throwRuntime("Multiplication is not possible!")
            return null
        }

        /**
         * Returns a new array two slots shorter than arr; the ArrayCopy calls fill it from arr
         * around the two entries at index and index+1.
         */
        @JvmStatic
        fun removeTwo(index: Int, arr: Array<Any?>): Array<Any?> {
            val array = arrayOfNulls<Any?>(arr.size - 2)
            ArrayCopy.copyIntoDefault(0, index, 6, arr, array)
            ArrayCopy.copyInto(index, index + 2, arr.size, arr, array)
            return array
        }

        /**
         * For each k, XOR-sums matrix1[k][i2] times array[i2] over i2, multiplying entry by entry
         * through GfTables.multiplicationTable, then XORs matrix2[k] onto the sum. The checks
         * compare array[0] with matrix2[0] for shape, array.size with matrix1's column count, and
         * matrix2.size with its row count. A mismatch goes to Failures.throwRuntime. The result
         * has matrix2's shape.
         */
        @JvmStatic
        fun multiplyMatrices3d(
            matrix1: Array<ShortArray>,
            array: Array<Array<ShortArray>>,
            matrix2: Array<Array<ShortArray>>,
        ): Array<Array<ShortArray>>? {
            val first = array[0]
            val other = matrix2[0]
            if (first.size == other.size) {
                val otherRow = other[0]
                if (first[0].size == otherRow.size && array.size == matrix1[0].size && matrix2.size == matrix1.size) {
                    val length = matrix2.size
                    val length4 = other.size
                    val length5 = otherRow.size
                    val array3 = Array(length) { Array(length4) { ShortArray(length5) } }
                    for (i in array[0].indices) {
                        for (j in array[0][0].indices) {
                            for (k in matrix1.indices) {
                                for (i2 in matrix1[0].indices) {
                                    val product = GfTables.multiplicationTable[matrix1[k][i2].toInt()][array[i2][i][j].toInt()].toInt() and 0xff
                                    array3[k][i][j] = (product xor array3[k][i][j].toInt()).toShort()
                                }
                                // Runs once per cell after its sum is complete, so matrix2 is an
                                // added term and not a factor.
                                array3[k][i][j] = (matrix2[k][i][j].toInt() xor array3[k][i][j].toInt()).toShort()
                            }
                        }
                    }
                    return array3
                }
            }
            Failures.throwRuntime("Multiplication not possible!")
            return null
        }

        /**
         * Same as removeTwo, but only the entry at index is left out, so the result is one slot
         * shorter.
         */
        @JvmStatic
        fun removeOne(index: Int, arr: Array<Any?>): Array<Any?> {
            val array = arrayOfNulls<Any?>(arr.size - 1)
            ArrayCopy.copyIntoDefault(0, index, 6, arr, array)
            ArrayCopy.copyInto(index, index + 1, arr.size, arr, array)
            return array
        }

        /**
         * Reads an EncryptedKeyset from the reader's stream, which must be a ByteArrayInputStream,
         * and closes the stream even when parsing throws. The ciphertext is decrypted with aead
         * and associatedData and parsed as a Keyset. A keyset without keys throws
         * GeneralSecurityException. A parse failure of the plaintext goes to
         * SecurityErrors.throwGeneralSecurity, and other exceptions from decrypt are not caught
         * here. Success wraps the keyset with KeysetHandle.fromKeyset.
         */
        @JvmStatic
        @Throws(c0_2::class)
        fun KeysetReader.readKeysetHandle(aead: Aead, associatedData: ByteArray): KeysetHandle? {
            val input = stream as ByteArrayInputStream
            val encryptedKeyset = try {
                EncryptedKeyset.parseFrom(input, o_2.a())
            } finally {
                input.close()
            }
            // An empty ciphertext is rejected before any decryption is attempted.
            if (encryptedKeyset.getEncryptedKeyset().size() != 0) {
                val keyset = try {
                    // read keyset proto
                    val parsed = Keyset.parseFrom(aead.decrypt(encryptedKeyset.getEncryptedKeyset().g(), associatedData), o_2.a())
                    if (parsed == null || parsed.getKeyCount() <= 0) {
                        throw GeneralSecurityException("empty keyset")
                    }
                    parsed
                } catch (e: c0_2) {
                    SecurityErrors.throwGeneralSecurity("invalid keyset, corrupted key material")
                    return null
                }
                return KeysetHandle.fromKeyset(keyset)
            }
            SecurityErrors.throwGeneralSecurity("empty keyset")
            return null
        }

        /**
         * Wraps block in an h0_2, then registers it with a(owner, observer) when an owner is given
         * and with b(observer) when it is not.
         */
        @JvmStatic
        fun g0_2.observeCallback(owner: a0_2?, block: Handler) {
            val observer = h0_2(block)
            if (owner != null) {
                a(owner, observer)
                return
            }
            b(observer)
        }

        /**
         * Hashes two equal-height nodes into one for buildTreeRoot. Three PRF outputs are drawn
         * from the public seed, each under a copy of address with keyAndMask set to 0, 1 and 2:
         * the key, the left mask and the right mask. The masked values are joined into 2n bytes
         * and hashed with keyedHash(1, key, …). The result keeps the inputs' height. Null inputs
         * go to Failures.throwNullPointer, and unequal heights to throwIllegalState.
         */
        @JvmStatic
        fun buildNodeCombined(wotsPlus: WotsPlus, left: TreeNode?, right: TreeNode?, address: TreeAddress): TreeNode? {
            var current = address
            val message: String
            if (left != null) {
                val height = left.height
                if (right != null) {
                    if (height == right.height) {
                        val publicSeed = wotsPlus.publicSeed as ByteArray
                        val hashFunctions = wotsPlus.hashFunctions as KeyedHashFunctions
                        val seed = ByteArrays.clone(publicSeed)
                        // Every address field except keyAndMask is copied, so the three PRF inputs
                        // differ only in that field.
                        if (current is LTreeAddress) {
                            val builder = LTreeAddressBuilder(0)
                            builder.layerAddress = current.layerAddress
                            builder.treeAddress = current.treeAddress
                            builder.lTreeAddress = current.lTreeAddress
                            builder.treeHeight = current.treeHeight
                            builder.treeIndex = current.treeIndex
                            builder.keyAndMask = 0
                            current = LTreeAddress(builder)
                        } else if (current is HashTreeAddress) {
                            val builder = HashTreeAddressBuilder()
                            builder.layerAddress = current.layerAddress
                            builder.treeAddress = current.treeAddress
                            builder.treeHeight = current.treeHeight
                            builder.treeIndex = current.treeIndex
                            builder.keyAndMask = 0
                            current = HashTreeAddress(builder)
                        }
                        val key = hashFunctions.prf(seed, current.toByteArray())
                        if (current is LTreeAddress) {
                            val builder = LTreeAddressBuilder(0)
                            builder.layerAddress = current.layerAddress
                            builder.treeAddress = current.treeAddress
                            builder.lTreeAddress = current.lTreeAddress
                            builder.treeHeight = current.treeHeight
                            builder.treeIndex = current.treeIndex
                            builder.keyAndMask = 1
                            current = LTreeAddress(builder)
                        } else if (current is HashTreeAddress) {
                            val builder = HashTreeAddressBuilder()
                            builder.layerAddress = current.layerAddress
                            builder.treeAddress = current.treeAddress
                            builder.treeHeight = current.treeHeight
                            builder.treeIndex = current.treeIndex
                            builder.keyAndMask = 1
                            current = HashTreeAddress(builder)
                        }
                        val leftMask = hashFunctions.prf(seed, current.toByteArray())
                        if (current is LTreeAddress) {
                            val builder = LTreeAddressBuilder(0)
                            builder.layerAddress = current.layerAddress
                            builder.treeAddress = current.treeAddress
                            builder.lTreeAddress = current.lTreeAddress
                            builder.treeHeight = current.treeHeight
                            builder.treeIndex = current.treeIndex
                            builder.keyAndMask = 2
                            current = LTreeAddress(builder)
                        } else if (current is HashTreeAddress) {
                            val builder = HashTreeAddressBuilder()
                            builder.layerAddress = current.layerAddress
                            builder.treeAddress = current.treeAddress
                            builder.treeHeight = current.treeHeight
                            builder.treeIndex = current.treeIndex
                            builder.keyAndMask = 2
                            current = HashTreeAddress(builder)
                        }
                        val rightMask = hashFunctions.prf(seed, current.toByteArray())
                        val n = (wotsPlus.params as l_2).b
                        val doubled = n * 2
                        val randomized = ByteArray(doubled)
                        // n comes from params, so left.value, right.value and both masks must hold
                        // at least n bytes. Each XOR reads a fresh clone of the node value, which
                        // leaves the nodes unchanged.
                        for (i2 in 0 until n) {
                            randomized[i2] = (ArrayClones.clone(left.value)[i2].toInt() xor leftMask[i2].toInt()).toByte()
                        }
                        for (i in 0 until n) {
                            randomized[i + n] = (ArrayClones.clone(right.value)[i].toInt() xor rightMask[i].toInt()).toByte()
                        }
                        val digestSize = hashFunctions.digestSize
                        val error: String
                        // The key must be digestSize bytes long, and 2n must equal twice
                        // digestSize, meaning n equals digestSize. Otherwise
                        // Failures.throwIllegalArgument receives "wrong key length" or "wrong in
                        // length".
                        if (key.size == digestSize) {
                            if (doubled == digestSize * 2) {
                                val hash = hashFunctions.keyedHash(1, key, randomized)
                                return TreeNode(height, hash)
                            }
                            error = "wrong in length"
                        } else {
                            error = "wrong key length"
                        }
                        Failures.throwIllegalArgument(error)
                        return null
                    }
                    ErrorThrower.throwIllegalState("height of both nodes must be equal")
                    return null
                }
                message = "right == null"
            } else {
                message = "left == null"
            }
            Failures.throwNullPointer(message)
            return null
        }

        /**
         * Adds two matrices of the same shape by XORing matching entries into a new matrix;
         * neither input is changed. Only the row counts and the first rows' lengths are compared.
         * Mismatches go to Failures.throwRuntime. Example: rows [1, 2] and [3, 3] give [2, 1].
         */
        @JvmStatic
        fun Array<ShortArray>.addMatrices(matrix2: Array<ShortArray>): Array<ShortArray>? {
            if (size == matrix2.size) {
                val firstRow = this[0]
                if (firstRow.size == matrix2[0].size) {
                    val m = size
                    val k = firstRow.size
                    val matrixBundle = Array(m) { ShortArray(k) }
                    for (i in this.indices) {
                        for (j in this[0].indices) {
                            matrixBundle[i][j] = (this[i][j].toInt() xor matrix2[i][j].toInt()).toShort()
                        }
                    }
                    return matrixBundle
                }
            }
            Failures.throwRuntime("Addition is not possible!")
            return null
        }

        /**
         * Encrypts the serialized keyset with aead and associatedData. The ciphertext and the
         * KeysetInfo from KeysetInfoUtil are placed in an EncryptedKeyset, whose bytes are turned
         * into a string by a_2.o and stored under writer.prefKey. commit() writes synchronously
         * and returns whether it succeeded. A false result goes to ThrowHelper.throwIoException.
         * The same aead and associatedData are needed to decrypt it later.
         */
        @JvmStatic
        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            ShortBufferException::class,
        )
        fun KeysetHandle.writeKeysetToPrefs(writer: PrefsKeysetWriter, aead: Aead, associatedData: ByteArray) {
            val keyset = getKeyset()
            val encryptedKeysetBytes = aead.encrypt(keyset.e(), associatedData)
            val builder = EncryptedKeyset.newBuilder()
            val encryptedKeysetUnsafe = i_2.e(encryptedKeysetBytes, 0, encryptedKeysetBytes.size)
            builder.f()
            EncryptedKeyset.setEncryptedKeyset(builder.b as EncryptedKeyset, encryptedKeysetUnsafe)
            val keyDataProto = KeysetInfoUtil.getKeysetInfo(keyset)
            builder.f()
            EncryptedKeyset.setKeysetInfo(builder.b as EncryptedKeyset, keyDataProto)
            val encryptedKeyset = builder.b() as EncryptedKeyset
            // check for commit == success
            if ((writer.editor as SharedPreferences.Editor)
                    .putString(writer.prefKey as String, android.support.v4.media.session.a_2.o(encryptedKeyset.e()))
                    .commit()
            ) {
                return
            }
            ThrowHelper.throwIoException("Failed to write to SharedPreferences")
        }

        /**
         * For a square matrix A, returns A XOR transpose(A), which is symmetric with a zero
         * diagonal. Example: [[1,2],[3,4]] gives [[0,1],[1,0]]. Non-square input goes to
         * Failures.throwRuntime.
         */
        @JvmStatic
        fun Array<ShortArray>.addTransposed(): Array<ShortArray>? {
            return if (size == this[0].size) {
                addMatrices(transposeMatrix(this))
            } else {
                Failures.throwRuntime("Addition is not possible!")
                null
            }
        }

        /**
         * Always throws SQLException with the code and the message joined. For example, code 5 and
         * "busy" give "Error code: 5, message: busy".
         */
        @JvmStatic
        fun throwSqlError(code: Int, message: String) {
            throw SQLException("Error code: $code, message: $message")
        }

        /**
         * Builds a chain starting at element with Sequences.generate and ChainStep.NEXT, expands
         * each item with ChainStep.EXPAND in a FlatteningSequence, and collects the flattened
         * result eagerly with Sequences.toList.
         */
        @JvmStatic
        fun collectChain(element: Element): List<*> {
            val sequence = Sequences.generate(ChainStep.NEXT, element)
            val expand = ChainStep.EXPAND
            return Sequences.toList(FlatteningSequence(sequence, expand, SequenceIterators.INSTANCE))
        }

        /**
         * Formats i as unsigned hexadecimal without leading zeros: its eight nibbles, high to low,
         * index HexDigits.DIGITS, and leading '0' characters are skipped. A negative i keeps all
         * eight digits. Example: 255 gives nibbles 0,0,0,0,0,0,15,15, so six characters are
         * skipped and two remain. Zero returns "0" early, because skipping would leave nothing.
         */
        @JvmStatic
        fun toHexString(i: Int): String? {
            if (i == 0) {
                return "0"
            }
            val cArr = HexDigits.DIGITS
            val c = cArr[(i shr 28) and 15]
            val c2 = cArr[(i shr 24) and 15]
            val c3 = cArr[(i shr 20) and 15]
            val c4 = cArr[(i shr 16) and 15]
            val c5 = cArr[(i shr 12) and 15]
            val c6 = cArr[(i shr 8) and 15]
            val c7 = cArr[(i shr 4) and 15]
            val c8 = cArr[i and 15]
            val data = charArrayOf(c, c2, c3, c4, c5, c6, c7, c8)
            var idx = 0
            while (idx < 8 && data[idx] == '0') {
                idx++
            }
            if (idx >= 0) {
                if (idx <= 8) {
                    return String(data, idx, 8 - idx)
                }
                Failures.throwIllegalArgument(Messages.withNumber(idx, "startIndex: ", " > endIndex: 8"))
                return null
            }
            ErrorThrower.throwIndexOutOfBounds(Messages.withNumber(idx, "startIndex: ", ", endIndex: 8, size: 8"))
            return null
        }

        /**
         * Compares byteCount bytes of bytes from offset with other from otherOffset, stopping at
         * the first difference. A byteCount of 0 or less gives true without reading anything.
         * There is no bounds check, so out-of-range positions throw
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, bytes: ByteArray, other: ByteArray): Boolean {
            for (i in 0 until byteCount) {
                if (bytes[i + offset] != other[i + otherOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns an unmodifiable snapshot sized to the content. No elements give the shared empty
         * list, and one element gives a singleton of it. More elements are copied into an
         * ArrayList first, so later changes to list are not seen.
         */
        @JvmStatic
        fun toImmutableList(list: List<*>): List<*> {
            return when (list.size) {
                0 -> emptyList<Any?>()
                1 -> Collections.singletonList(CollectionOps.single(list))
                else -> Collections.unmodifiableList(ArrayList<Any?>(list))
            }
        }

        /**
         * Shows maskLength asterisks and colours the beginning grey. The span covers characters 0
         * up to maskLength − visibleCount − 1; for example, 8 and 4 grey the first 3 of
         * "********". setSpan rejects an end that is negative or past the length. sumText is shown
         * unchanged.
         */
        @JvmStatic
        fun bindMaskedItem(binding: OrderItemBinding, item: OrderItem) {
            val orderNumber = item.maskLength
            val orderNumberMasked = SpannableString(StringRepeats.repeat(orderNumber, "*"))
            orderNumberMasked.setSpan(
                ForegroundColorSpan(ContextColors.getColor(binding.root.context, R.color.grey_0)),
                0,
                orderNumber - item.visibleCount - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            binding.tvOrderItemDetailsNumber.text =
                SpannedString.valueOf(orderNumberMasked)
            binding.tvOrderItemDetailsSum.text = item.sumText
        }

        /**
         * The map version of toImmutableList: EmptyMap.INSTANCE for no entries, singletonMap for
         * one, and otherwise an unmodifiable LinkedHashMap copy that keeps the source's iteration
         * order.
         */
        @JvmStatic
        fun toImmutableMap(map: Map<*, *>): Map<*, *> {
            return when (map.size) {
                0 -> EmptyMap.INSTANCE
                1 -> {
                    val entry = CollectionOps.first(map.entries) as Map.Entry<*, *>
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
            }
        }

        /**
         * Finds the nearest ancestor modifier that implements BringIntoViewParent and calls
         * bringChildIntoView on it. It passes this node's coordinator and a TaggedFunction
         * carrying provider and that coordinator. Nothing happens when the node is detached or no
         * such ancestor exists.
         */
        @JvmStatic
        suspend fun DelegatableNode.bringIntoView(provider: BoundsProvider) {
            val modifierNode = this as ModifierNode
            val isAttached = modifierNode.node.isAttached
            if (isAttached) {
                if (!isAttached) {
                    Preconditions.throwIllegalState("visitAncestors called on an unattached node")
                }
                var current: ModifierNode? = modifierNode.node.parent
                var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(this)
                var found: ModifierNode? = null
                // walks up the tree to the nearest bring-into-view parent, including delegated nodes
                search@ while (layoutNode != null) {
                    // Layout nodes whose aggregateChildKindSet lacks the 0x80000 bit are skipped
                    // whole. In the others, modifier nodes are checked upward from current: first
                    // this node's parent, and on later layout nodes the tail of their chain.
                    if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x80000) != 0) {
                                var candidate: ModifierNode? = current
                                var stack: NodeVector? = null
                                while (candidate != null) {
                                    if (candidate is BringIntoViewParent) {
                                        found = candidate
                                        break@search
                                    }
                                    // A delegating node is searched through its delegates. With
                                    // exactly one matching delegate, the search moves straight
                                    // into it. With several, they are pushed onto a NodeVector of
                                    // capacity 16, created on first need, and popped one by one,
                                    // so every branch is visited before the walk moves to the
                                    // parent.
                                    if ((candidate.kindSet and 0x80000) != 0 && candidate is DelegatingNode) {
                                        var delegate: ModifierNode? = candidate.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x80000) != 0) {
                                                if (++count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.add(candidate)
                                                        candidate = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = NodeUtils.pop(stack)
                                }
                            }
                            current = current.parent
                        }
                    }
                    layoutNode = layoutNode.parentNode()
                    val chain = layoutNode?.nodes
                    current = if (chain != null) chain.tail as TailNode else null
                }
                // found is still null when the walk reached the root without a match, and the
                // elvis return ends the call there.
                val parent = found as BringIntoViewParent? ?: return
                val coordinator = NodeUtils.requireCoordinator(this)
                parent.bringChildIntoView(coordinator, TaggedFunction(4, provider, coordinator))
            }
        }

        /**
         * Returns the Java class of type when it is an inline class, found through
         * descriptorToInlineClass. For a nullable type, the class is kept only when the
         * unsubstituted underlying type is known, non-nullable and not primitive; otherwise the
         * result is null. Types that are not inline give null.
         */
        @JvmStatic
        fun toInlineClass(type: KotlinType): Class<*>? {
            val cls = descriptorToInlineClass(type.getConstructor().getDeclarationDescriptor())
            if (cls != null) {
                if (TypeNullability.isNullable(type)) {
                    val underlying = ValueClasses.unsubstitutedUnderlyingType(type)
                    if (underlying == null || TypeNullability.isNullable(underlying) || BuiltIns.isPrimitive(underlying)) {
                        return null
                    }
                }
                return cls
            }
            return null
        }

        /**
         * Throws ArrayIndexOutOfBoundsException unless 0 ≤ offset ≤ size and byteCount ≤ size −
         * offset. ORing offset and byteCount is negative when either one is, so one test catches
         * both. Subtracting instead of adding avoids overflow. Example: size 10, offset 4,
         * byteCount 7 fails because 10 − 4 = 6 < 7.
         */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    StringBuilders.startWith(size, "size=", " offset=").append(offset).append(" byteCount=")
                        .append(byteCount).toString()
                )
            }
        }

        /**
         * Only inline classes map to a Java class; any other descriptor, including null, gives
         * null. An inline class with no mapped Java class throws ReflectionError naming the class
         * and its ClassId.
         */
        @JvmStatic
        fun descriptorToInlineClass(descriptor: DeclarationDescriptor?): Class<*>? {
            if (descriptor is ClassDescriptor && ValueClasses.isInlineClass(descriptor)) {
                val cls = ClassMapping.toJavaClass(descriptor)
                if (cls == null) {
                    throw ReflectionError(
                        "Class object for the class " + descriptor.getName() + " cannot be found (classId=" +
                            DescriptorUtils.getClassId(descriptor as ClassifierDescriptor) + ")"
                    )
                }
                return cls
            }
            return null
        }

        /**
         * Derives a resolver context for container that shares context's components. The flag
         * value 2 in i drops owner. A non-null owner gets a new ChildTypeParameterResolver, while
         * a null one reuses the parent's resolver. The third part is the lazy that
         * createLazy(LazyMode.NONE, …) builds around ContextInitializer(2, context, container), so
         * the initializer is not run here.
         */
        @JvmStatic
        fun childContext(context: ResolverContext, container: ContainerDescriptor, owner: TypeParameterOwner?, i: Int): ResolverContext {
            val typeParameterOwner = if ((i and 2) != 0) null else owner
            val initializer = ContextInitializer(2, context, container)
            val lazy = createLazy(LazyMode.NONE, initializer)
            val components = context.components as ResolverComponents
            val resolver: TypeParameterResolver = if (typeParameterOwner != null) {
                ChildTypeParameterResolver(context, container, typeParameterOwner, 0)
            } else {
                context.typeParameterResolver as TypeParameterResolver
            }
            return ResolverContext(components, resolver, lazy)
        }

        /**
         * Converts the descriptor's Java class with kotlin.jvm.internal.y_2.a.b and casts the
         * result to ClassImpl. When no class is found, ReflectionErrors.throwNotResolved receives
         * the containing declaration, and null follows.
         */
        @JvmStatic
        fun toClassImpl(descriptor: ClassDescriptor): ClassImpl? {
            val cls = ClassMapping.toJavaClass(descriptor)
            val classImpl = (if (cls != null) kotlin.jvm.internal.y_2.a.b(cls) else null) as ClassImpl?
            if (classImpl != null) {
                return classImpl
            }
            ReflectionErrors.throwNotResolved(descriptor.getContainingDeclaration(), "Type parameter container is not resolved: ")
            return null
        }

        /**
         * Unboxes value when the callable's receiver type is an inline class: getPropertyValueType
         * picks the type, toInlineClass finds its class, and that class's "unbox-impl" method is
         * invoked on value. The underlying property of an inline class is left alone. When the
         * type or class lookup gives null, value is returned unchanged.
         */
        @JvmStatic
        fun unboxIfInline(value: Any?, callable: CallableDescriptor): Any? {
            var result = value
            if (!(callable is PropertyDescriptor && ValueClasses.isUnderlyingPropertyOfInlineClass(callable as VariableDescriptor))) {
                val type = callable.getPropertyValueType()
                if (type != null) {
                    val cls = toInlineClass(type)
                    if (cls != null) {
                        result = getUnboxMethod(cls, callable)!!.invoke(result)
                    }
                }
            }
            return result
        }

        /**
         * Returns a new matrix with rows and columns swapped, sized from row 0, so every row must
         * be at least as long as row 0. Example: a 2×3 input gives a 3×2 result with result[j][i]
         * = input[i][j].
         */
        @JvmStatic
        fun transposeMatrix(aexpMatrix: Array<ShortArray>): Array<ShortArray> {
            val sizeRows = aexpMatrix[0].size
            val sizeCols = aexpMatrix.size
            val matrixBundle = Array(sizeRows) { ShortArray(sizeCols) }
            for (i in aexpMatrix.indices) {
                for (j in aexpMatrix[0].indices) {
                    matrixBundle[j][i] = aexpMatrix[i][j]
                }
            }
            return matrixBundle
        }

        /**
         * Orders nulls first. The same reference, including two nulls, gives 0; a null a gives -1;
         * a null b gives 1; two non-null values use compareTo.
         */
        @JvmStatic
        fun <T : Comparable<T>> compareNullable(a: T?, b: T?) = when {
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }

        /**
         * Chooses the exception to report when a file could not be opened. It reads the property
         * sys.user.<id>.ce_available through reflection on android.os.SystemProperties. A value of
         * "true", or a null filePath, returns the original exception. Otherwise it tries to create
         * a probe file inside filePath: an IOException returns a StorageUnavailableException
         * wrapping the original, and success returns the original.
         */
        @JvmStatic
        fun wrapStorageException(filePath: String?, fileNotFoundException: FileNotFoundException): Exception {
            var userUnlocked = false
            try {
                val method = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java, String::class.java)
                var userId = 0
                try {
                    // The user id is the first int written when the process's UserHandle is
                    // parcelled. Any failure leaves it at 0, and the property lookup still runs.
                    val p = Parcel.obtain()
                    try {
                        android.os.Process.myUserHandle().writeToParcel(p, 0)
                        p.setDataPosition(0)
                        userId = p.readInt()
                    } finally {
                        p.recycle()
                    }
                } catch (e: Throwable) {
                    // the user id stays 0 when it can't be read
                }
                val value = method.invoke(null, "sys.user." + userId + ".ce_available", "false")
                userUnlocked = (value as String) == "true"
            } catch (t: Throwable) {
                // Reflection failures are attached to the original exception as suppressed.
                // userUnlocked stays false, so the probe below still runs.
                ExceptionUtils.addSuppressed(fileNotFoundException, t)
            }
            if (userUnlocked || filePath == null) {
                return fileNotFoundException
            }
            val tempFile = File(filePath, "siblingTestFile.txt")
            // An existing probe file is removed first so that createNewFile really tests whether a
            // new file can be made, and the finally removes it again whatever the outcome.
            if (tempFile.exists()) {
                tempFile.delete()
            }
            try {
                tempFile.createNewFile()
            } catch (t: IOException) {
                return StorageUnavailableException(fileNotFoundException)
            } finally {
                tempFile.delete()
            }
            return fileNotFoundException
        }

        /**
         * Builds a JVM-style signature. The flag value 2 in b adds the name, "<init>" for
         * constructors. The parentheses hold the mapped extension receiver type, then each value
         * parameter's mapped type. The flag value 1 appends the return type: "V" for constructors
         * and for non-nullable Unit outside property accessors, otherwise the mapped type.
         * getJvmQualifiedName passes 3 to get both parts.
         */
        @JvmStatic
        fun FunctionDescriptor.getJvmSignature(b: Int): String {
            val includeReturnType = (b and 1) != 0
            val includeName = (b and 2) != 0
            val builder = StringBuilder()
            if (includeName) {
                val name = if (this is ConstructorDescriptor) "<init>" else (this as NamedDescriptor).getName().asString()
                builder.append(name)
            }
            builder.append("(")
            val receiver = getExtensionReceiverParameter()
            val factory = JvmTypeFactory.INSTANCE
            if (receiver != null) {
                builder.append(TypeMapper.mapType(receiver.getType(), TypeMappingMode.DEFAULT_MODE, factory) as JvmType)
            }
            for (parameter in getValueParameters()) {
                builder.append(TypeMapper.mapType((parameter as ValueParameterDescriptor).getType(), TypeMappingMode.DEFAULT_MODE, factory) as JvmType)
            }
            builder.append(")")
            if (includeReturnType) {
                if (this !is ConstructorDescriptor) {
                    if (BuiltIns.isConstructedFromGivenClass(getReturnType(), BuiltinFqNames.unit)) {
                        if (!TypeNullability.isNullable(getReturnType()) && this !is PropertyAccessorDescriptor) {
                            builder.append("V")
                        } else {
                            builder.append(TypeMapper.mapType(getReturnType(), TypeMappingMode.DEFAULT_MODE, factory) as JvmType)
                        }
                    } else {
                        builder.append(TypeMapper.mapType(getReturnType(), TypeMappingMode.DEFAULT_MODE, factory) as JvmType)
                    }
                } else {
                    builder.append("V")
                }
            }
            return builder.toString()
        }

        /**
         * Produces "internalClassName.signature" for a function declared directly in a class whose
         * name is not special. Top-level members, other containers and non-function originals give
         * null. The internal name comes from the Java class JavaToKotlinMap maps it to, when there
         * is one, and otherwise from TypeMapper.computeInternalName.
         */
        @JvmStatic
        fun MemberDescriptor.getJvmQualifiedName(): String? {
            if (!DescriptorChecks.isTopLevel(this)) {
                val classDescriptor = getContainingDeclaration() as? ClassDescriptor
                if (classDescriptor != null && !classDescriptor.getName().special) {
                    val function = getOriginal() as? SimpleFunctionDescriptor
                    if (function != null) {
                        val signature = function.getJvmSignature(3)
                        val classId = JavaToKotlinMap.mapKotlinToJava(DescriptorUtils.getFqNameUnsafe(classDescriptor).value)
                        return (if (classId != null) ClassIdNames.internalName(classId) else TypeMapper.computeInternalName(classDescriptor, TypeMappingConfiguration.DEFAULT)) + "." + signature
                    }
                }
            }
            return null
        }

        /**
         * Copies source into a new array of newSize. A smaller size truncates and a larger one
         * pads with zeros. Example: [1, 2, 3] gives [1, 2] for size 2 and [1, 2, 3, 0, 0] for size
         * 5. A negative newSize goes to ThrowHelper.throwInvalidSize. parsePathNodes uses this to
         * trim its scratch buffer.
         */
        @JvmStatic
        fun copyOfFloats(source: FloatArray, newSize: Int): FloatArray? {
            return if (newSize >= 0) {
                val sourceLen = source.size
                if (sourceLen >= 0) {
                    val realLen = minOf(newSize, sourceLen)
                    val dest = FloatArray(newSize)
                    System.arraycopy(source, 0, dest, 0, realLen)
                    return dest
                } else {
                    throw ArrayIndexOutOfBoundsException()
                }
            } else {
                ThrowHelper.throwInvalidSize()
                null
            }
        }

        /**
         * With no annotations, returns context itself. Otherwise it returns a new context that
         * shares components and resolver, whose third part is the lazy from
         * createLazy(LazyMode.NONE, ContextInitializer(3, context, annotations)).
         */
        @JvmStatic
        fun withAnnotations(context: ResolverContext, annotations: Annotations): ResolverContext {
            if (annotations.isEmpty()) {
                return context
            }
            val components = context.components as ResolverComponents
            val resolver = context.typeParameterResolver as TypeParameterResolver
            val initializer = ContextInitializer(3, context, annotations)
            val lazy = createLazy(LazyMode.NONE, initializer)
            return ResolverContext(components, resolver, lazy)
        }

        /**
         * Gathers the member scope of every KotlinType in collection and keeps those that
         * ScopeLists.nonEmptyScopes returns. None gives EmptyMemberScope.INSTANCE, one gives that
         * scope itself, and more give a ChainedMemberScope named debugName. Only the case with two
         * or more scopes is wrapped in IntersectionScope.
         */
        @JvmStatic
        fun createIntersectionScope(debugName: String, collection: Collection<*>): MemberScope {
            val iterable = collection as Iterable<*>
            val list = ArrayList<MemberScope>(CollectionSizes.collectionSizeOrDefault(iterable, 10))
            for (type in iterable) {
                list.add((type as KotlinType).getMemberScope())
            }
            val scopes = ScopeLists.nonEmptyScopes(list)
            val count = scopes.count
            val scope: MemberScope = if (count != 0) {
                if (count != 1) {
                    ChainedMemberScope(debugName, scopes.toArray(arrayOfNulls<MemberScope>(0)) as Array<MemberScope>)
                } else {
                    scopes.get(0) as MemberScope
                }
            } else {
                EmptyMemberScope.INSTANCE
            }
            if (scopes.count <= 1) {
                return scope
            }
            return IntersectionScope(scope)
        }

        /**
         * Splits path text into PathNode commands. A command starts at each ASCII letter other
         * than e and E and runs to the next one. Its segment is trimmed, and its numbers are
         * parsed from the character after the letter. Example: "M10,20L30 40Z" gives M [10, 20], L
         * [30, 40] and Z with no numbers.
         */
        @JvmStatic
        fun parsePathNodes(path: String): Array<PathNode>? {
            val list = ArrayList<PathNode>()
            var start = 0
            var end = 1
            while (end < path.length) {
                // moves to the next command letter, skipping exponent markers
                while (end < path.length) {
                    val c = path[end].code
                    // (c − 90)(c − 65) ≤ 0 holds exactly when c lies between 65 and 90 inclusive,
                    // that is 'A'..'Z'. The second product does the same for 'a'..'z'.
                    if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e'.code && c != 'E'.code) {
                        break
                    }
                    end++
                }
                val segment = path.substring(start, end).trim { it <= ' ' }
                if (segment.isNotEmpty()) {
                    val values: FloatArray?
                    if (segment[0] != 'z' && segment[0] != 'Z') {
                        try {
                            val parsed = FloatArray(segment.length)
                            val length = segment.length
                            var count = 0
                            var position = 1
                            // Each pass scans one number from position. A space or comma ends it.
                            // A minus also ends it, unless it is the number's first character or
                            // follows an exponent letter. A second dot starts a new number. When
                            // the new number starts on that minus or dot, position stays on it;
                            // otherwise the separator is skipped. Example: "10-5" gives 10 and -5,
                            // "0.5.5" gives 0.5 and .5, and "1e-3" stays one number.
                            while (position < length) {
                                var afterExponent = false
                                var seenDot = false
                                var numberEnded = false
                                var nextStartsHere = false
                                var index = position
                                while (index < segment.length) {
                                    val c = segment[index]
                                    if (c != ' ') {
                                        if (c != 'E' && c != 'e') {
                                            when (c) {
                                                ',' -> {
                                                    afterExponent = false
                                                    numberEnded = true
                                                }
                                                '-' -> {
                                                    if (index != position && !afterExponent) {
                                                        afterExponent = false
                                                        numberEnded = true
                                                        nextStartsHere = true
                                                    } else {
                                                        afterExponent = false
                                                    }
                                                }
                                                '.' -> {
                                                    if (!seenDot) {
                                                        afterExponent = false
                                                        seenDot = true
                                                    } else {
                                                        afterExponent = false
                                                        numberEnded = true
                                                        nextStartsHere = true
                                                    }
                                                }
                                                else -> afterExponent = false
                                            }
                                        } else {
                                            afterExponent = true
                                        }
                                    } else {
                                        afterExponent = false
                                        numberEnded = true
                                    }
                                    if (numberEnded) {
                                        break
                                    }
                                    index++
                                }
                                // Empty stretches, such as a comma followed by a space, add
                                // nothing. Text that toFloat rejects goes to
                                // ErrorReports.throwWithCause with the segment quoted.
                                if (position < index) {
                                    parsed[count] = segment.substring(position, index).toFloat()
                                    count++
                                }
                                position = if (nextStartsHere) index else index + 1
                            }
                            // parsed was sized to the segment length, which bounds the number
                            // count, so copyOfFloats trims it to count.
                            values = copyOfFloats(parsed, count)
                        } catch (e: NumberFormatException) {
                            ErrorReports.throwWithCause(StringConcat.concat("error in parsing \"", segment, "\""), e)
                            return null
                        }
                    } else {
                        // z and Z take no numbers, so no scan runs for them.
                        values = FloatArray(0)
                    }
                    list.add(PathNode(segment[0], values))
                }
                start = end
                end++
            }
            // Covers a command letter in the last position. The loop stops with end just past it
            // before handling it, so it is added here with no numbers, as with the trailing Z in
            // "M1 2Z" or a path that is just "M".
            if (end - start == 1 && start < path.length) {
                list.add(PathNode(path[start], FloatArray(0)))
            }
            return list.toTypedArray()
        }

        /**
         * Returns a ValueClassAwareCaller around caller when the descriptor involves value
         * classes, and caller itself otherwise. Getters of an inline class's underlying property
         * are always wrapped. Otherwise wrapping is triggered, stopping at the first hit, by a
         * value-class context receiver or value parameter, an inline-class return type, or a
         * value-class getPropertyValueType. A null receiver type with no earlier hit returns
         * caller.
         */
        @JvmStatic
        fun wrapValueClassCaller(caller: Caller, descriptor: CallableDescriptor, isDefault: Boolean): Caller {
            if (!ValueClasses.isUnderlyingPropertyGetter(descriptor)) {
                var needsWrapping = false
                for (receiver in descriptor.getContextReceiverParameters()) {
                    val classifier = (receiver as ReceiverParameterDescriptor).getType().getConstructor().getDeclarationDescriptor()
                    if (classifier != null && ValueClasses.isValueClass(classifier)) {
                        needsWrapping = true
                        break
                    }
                }
                if (!needsWrapping) {
                    for (parameter in descriptor.getValueParameters()) {
                        val classifier = (parameter as ValueParameterDescriptor).getType().getConstructor().getDeclarationDescriptor()
                        if (classifier != null && ValueClasses.isValueClass(classifier)) {
                            needsWrapping = true
                            break
                        }
                    }
                }
                if (!needsWrapping) {
                    val returnType = descriptor.getReturnType()
                    if (returnType != null) {
                        val classifier = returnType.getConstructor().getDeclarationDescriptor()
                        if (classifier != null && ValueClasses.isInlineClass(classifier)) {
                            needsWrapping = true
                        }
                    }
                }
                if (!needsWrapping) {
                    val type = descriptor.getPropertyValueType() ?: return caller
                    val classifier = type.getConstructor().getDeclarationDescriptor()
                    if (classifier == null || !ValueClasses.isValueClass(classifier)) {
                        return caller
                    }
                }
            }
            return ValueClassAwareCaller(caller, descriptor, isDefault)
        }

        /**
         * Reads a length-prefixed byte run. The varint length must be non-negative, else c0_2.e(),
         * and must fit in bArr after it, else c0_2.g(). registers.c gets i_2.e(bArr, position,
         * length), or i_2.b for length 0. Example: a length byte 2 at i = 4 covers bytes 5..6 and
         * returns 7.
         */
        @JvmStatic
        @Throws(c0_2::class)
        fun readBytes(bArr: ByteArray, i: Int, registers: d_2): Int {
            val position = readVarint32(bArr, i, registers)
            val length = registers.a
            if (length < 0) {
                throw c0_2.e()
            }
            if (length > bArr.size - position) {
                throw c0_2.g()
            }
            if (length == 0) {
                registers.c = i_2.b
                return position
            }
            registers.c = i_2.e(bArr, position, length)
            return position + length
        }

        /**
         * Reads four bytes at i as a little-endian int, masking each byte so sign extension cannot
         * leak into higher bits. Example: 01 02 03 04 gives 0x04030201. parseUnknownField uses
         * this for four-byte values.
         */
        @JvmStatic
        fun readIntLE(i: Int, bArr: ByteArray): Int {
            val low = (bArr[i].toInt() and 255) or ((bArr[i + 1].toInt() and 255) shl 8) or ((bArr[i + 2].toInt() and 255) shl 16)
            return ((bArr[i + 3].toInt() and 255) shl 24) or low
        }
    }
}
