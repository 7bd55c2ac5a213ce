package de

import actionmode.ModeCallback
import actionmode.ModeHandle
import adapters.ChangeObserver
import android.graphics.Rect
import android.os.Looper
import android.util.SparseIntArray
import android.view.Choreographer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import annotated.AnnotationInfo
import annotations.AnnotationSource
import annotations.ClassContainerInfo
import annotations.ConstantSource
import annotations.ContainerInfo
import appcompat.CompatCallback
import appcompat.CompatDelegate
import appcompat.FadeListener
import bits.BitGrid
import buffers.SizedBuffer
import builtins.BuiltinChecks
import builtins.BuiltinNames
import caching.LockedStorage
import checks.StateChecks
import collectionkit.EmptyEntries
import collectionkit.EmptyItems
import collectionkit.IntCursor
import collectionkit.IterableKit
import collectionkit.MapKit
import collectionkit.SizeKit
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import constants.AnnotationConstant
import constants.ArrayConstant
import constants.ByteConstant
import constants.CharConstant
import constants.ClassRefConstant
import constants.Constant
import constants.EnumConstant
import constants.ErrorConstant
import constants.HolderFunction
import constants.IntConstant
import constants.LongConstant
import constants.PrimitiveConstant
import constants.ShortConstant
import constants.StringConstant
import constants.TypedArrayConstant
import constants.UnsignedConstant
import containers.Deleted
import containers.KeyedArrayMap
import containers.LinkedSetStore
import containers.MutableSetStore
import containers.ObjectIntStore
import containers.SizedContainer
import containers.SparseLongMap
import continuations.ChainedContinuation
import descriptors.ClassCategory
import descriptors.ClassLookup
import descriptors.ModuleScope
import descriptors.SourceInfo
import descriptors.SourceInfos
import descriptorutil.DescriptorKinds
import diagnostics.Reports
import equality.EquivalencePolicy
import errortypes.ErrorTypes
import failures.Failures
import faults.Faults
import files.FileStore
import files.ReportPersistence
import geometry.FloatPoint
import handlehelpers.HandleSlots
import handles.Releasable
import http.ApiCall
import http.ApiResponse
import http.BodyConverter
import http.CallWrapper
import http.ExecutorCall
import http.Fatals
import http.RemoteCall
import http.ResultCallback
import jsonio.JsonInput
import kinds.KindOrdinals
import layoutinfo.HolderInfo
import lookup.MissingClasses
import mapping.KeyFunction
import names.Flags
import names.NameTable
import naming.ClassKey
import naming.Identifier
import net.CharsetReader
import net.ContentType
import net.NetCall
import net.NetResponse
import net.ResponseContent
import net.ResponseListener
import observing.ValueObserver
import problems.Problems
import proto.AnnotationProto
import proto.ArgumentProto
import proto.ArgumentValue
import proto.ArgumentValueType
import proto.ConstructorProto
import proto.EnumEntryProto
import proto.FunctionProto
import proto.PropertyProto
import proto.TypeParameterProto
import proto.TypeProto
import proto.ValueParameterProto
import protobase.ProtoMessage
import protocol.ExtensionSet
import pruning.SetPruner
import ranges.IntStepRange
import ranges.IntSteps
import ranges.StepIterator
import recycler.BoundsCallback
import recycler.BoundsFlags
import recycler.ItemAdapter
import recycler.ItemHolder
import recycler.ItemRecord
import recycler.PositionEntry
import refs.HandleReference
import registry.ClassEntry
import reports.ReportController
import resolve.NameTables
import siv.SivParameters
import siv.SivVariant
import symbols.CallableSymbol
import symbols.ClassSymbol
import symbols.ConstructorSymbol
import symbols.ParameterSymbol
import symbols.VariableSymbol
import text.Strings
import textkit.CharsetsKit
import tuples.NamedValue
import types.PlainType
import types.TypeRef
import viewcompat.InsetsHelper
import viewcompat.ViewAnimator
import viewcompat.ViewHelpers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class PairHolder : SuccessContinuation<Any?, Any?>, EquivalencePolicy, ValueObserver, SetPruner, AnnotationSource,
    ConstantSource, CallWrapper, ResultCallback, ResponseListener, ModeCallback, BodyConverter {

    var first: Any? = null
    var second: Any? = null

    constructor()

    /**
     * The arguments are stored in reverse: other goes into first and value into second. The
     * three-argument form keeps their order.
     */
    constructor(value: Any?, other: Any?) {
        first = other
        second = value
    }

    constructor(value: Any?, other: Any?, flag: Boolean) {
        first = value
        second = other
    }

    constructor(kind: Int) {
        when (kind) {
            5 -> {
                second = ChangeObserver(this, 1)
            }
            6 -> {
                first = SizedBuffer(128, 0)
                second = SizedBuffer(256)
            }
            7 -> {
                first = AtomicReference<Any?>()
                second = SizedContainer(0)
            }
            8 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }
            14 -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
            17 -> {
                first = KeyedArrayMap(0)
                second = SparseLongMap(null)
            }
            18 -> {
                first = Rect()
                second = Rect()
            }
            26 -> {
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }
            else -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
        }
    }

    constructor(a1: Map<*, *>) {
        first = a1
        second = LockedStorage("Java nullability annotation states").memoize(HolderFunction(this, 4))
    }

    constructor(a1: BoundsCallback) {
        first = a1
        val w1 = BoundsFlags()
        w1.flags = 0
        second = w1
    }

    constructor(a1: ModuleScope, b1: MissingClasses) {
        first = a1
        second = b1
    }

    /**
     * The extension set goes into first. Annotation resolution is delegated to the nested holder
     * in second, which carries the module and the missing-class set.
     */
    constructor(a1: ModuleScope, b1: MissingClasses, a2: ExtensionSet) {
        first = a2
        second = PairHolder(a1, b1)
    }

    companion object {
        /**
         * Counts the full groups of size i2 among i1 items. countGroups(5, 2) returns 2, because
         * the leftover item does not form a group.
         */
        @JvmStatic
        fun countGroups(i1: Int, i2: Int): Int {
            var i3 = 0
            var i4 = 0
            for (i5 in 0 until i1) {
                if (++i3 == i2) {
                    i4++
                    i3 = 0
                } else if (i3 > i2) {
                    i4++
                    i3 = 1
                }
            }
            return if (i3 + 1 > i2) i4 + 1 else i4
        }

        /**
         * Moves each coordinate one unit away from (f1, f2). A coordinate equal to the reference
         * moves up. With (3, 5) and reference (4, 4), the result is (2, 6).
         */
        @JvmStatic
        fun offsetPoint(n: FloatPoint, f1: Float, f2: Float): FloatPoint {
            var a1 = n.x
            var b1 = n.y
            a1 = if (a1 < f1) a1 - 1.0f else a1 + 1.0f
            b1 = if (b1 < f2) b1 - 1.0f else b1 + 1.0f
            return FloatPoint(a1, b1)
        }

        /**
         * Moves from n toward n1 by 1/(i1 + 1) of the distance. From (0, 0) toward (10, 20) with
         * i1 = 4, the result is (2, 4).
         */
        @JvmStatic
        fun shiftToward(n: FloatPoint, n1: FloatPoint, i1: Int): FloatPoint {
            val a1 = n1.x
            val a2 = n.x
            val f1 = (i1 + 1).toFloat()
            val b1 = n1.y
            val b2 = n.y
            return FloatPoint(a2 + (a1 - a2) / f1, b2 + (b1 - b2) / f1)
        }
    }

    /**
     * For CLASS values, the check passes when the expected type is not a class or is the builtin
     * class type. For arrays, the element count must match and every element must pass. Every
     * other kind needs the constant's type in the module to equal w.
     */
    fun isValidArgument(g: Constant, w: TypeRef, e: ArgumentValue): Boolean {
        val a1 = first as ModuleScope
        val c = e.type
        if (c != ArgumentValueType.CLASS) {
            if (c != ArgumentValueType.ARRAY) return g.typeIn(a1) == w
            if (g is ArrayConstant) {
                val a2 = g.value as List<*>
                if (a2.size == e.arrayElements.size) {
                    val w1 = a1.builtIns().arrayElementType(w) ?: return false
                    // For an empty array this range is 0..-1, so the check below returns true.
                    val c_: IntSteps = IntStepRange(0, (a2 as Collection<*>).size - 1, 1)
                    if (c_ is Collection<*> && c_.isEmpty()) return true
                    val iterator = c_.iterator()
                    while ((iterator as StepIterator).hasMore) {
                        val nextInt = (iterator as IntCursor).nextInt()
                        val g1 = a2[nextInt] as Constant
                        val e1 = e.arrayElements[nextInt] as ArgumentValue
                        if (!isValidArgument(g1, w1, e1)) return false
                    }
                    return true
                }
            }
            StateChecks.fail(g, "Deserialized ArrayValue should have the same number of elements as the original array value: ")
            return false
        }
        val g1 = w.typeConstructor().declaration()
        val z = g1 as? ClassSymbol ?: return true
        val e1 = BuiltinChecks.rootName
        if (BuiltinChecks.isClassNamed(z, BuiltinNames.CLASS_TYPE)) return true
        return false
    }

    /**
     * Both the key size and the variant must be set first. Null is returned only if the raise call
     * returns.
     */
    fun createKeyParams(): SivParameters? {
        val a1 = first as Int?
        if (a1 != null) {
            if (second as SivVariant? != null) {
                return SivParameters(a1, second as SivVariant)
            }
            Failures.raise("Variant is not set")
        } else {
            Failures.raise("Key size is not set")
        }
        return null
    }

    /**
     * Marks every slot empty with -1 and drops the list held in second.
     */
    fun clearSlots() {
        val a1 = first as IntArray?
        if (a1 != null) Arrays.fill(a1, -1)
        second = null
    }

    /**
     * Yields an empty argument map when the proto has no arguments, when the class resolves to an
     * error type, or when it is not an annotation class with exactly one constructor.
     */
    fun resolveAnnotation(h: AnnotationProto, f: NameTable): AnnotationInfo {
        val b: ClassKey = NameTables.classKeyOf(f, h.id)
        val z = ClassLookup.findClass(first as ModuleScope, b, second as MissingClasses)
        val map: Map<*, *>
        if (h.arguments.size != 0 && !ErrorTypes.isError(z)) {
            val a1 = DescriptorKinds.marker
            if (DescriptorKinds.isKind(z, ClassCategory.ANNOTATION_CLASS)) {
                val collection = z.constructors()
                val u: CallableSymbol? = IterableKit.singleOrNull(collection as Iterable<*>) as ConstructorSymbol?
                if (u != null) {
                    val list = u.valueParameters()
                    val iterable = list as Iterable<*>
                    // The name-to-parameter map is never sized below 16.
                    val map1 = LinkedHashMap<Any?, Any?>(
                        MapKit.capacityFor(SizeKit.sizeOrDefault(iterable, 10))
                            .let { if (it < 16) 16 else it }
                    )
                    for (o in iterable) {
                        map1[(o as ParameterSymbol).getName()] = o
                    }
                    val d1 = h.arguments
                    val list1 = ArrayList<Any?>()
                    for (f1 in d1 as Iterable<ArgumentProto>) {
                        // An argument whose name matches no parameter is dropped.
                        val r: VariableSymbol? = map1[Identifier.of(f.getString(f1.nameId))] as ParameterSymbol?
                        var o: Any? = null
                        if (r != null) {
                            val e = Identifier.of(f.getString(f1.nameId))
                            val type = r.getType()
                            val d2 = f1.value
                            val g = createArgumentValue(type, d2, f)
                            // A value whose type does not fit the parameter is replaced by an
                            // ErrorConstant that names both types.
                            if (isValidArgument(g, type, d2)) o = g
                            if (o == null) {
                                val s1 = "Unexpected argument value: actual type " + d2.type + " != expected type " + type
                                o = ErrorConstant(s1)
                            }
                            o = NamedValue(e, o)
                        }
                        if (o != null) list1.add(o)
                    }
                    map = MapKit.toMap(list1)
                } else map = EmptyEntries.MAP
            } else map = EmptyEntries.MAP
        } else map = EmptyEntries.MAP
        val a0: PlainType = z.defaultType()
        val k0: SourceInfo = SourceInfos.NONE
        return AnnotationInfo(a0, map, k0)
    }

    /**
     * Builds a constant from a serialized annotation argument. Any type outside the listed ones
     * throws IllegalStateException.
     */
    fun createArgumentValue(w: TypeRef, e: ArgumentValue, f: NameTable): Constant {
        // The unsigned flag is honoured only for BYTE, SHORT, INT and LONG. The other types ignore
        // it.
        val booleanValue = Flags.UNSIGNED.isSet(e.flags)
        val c2 = e.type
        when (c2) {
            ArgumentValueType.BYTE -> {
                // Narrowing keeps only the low bits. An intValue of 300 becomes the byte 44.
                val b1 = e.intValue.toInt().toByte()
                if (booleanValue) return UnsignedConstant(b1)
                return ByteConstant(b1)
            }
            ArgumentValueType.CHAR -> {
                val character = e.intValue.toInt().toChar()
                return CharConstant(character)
            }
            ArgumentValueType.SHORT -> {
                val s1 = e.intValue.toInt().toShort()
                if (booleanValue) return UnsignedConstant(s1)
                return ShortConstant(s1)
            }
            ArgumentValueType.INT -> {
                val i1 = e.intValue.toInt()
                if (booleanValue) return UnsignedConstant(i1)
                return IntConstant(i1)
            }
            ArgumentValueType.LONG -> {
                val d1 = e.intValue
                if (booleanValue) return UnsignedConstant(d1)
                return LongConstant(d1)
            }
            ArgumentValueType.FLOAT -> {
                val e1 = e.floatValue
                return PrimitiveConstant(e1)
            }
            ArgumentValueType.DOUBLE -> {
                val f1 = e.doubleValue
                return PrimitiveConstant(f1)
            }
            ArgumentValueType.BOOLEAN -> {
                // Any nonzero value reads as true.
                val b1 = e.intValue != 0L
                return PrimitiveConstant(b1)
            }
            ArgumentValueType.STRING -> {
                val string = f.getString(e.stringValue)
                return StringConstant(string)
            }
            ArgumentValueType.CLASS -> {
                val b_ = NameTables.classKeyOf(f, e.classId)
                val l1 = e.arrayDimensions
                return ClassRefConstant(b_, l1)
            }
            ArgumentValueType.ENUM -> {
                val b_ = NameTables.classKeyOf(f, e.classId)
                val e1 = Identifier.of(f.getString(e.enumValueId))
                return EnumConstant(b_, e1)
            }
            ArgumentValueType.ANNOTATION -> {
                val j2 = e.annotation
                val c_ = resolveAnnotation(j2, f)
                return AnnotationConstant(c_ as Any)
            }
            ArgumentValueType.ARRAY -> {
                val k2 = e.arrayElements
                val iterable = k2 as Iterable<*>
                val list = ArrayList<Any?>(SizeKit.sizeOrDefault(iterable, 10))
                for (e1 in iterable) {
                    // Elements are built against the Any type, while the array keeps w.
                    // isValidArgument checks the elements against w's element type afterwards.
                    val a0 = (first as ModuleScope).builtIns().anyType()
                    list.add(createArgumentValue(a0, e1 as ArgumentValue, f))
                }
                return TypedArrayConstant(list, w)
            }
            else -> {
                val s1 = ("Unsupported annotation argument type: " + e.type + " (expected " + w + ")").toString()
                throw IllegalStateException(s1)
            }
        }
    }

    /**
     * Only 32, 48 and 64 are accepted. The stored size is read back by createKeyParams.
     */
    fun setKeySize(i1: Int) {
        if (i1 != 32 && i1 != 48 && i1 != 64) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                    i1
                )
            )
        }
        first = i1
    }

    // Walks the line between the two points and counts how often the bit value changes.
    fun countTransitions(n: FloatPoint, n1: FloatPoint): Int {
        val a1 = first as BitGrid
        var i1 = n.x.toInt()
        var i2 = n.y.toInt()
        var i3 = n1.x.toInt()
        var i4 = n1.y.toInt()
        val abs = Math.abs(i4 - i2)
        val abs1 = Math.abs(i3 - i1)
        var i5 = 0
        var i6 = 1
        // A steep line has its x and y swapped, so the loop always steps along the longer axis.
        // The grid reads below swap them back.
        val i7 = if (abs > abs1) 1 else 0
        if (i7 != 0) {
            val i8 = i1
            i1 = i2
            i2 = i8
            val i9 = i3
            i3 = i4
            i4 = i9
        }
        val abs2 = Math.abs(i3 - i1)
        val abs3 = Math.abs(i4 - i2)
        // This is the Bresenham error term. It starts at minus half the long span, so the short
        // coordinate steps at the midpoints.
        var i8 = -abs2 / 2
        val i9 = if (i2 < i4) 1 else -1
        if (i1 >= i3) {
            i6 = -1
        }
        var b1 = a1.get(if (i7 != 0) i2 else i1, if (i7 != 0) i1 else i2)
        // The loop stops before reaching the end x, so the end cell itself is never compared.
        while (i1 != i3) {
            val b2 = a1.get(if (i7 != 0) i2 else i1, if (i7 != 0) i1 else i2)
            if (b2 != b1) {
                i5++
                b1 = b2
            }
            i8 += abs3
            if (i8 > 0) {
                // If the short coordinate has already reached its end row, the walk stops at this
                // point.
                if (i2 == i4) {
                    return i5
                }
                i2 += i9
                i8 -= abs2
            }
            i1 += i6
        }
        return i5
    }

    /**
     * Scans the children from i1 toward i2, excluding i2. The first child matching b1 is returned
     * at once. Otherwise the last child matching b2 is returned, or null if none matches.
     */
    fun findFocusableView(i1: Int, i2: Int, b1: Int, b2: Int): View? {
        val b4: BoundsFlags = second as BoundsFlags
        val a1 = first as BoundsCallback
        var view: View? = null
        val d1 = a1.parentStart()
        val c = a1.parentEnd()
        val i3 = if (i2 > i1) 1 else -1
        var idx = i1
        // The single BoundsFlags in second is overwritten for each child, so overlapping calls
        // would share it.
        while (idx != i2) {
            val view1 = when (a1.kind) {
                0 -> a1.host.childAt(idx)
                else -> a1.host.childAt(idx)
            }
            val b5 = a1.childStart(view1)
            val a2 = a1.childEnd(view1)
            b4.parentStart = d1
            b4.parentEnd = c
            b4.childStart = b5
            b4.childEnd = a2
            if (b1 != 0) {
                b4.flags = b1
                if (b4.matches()) return view1
            }
            if (b2 != 0) {
                b4.flags = b2
                if (b4.matches()) view = view1
            }
            idx += i3
        }
        return view
    }

    /**
     * Keys keep their first-registration order and are never duplicated. The list returned is the
     * one held in the map, so additions to it are visible to collectAssignableValues.
     */
    @Synchronized
    fun registerKey(s1: String): List<Any?> {
        if (!(first as ArrayList<String>).contains(s1)) (first as ArrayList<String>).add(s1)
        var list = (second as HashMap<String, List<Any?>>)[s1]
        if (list == null) {
            list = ArrayList<Any?>()
            (second as HashMap<String, List<Any?>>)[s1] = list
        }
        return list
    }

    @Synchronized
    fun collectAssignableValues(c: Class<*>, c1: Class<*>): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val iter = (first as ArrayList<String>).iterator()
        while (iter.hasNext()) {
            val s1: String = iter.next()
            val list1 = (second as HashMap<String, List<ClassEntry>>)[s1] ?: continue
            // An entry qualifies when its source class is a supertype of c and its target class is
            // a subtype of c1. Each target appears once, in key registration order.
            for (c_ in list1) if (c_.sourceClass.isAssignableFrom(c) && c1.isAssignableFrom(c_.targetClass) && !list.contains(c_.targetClass)) list.add(c_.targetClass)
        }
        return list
    }

    fun clearAllSparse() {
        (first as SparseIntArray).clear()
    }

    fun containsPoint(n: FloatPoint): Boolean {
        val a1 = n.x
        if (a1 >= 0.0f) {
            val a2 = first as BitGrid
            if (a1 < a2.width) {
                val b1 = n.y
                // The x range includes 0, but y must be strictly positive, so a point with y = 0
                // is outside.
                if (b1 > 0.0f && b1 < a2.height) return true
            }
        }
        return false
    }

    fun isViewSnappable(view: View): Boolean {
        val b1: BoundsFlags = second as BoundsFlags
        val a1 = first as BoundsCallback
        val d1 = a1.parentStart()
        val c = a1.parentEnd()
        val b2 = a1.childStart(view)
        val a2 = a1.childEnd(view)
        b1.parentStart = d1
        b1.parentEnd = c
        b1.childStart = b2
        b1.childEnd = a2
        b1.flags = 24579
        return b1.matches()
    }

    fun resolveAnnotationDelegate(h: AnnotationProto, f: NameTable): AnnotationInfo {
        return (second as PairHolder).resolveAnnotation(h, f)
    }

    @Throws(IOException::class)
    fun lockFile() {
        val a1 = first as String
        // The file is opened only once. Later calls leave the existing channel and its lock in
        // place.
        if (second as FileChannel? == null) try {
            val file = File(a1)
            file.parentFile?.mkdirs()
            // FileOutputStream truncates an existing file. The lock is held as long as the channel
            // stays open.
            val channel = FileOutputStream(file).channel
            // The channel is stored before locking so that a failed lock closes it in the catch
            // block.
            second = channel
            channel?.lock()
        } catch (e1: Throwable) {
            val b1 = second as FileChannel?
            b1?.close()
            second = null
            Problems.raise(Strings.concat("Unable to lock file: '", a1, "'."), e1)
        }
    }

    /**
     * Opens i2 empty slots at i1. With [5, 6, 7, 8, ...], insertGap(2, 3) sets slots 2 to 4 to -1
     * and moves 7 to slot 5. Values pushed past the end of the array are lost.
     */
    fun insertGap(i1: Int, i2: Int) {
        if (first as IntArray? == null) return
        if (i1 >= (first as IntArray).size) return
        // The array is grown first so that index i1 + i2 exists before the copy.
        ensureCapacity(i1 + i2)
        val a2 = first as IntArray
        System.arraycopy(a2, i1, a2, i1 + i2, a2.size - i1 - i2)
        Arrays.fill((first as IntArray), i1, i1 + i2, -1)
        if (second as ArrayList<PositionEntry>? == null) return
        for (i4 in (second as ArrayList<PositionEntry>).size - 1 downTo 0) {
            var i3: Int
            val u1 = (second as ArrayList<PositionEntry>)[i4]
            // Entries at or after i1 move up by i2. Entries before i1 keep their position.
            if (u1.position.also { i3 = it } >= i1) u1.position = i3 + i2
        }
    }

    /**
     * Removes i2 slots starting at i1 and moves the later slots down. Entries whose position falls
     * inside the removed range are dropped, and entries after it move down by i2.
     */
    fun removeGap(i1: Int, i2: Int) {
        if (first as IntArray? == null) return
        if (i1 >= (first as IntArray).size) return
        ensureCapacity(i1 + i2)
        val a2 = first as IntArray
        System.arraycopy(a2, i1 + i2, a2, i1, a2.size - i1 - i2)
        val a3 = first as IntArray
        // The last i2 slots freed by the shift are reset to -1, the empty marker.
        Arrays.fill(a3, a3.size - i2, (first as IntArray).size, -1)
        if (second as ArrayList<PositionEntry>? == null) return
        // The loop runs backwards so that removeAt does not skip the entry that slides into the
        // freed index.
        for (i4 in (second as ArrayList<PositionEntry>).size - 1 downTo 0) {
            var i3: Int
            val u1 = (second as ArrayList<PositionEntry>)[i4]
            if (u1.position.also { i3 = it } < i1) continue
            if (i3 < i1 + i2) (second as ArrayList<PositionEntry>).removeAt(i4)
            else u1.position = i3 - i2
        }
    }

    /**
     * Grows the slot array so that index i1 is valid. Every new slot starts as -1.
     */
    fun ensureCapacity(i1: Int) {
        val a1 = first as IntArray?
        if (a1 == null) {
            // A fresh array always has at least 11 slots.
            val iss = IntArray(Math.max(i1, 10) + 1)
            first = iss
            Arrays.fill((first as IntArray), -1)
            return
        }
        if (i1 >= a1.size) {
            var length = a1.size
            // The length doubles until it exceeds i1. With 11 slots and i1 = 30, the array grows
            // to 22 and then to 44.
            while (length <= i1) length *= 2
            val grown = IntArray(length)
            System.arraycopy(a1, 0, grown, 0, a1.size)
            first = grown
            Arrays.fill((first as IntArray), a1.size, (first as IntArray).size, -1)
        }
    }

    /**
     * i1 must be 4 for pre info or 8 for post info. The matching info is returned, and null is
     * returned if the holder has no record or the bit is not set.
     */
    fun removeFlag(o1: ItemHolder, i1: Int): HolderInfo? {
        val a1 = first as KeyedArrayMap
        val d1 = a1.indexOfKey(o1)
        if (d1 >= 0) {
            val x1 = a1.valueAt(d1) as ItemRecord?
            if (x1 != null) {
                val a2 = x1.flags
                if (a2 and i1 != 0) {
                    val i2 = a2 and i1.inv()
                    x1.flags = i2
                    val b1: HolderInfo?
                    if (i1 == 4) b1 = x1.preInfo
                    else if (i1 == 8) b1 = x1.postInfo
                    else {
                        Reports.raise("Must provide flag PRE or POST")
                        return null
                    }
                    // Once neither bit 4 nor bit 8 remains, the record is dropped and returned to
                    // the pool. Its fields are cleared first so that the pooled record holds no
                    // stale infos.
                    if ((i2 and 0xc) == 0) {
                        a1.removeAt(d1)
                        x1.flags = 0
                        x1.preInfo = null
                        x1.postInfo = null
                        ItemRecord.pool.release(x1)
                    }
                    return b1
                }
            }
        }
        return null
    }

    /**
     * Clears only bit 1. The record stays in the map even when no flags remain.
     */
    fun clearPendingFlag(o1: ItemHolder) {
        val x1: ItemRecord = (first as KeyedArrayMap).get(o1) as ItemRecord? ?: return
        x1.flags = x1.flags and 1.inv()
    }

    /**
     * The sparse map is searched from its end, and only the first identical value found is marked
     * deleted. The garbage flag signals that the map holds deleted slots.
     */
    fun removeEntry(o1: ItemHolder) {
        val b1 = second as SparseLongMap
        var i1 = b1.count() - 1
        while (i1 >= 0) {
            if (o1 === b1.valueAt(i1)) {
                val c = b1.valueSlots
                val o = c[i1]
                val a1 = Deleted.MARKER
                if (o !== a1) {
                    c[i1] = a1
                    b1.garbage = true
                }
                break
            }
            i1--
        }
        // The record is cleared before it returns to the pool so that a reused record carries no
        // old infos or flags.
        val x1 = (first as KeyedArrayMap).remove(o1) as ItemRecord?
        if (x1 != null) {
            x1.flags = 0
            x1.preInfo = null
            x1.postInfo = null
            ItemRecord.pool.release(x1)
        }
    }

    /**
     * A missing record is taken from the pool. Bit 8 is the same post flag that removeFlag clears.
     */
    fun setCallback(o1: ItemHolder, c: HolderInfo) {
        val a1 = first as KeyedArrayMap
        var x1: ItemRecord? = a1.get(o1) as ItemRecord?
        if (x1 == null) {
            x1 = ItemRecord.obtain()
            a1.put(o1, x1)
        }
        x1.postInfo = c
        x1.flags = x1.flags or 8
    }

    fun setRecyclerView(a1: RecyclerView?) {
        val b1: ChangeObserver = second as ChangeObserver
        val a2 = first as RecyclerView?
        if (a2 != null) {
            val adapter: ItemAdapter? = a2.adapter
            if (adapter != null) adapter.observable.unregisterObserver(b1)
        }
        first = a1
        if (a1 != null) {
            val adapter: ItemAdapter? = a1.adapter
            if (adapter != null) adapter.observable.registerObserver(b1)
        }
    }

    override fun responseType(): Type {
        return first as Type
    }

    override fun onSubscribe(b_: Releasable) {
        HandleSlots.setOnce(first as HandleReference, b_)
    }

    override fun onError(e1: Throwable) {
        (second as ValueObserver).onError(e1)
    }

    override fun onSuccess(o: Any?) {
        (second as ValueObserver).onSuccess(o)
    }

    /**
     * With no executor set, the call is returned unchanged.
     */
    override fun adapt(d_: ApiCall): Any? {
        val b1 = second as Executor? ?: return d_
        return ExecutorCall(b1, d_)
    }

    override fun convert(o: Any?): Any? {
        val j0 = o as ResponseContent
        val a1 = first as com.google.gson.b_2
        // The reader is cached on the body, so a repeated read reuses the same decoder. The
        // charset comes from the content type, or UTF-8 when none is given.
        var a2 = j0.reader
        if (a2 == null) {
            val i_ = j0.source()
            val s_ = j0.contentType()
            val charset: Charset
            if (s_ != null) {
                val e1 = ContentType.typePattern
                charset = s_.charset(null) ?: CharsetsKit.UTF_8
            } else charset = CharsetsKit.UTF_8
            a2 = CharsetReader(i_, charset)
            j0.reader = a2
        }
        val a_ = JsonInput(a2)
        a_.setStrictness(2)
        // The body is closed in every case, including a read error or unconsumed trailing data.
        val o1: Any?
        try {
            val n = second as com.google.gson.n_2
            o1 = n.read(a_)
            // 10 is the end-of-document token
            if (a_.peek() != 10) throw com.google.gson.h_2("JSON document was not fully consumed.", 4)
        }
        finally { j0.close() }
        return o1
    }

    override fun onCallFailed(d_: ApiCall, e1: Throwable) {
        val a1: Executor = (second as ExecutorCall).callbackExecutor
        val a2: ResultCallback = first as ResultCallback
        a1.execute(androidx.emoji2.text.k_2(this, a2, e1, 8))
    }

    override fun onCallResponse(d_: ApiCall, q0_: ApiResponse) {
        val a1: Executor = (second as ExecutorCall).callbackExecutor
        val a2: ResultCallback = first as ResultCallback
        a1.execute(androidx.emoji2.text.k_2(this, a2, q0_, 7))
    }

    /**
     * Exceptions thrown by the callback are printed and not rethrown, unless Fatals treats them as
     * fatal.
     */
    override fun onFailure(d_: NetCall, e1: IOException) {
        try {
            (first as ResultCallback).onCallFailed(second as RemoteCall, e1)
        } catch (e2: Throwable) {
            Fatals.throwIfFatal(e2)
            e2.printStackTrace()
        }
    }

    override fun onResponse(d_: NetCall, g0_: NetResponse) {
        val a1: ResultCallback = first as ResultCallback
        val b1: RemoteCall = second as RemoteCall
        val q0: ApiResponse?
        try {
            q0 = b1.parseResponse(g0_)
        } catch (e1: Throwable) {
            Fatals.throwIfFatal(e1)
            try {
                a1.onCallFailed(b1, e1)
            } catch (e2: Throwable) {
                Fatals.throwIfFatal(e2)
                e2.printStackTrace()
            }
            // This return ensures a parse failure reaches only onCallFailed and never
            // onCallResponse.
            return
        }
        try {
            a1.onCallResponse(b1, q0)
        } catch (e3: Throwable) {
            Fatals.throwIfFatal(e3)
            e3.printStackTrace()
        }
    }

    /**
     * Two values are equivalent when their keys are equal under equals, so two null keys also
     * match.
     */
    override fun equivalent(o: Any?, o1: Any?): Boolean {
        val a1 = first as KeyFunction
        return a1.keyOf(o) == a1.keyOf(o1)
    }

    /**
     * A null result fails the Boolean cast. false deletes every stored report file and completes
     * the deletion task. true opens the data-collection source and chains the next step on the
     * worker executor.
     */
    override fun then(o: Any?): Task<Any?>? {
        val b1 = o as Boolean
        val booleanValue = b1
        val b2 = second as ReportController
        if (!booleanValue) {
            val g = b2.fileStore
            val r = ReportController.reportFilter
            for (file in FileStore.toList((g.rootDir as File).listFiles(r)) as List<File>) {
                file.delete()
            }
            val b4 = (b2.reportStore.persistence as ReportPersistence).fileStore
            ReportPersistence.deleteAll(FileStore.toList((b4.reportsDir as File).listFiles()))
            ReportPersistence.deleteAll(FileStore.toList((b4.priorityDir as File).listFiles()))
            ReportPersistence.deleteAll(FileStore.toList((b4.nativeDir as File).listFiles()))
            b2.deletionTask.trySetResult(null)
            return Tasks.forResult(null)
        }
        val booleanValue1 = b1
        val b4 = b2.dataCollection
        if (booleanValue1) {
            (b4.f as TaskCompletionSource<Any?>).trySetResult(null)
            return (first as Task<Any?>).onSuccessTask(b2.executors.worker, ChainedContinuation(this, 9))
        }
        Faults.illegalState("An invalid data collection token was used.")
        return null
    }

    override fun loadParameterAnnotations(u_: ContainerInfo, a_: ProtoMessage, i1: Int, i2: Int, c1_: ValueParameterProto?): List<Any?> {
        // the kind is an unboxed enum where 0 stands for null
        if (i1 == 0) throw NullPointerException()
        var list: List<Any?>? = null
        if (c1_ != null) {
            list = loadValueParameterAnnotations(u_, a_, i1, i2, c1_)
        }
        return list ?: EmptyItems.LIST
    }

    override fun loadValueParameterAnnotations(u_: ContainerInfo, a_: ProtoMessage, i1: Int, i2: Int, c1_: ValueParameterProto): List<Any?> {
        if (i1 == 0) throw NullPointerException()
        val list = c1_.extension((first as ExtensionSet).parameterAnnotation) as List<*>?
        val iterable = (list ?: EmptyItems.LIST) as Iterable<AnnotationProto>
        val list1 = ArrayList<Any?>(SizeKit.sizeOrDefault(iterable, 10))
        for (h_ in iterable) {
            list1.add(resolveAnnotationDelegate(h_, u_.nameTable))
        }
        return list1
    }

    override fun loadPropertyConstant(u_: ContainerInfo, j0_: PropertyProto, w_: TypeRef): Any? {
        // Returns null when the property carries no compile-time value.
        val e_ = NameTables.extensionOrNull(j0_, (first as ExtensionSet).compileTimeValue) as ArgumentValue? ?: return null
        return (second as PairHolder).createArgumentValue(w_, e_, u_.nameTable)
    }

    override fun loadDefaultValue(u_: ContainerInfo, j0_: PropertyProto, w_: TypeRef): Any? {
        return null
    }

    override fun loadTypeParameterAnnotations(u0_: TypeParameterProto, f_: NameTable): ArrayList<Any?> {
        val list = u0_.extension((first as ExtensionSet).typeParameterAnnotation) as List<*>?
        val iterable = (list ?: EmptyItems.LIST) as Iterable<AnnotationProto>
        val list1 = ArrayList<Any?>(SizeKit.sizeOrDefault(iterable, 10))
        for (h_ in iterable) {
            list1.add(resolveAnnotationDelegate(h_, f_))
        }
        return list1
    }

    override fun loadTypeAnnotations(z0_: TypeProto, f_: NameTable): ArrayList<Any?> {
        val list = z0_.extension((first as ExtensionSet).typeAnnotation) as List<*>?
        val iterable = (list ?: EmptyItems.LIST) as Iterable<AnnotationProto>
        val list1 = ArrayList<Any?>(SizeKit.sizeOrDefault(iterable, 10))
        for (h_ in iterable) {
            list1.add(resolveAnnotationDelegate(h_, f_))
        }
        return list1
    }

    override fun loadEnumEntryAnnotations(u_: ContainerInfo, w_: EnumEntryProto): List<Any?> {
        val list = w_.extension((first as ExtensionSet).enumEntryAnnotation) as List<*>?
        val iterable = (list ?: EmptyItems.LIST) as Iterable<AnnotationProto>
        val list1 = ArrayList<Any?>(SizeKit.sizeOrDefault(iterable, 10))
        for (h_ in iterable) {
            list1.add(resolveAnnotationDelegate(h_, u_.nameTable))
        }
        return list1
    }

    /**
     * Always returns an empty list, because the loop body never runs.
     */
    override fun loadBackingFieldAnnotations(u_: ContainerInfo, j0_: PropertyProto): List<Any?> {
        first as ExtensionSet
        val a1 = EmptyItems.LIST as Iterable<AnnotationProto>
        val list = ArrayList<Any?>(SizeKit.sizeOrDefault(a1, 10))
        for (h_ in a1) {
            list.add(resolveAnnotationDelegate(h_, u_.nameTable))
        }
        return list
    }

    /**
     * Always returns an empty list, because the loop body never runs.
     */
    override fun loadDelegateFieldAnnotations(u_: ContainerInfo, j0_: PropertyProto): List<Any?> {
        first as ExtensionSet
        val a1 = EmptyItems.LIST as Iterable<AnnotationProto>
        val list = ArrayList<Any?>(SizeKit.sizeOrDefault(a1, 10))
        for (h_ in a1) {
            list.add(resolveAnnotationDelegate(h_, u_.nameTable))
        }
        return list
    }

    override fun loadCallableAnnotations(u_: ContainerInfo, a_: ProtoMessage, i1: Int): List<Any?>? {
        val a1 = first as ExtensionSet
        if (i1 == 0) throw NullPointerException()
        val list: List<*>?
        if (a_ is ConstructorProto) {
            list = a_.extension(a1.constructorAnnotation) as List<*>?
        } else if (a_ !is FunctionProto) {
            if (a_ !is PropertyProto) {
                Reports.raiseFor(a_, "Unknown message: ")
                return null
            }
            // Ordinals 1, 2 and 3 select the property, getter and setter annotations. Any other
            // ordinal fails.
            val c1: Int = KindOrdinals.ordinalOf(i1)
            if (c1 == 1) list = a_.extension(a1.propertyAnnotation) as List<*>?
            else if (c1 == 2) list = a_.extension(a1.propertyGetterAnnotation) as List<*>?
            else {
                if (c1 != 3) {
                    Faults.illegalState("Unsupported callable kind with property proto")
                    return null
                }
                list = a_.extension(a1.propertySetterAnnotation) as List<*>?
            }
        } else {
            list = a_.extension(a1.functionAnnotation) as List<*>?
        }
        val iterable = (list ?: EmptyItems.LIST) as Iterable<AnnotationProto>
        val list1 = ArrayList<Any?>(SizeKit.sizeOrDefault(iterable, 10))
        for (h_ in iterable) {
            list1.add(resolveAnnotationDelegate(h_, u_.nameTable))
        }
        return list1
    }

    /**
     * Only validates the message and kind. Every accepted input yields an empty list.
     */
    override fun loadReceiverAnnotations(u_: ContainerInfo, a_: ProtoMessage, i1: Int): List<Any?>? {
        val a1 = first as ExtensionSet
        if (i1 == 0) throw NullPointerException()
        if (a_ !is FunctionProto) {
            if (a_ !is PropertyProto) {
                Reports.raiseFor(a_, "Unknown message: ")
                return null
            }
            val c1: Int = KindOrdinals.ordinalOf(i1)
            if (c1 != 1 && c1 != 2 && c1 != 3) {
                val kindName = when (i1) {
                    1 -> "FUNCTION"
                    2 -> "PROPERTY"
                    3 -> "PROPERTY_GETTER"
                    4 -> "PROPERTY_SETTER"
                    else -> "null"
                }
                throw IllegalStateException(("Unsupported callable kind with property proto for receiver annotations: " + kindName).toString())
            }
        }
        val a2 = EmptyItems.LIST as Iterable<AnnotationProto>
        val list = ArrayList<Any?>(SizeKit.sizeOrDefault(a2, 10))
        for (h_ in a2) {
            list.add(resolveAnnotationDelegate(h_, u_.nameTable))
        }
        return list
    }

    override fun onPrepareMode(b_: ModeHandle, menu: Menu): Boolean {
        val group: ViewGroup = (second as CompatDelegate).subDecor
        val a1 = ViewHelpers.animatorCache
        InsetsHelper.requestApplyInsets(group)
        return (first as ModeCallback).onPrepareMode(b_, menu)
    }

    override fun onCreateMode(b_: ModeHandle, menu: Menu): Boolean {
        return (first as ModeCallback).onCreateMode(b_, menu)
    }

    override fun onModeItemClicked(b_: ModeHandle, item: MenuItem): Boolean {
        return (first as ModeCallback).onModeItemClicked(b_, item)
    }

    override fun onDestroyMode(b_: ModeHandle) {
        (first as ModeCallback).onDestroyMode(b_)
        // The wrapped callback is told first, then the popup and view are faded out. The host
        // callback receives the action mode before the field is cleared.
        val b: CompatDelegate = second as CompatDelegate
        if (b.actionModePopup != null) b.window.decorView.removeCallbacks(b.showActionModePopup)
        if (b.actionModeView != null) {
            val y: ViewAnimator? = b.fadeAnimator
            y?.cancel()
            val x0 = ViewHelpers.animate(b.actionModeView)
            x0.alpha(0.0f)
            b.fadeAnimator = x0
            x0.setListener(FadeListener(this, 2))
        }
        (b.callback as CompatCallback).onSupportActionModeFinished(b.actionMode)
        b.actionMode = null
        val group: ViewGroup = b.subDecor
        val a1 = ViewHelpers.animatorCache
        InsetsHelper.requestApplyInsets(group)
        b.updateBackCallbackState()
    }

    // Counts elements per key and drops an element once its key has been seen seven times.
    override fun prune(s0_: MutableSetStore) {
        val b1 = second as ObjectIntStore
        // The counts restart on every call, so no count carries over from an earlier prune.
        b1.clear()
        val b2 = s0_.store as LinkedSetStore
        val b4 = b2.elements
        val c = b2.links
        var i1: Int
        var e1 = b2.head
        // The walk follows the index links from head until Int.MAX_VALUE, which ends the chain.
        // The next index is read before the element is handled, so removing the current element
        // does not cut off the rest of the walk.
        while (e1 != Int.MAX_VALUE) {
            // The next index is held in the link word from bit 31 upward, masked to 31 bits.
            i1 = ((c[e1] shr 31) and 0x7fffffffL).toInt()
            val o = b4[e1]
            val o1 = (first as KeyFunction).keyOf(o)
            val d1 = b1.indexOf(o1)
            var i2: Int = if (d1 >= 0) b1.counts[d1] else 0
            // Elements are kept in chain order. With nine elements sharing one key, the first
            // seven are kept and the eighth and ninth are removed.
            if (i2 == 7) {
                s0_.remove(o)
            } else {
                i2++
                b1.putCount(i2, o1)
            }
            e1 = i1
        }
    }

    override fun loadClassAnnotations(s_: ClassContainerInfo): ArrayList<Any?> {
        val list = s_.classProto.extension((first as ExtensionSet).classAnnotation) as List<*>?
        val iterable = (list ?: EmptyItems.LIST) as Iterable<AnnotationProto>
        val list1 = ArrayList<Any?>(SizeKit.sizeOrDefault(iterable, 10))
        for (h_ in iterable) {
            list1.add(resolveAnnotationDelegate(h_, s_.nameTable))
        }
        return list1
    }
}
