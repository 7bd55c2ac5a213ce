/*
 * A multi-purpose holder whose constructor fixes a kind, and each kind gives its own meaning to
 * mode, primary, secondary and lock. Kind 6 builds API URLs, kind 3 wraps a temporal with an
 * optional chronology override, and kind 5 keeps codeword columns that it prints and prunes. Kind
 * 4 drives a Paint, kind 2 lazily starts a handler thread, kind 7 carries navigation entry state,
 * and kind 8 searches back stacks. Each method casts the shared fields to the types its kind
 * stores, so a method must only be called on a holder built by the matching constructor.
 */
package render

import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import bundles.BundleTools
import chrono.Chronology
import chrono.IsoChronology
import cloud.galvenor.mobile_sdk.inapp.domain.models.a_2
import codeword.Codeword
import columns.Slot
import feedback.ui.PlatformResolver
import datetime.format.TemporalOverride
import format.TemporalRequest
import ui.graphics.Brush2 as Brush
import graphics.ColorConversions
import graphics.FilterHolder
import indicator.Bounds
import indicator.Grid
import iterators.ValueIterator
import java.util.ArrayList
import java.util.Formatter
import java.util.LinkedHashMap
import app.collections2.ArrayUtil
import app.collections2.ListUtils
import app.navigation3.BackStack
import app.navigation3.BackStackEntry
import navigation.ClickableLambda
import navigation.LinkRequest
import navigation.NavEntry
import pairs.KeyValue
import saving.StateSaver
import sequences.IteratorSequence
import sequences.SequenceUtils
import sparse.IntKeyMap
import temporal.ChronoField
import temporal.TemporalAccessor
import temporal.TemporalAccessorProvider
import temporal.TemporalField
import temporal.TemporalQuery
import text.TextUtils2
import time.DateTimeException
import time.LocalDate
import time.ZoneId
import urls.UrlNormalizer

/**
 * Shared holder whose fields are interpreted according to [kind].
 */
class StateHolder(b: Int) : HolderContract {
    /**
     * Every secondary constructor delegates here with a fixed literal, so kind never changes after
     * construction.
     */
    @JvmField
    val kind: Int = b

    /**
     * Its meaning depends on kind: endpoint selector (6), column count (5), current blend mode
     * (4), open flag (2), destination id (7), and a leniency switch read by the kind 3 readers.
     */
    @JvmField
    var mode: Int = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var lock: Any? = null

    // kind == 6
    constructor(b: Int, c: PlatformResolver, s: String, e1: String, s1: String) : this(6) {
        // Zero is rejected up front; buildUrl has no branch for it and would also throw.
        if (b == 0) throw NullPointerException()
        this.mode = b
        this.primary = c
        this.lock = e1
        // Insertion order is kept, so {apiVersion} is replaced before {appId}; other placeholders
        // such as {uid} stay literal in the path.
        val map = LinkedHashMap<String, String>()
        map["{apiVersion}"] = s1
        map["{appId}"] = s
        this.secondary = map
    }

    fun buildUrl(): String {
        // The path template is chosen by mode. For example, mode 7 with apiVersion "2" and appId
        // "abc" ends as "/v2/mobile/toggles/abc". Mode 1 yields an empty path, and values outside
        // 1..7 throw.
        var q = when (this.mode) {
            1 -> {
                ""
            }
            2 -> {
                "/v{apiVersion}/mobile/campaigns/{appId}?uid={uid}&language={language}"
            }
            3 -> {
                "/v{apiVersion}/mobile/answers?projectId={projectId}"
            }
            4 -> {
                "/v{apiVersion}/mobile/visits"
            }
            5 -> {
                "/v{apiVersion}/mobile/screenshots"
            }
            6 -> {
                "/v{apiVersion}/mobile/campaigns/{appId}/{campaignId}/checkattributes?debug={debug}"
            }
            7 -> {
                "/v{apiVersion}/mobile/toggles/{appId}"
            }
            else -> throw NullPointerException()
        }

        val objQ = this.secondary as LinkedHashMap<String, String>

        // Replace the first case-insensitive occurrence of each placeholder
        for ((key, b22) in objQ.entries) {
            a_2.y(q, key, b22)
            var z = true
            // The search is case-insensitive and starts at index 0, so only the first occurrence
            // of each key is replaced; an absent key leaves q unchanged.
            val iL: Int = TextUtils2.indexOf(q, key, 0, true, 2)
            if (iL < 0) {
                z = false
            }
            if (z) {
                // The end index is exclusive. If "{appId}" starts at 20, its 7 characters give an
                // end of 27.
                val iLength = key.length + iL
                q = TextUtils2.replaceRange(q, iL, iLength, b22).toString()
            }
        }
        val objC = this.primary as PlatformResolver
        // The dedicated API URL takes precedence; when it normalizes to an empty string, the base
        // URL saved in lock is used instead.
        var b23 = UrlNormalizer.normalize(objC.configuration.apiUrlDedicated)
        if (b23.isEmpty()) {
            b23 = this.lock as String
        }

        return a_2.s(StringBuilder(), b23, q)
    }

    // kind == 3
    constructor(c: TemporalAccessor, b: TemporalRequest) : this(3) {
        var temporal = c
        var c1 = b.chronology
        if (c1 != null) {
            val d = temporal.query(TemporalAccessorProvider.chronology) as Chronology?
            val q1 = temporal.query(TemporalAccessorProvider.zone) as ZoneId?
            val d1 =
                    if (d == null) {
                        // When the temporal already reports the requested chronology, the override
                        // is dropped and the temporal is stored as is.
                        c1 == null
                    } else {
                        c1 != null && d == c1
                    }
            if (d1) {
                c1 = null
            }
            if (c1 != null) {
                val d2 = c1
                // When the temporal can give an epoch day, its date is converted to a LocalDate
                // for the override.
                val access: LocalDate? = if (temporal.isSupported(ChronoField.EPOCH_DAY)) {
                    d2 as IsoChronology
                    LocalDate.from(temporal)
                } else {
                    // Without an epoch day, any supported date-based field makes the override
                    // invalid. The one exception is an ISO target on a temporal that reports no
                    // chronology.
                    if (c1 !== IsoChronology.INSTANCE || d != null) {
                        for (f in ChronoField.values()) {
                            if (f.isDateBased && temporal.isSupported(f)) {
                                throw DateTimeException(
                                        "Invalid override chronology for temporal: $d2 $c"
                                )
                            }
                        }
                    }
                    null
                }
                // The wrapper presents the overriding chronology while keeping the zone queried
                // from the original temporal.
                temporal = TemporalOverride(access, temporal, d2, q1)
            }
        }
        // Locale and decimal style are taken from the request and kept next to the temporal.
        this.primary = temporal
        this.secondary = b.locale
        this.lock = b.decimalStyle
    }

    override fun toString(): String {
        when (this.kind) {
            3 -> {
                return (this.primary as TemporalAccessor).toString()
            }
            5 -> {
                val bInt = this.mode
                val objQ = this.secondary as Array<Slot?>
                // Slot 0 supplies the row count when present; otherwise the last slot, mode + 1,
                // is used.
                val bArr = objQ[0] ?: objQ[bInt + 1]
                val objW1 = Formatter()
                val pos = pos@{
                    try {
                        for (i in (bArr!!.codewords as Array<Codeword?>).indices) {
                            // Each output line holds a codeword index, then one cell per slot from
                            // 0 to mode + 1. A cell is blank padding or "row|value", so a codeword
                            // with row 4 and value 17 prints as "   4| 17".
                            objW1.format("CW %3d:", i)
                            for (k in 0..(bInt + 1)) {
                                val cVar = objQ[k]
                                if (cVar == null) {
                                    objW1.format("    |   ")
                                } else {
                                    val w1Var = (cVar.codewords as Array<Codeword?>)[i]
                                    if (w1Var == null) {
                                        objW1.format("    |   ")
                                    } else {
                                        objW1.format(
                                                " %3d|%3d",
                                                Integer.valueOf(w1Var.row),
                                                Integer.valueOf(w1Var.value)
                                        )
                                    }
                                }
                            }
                            objW1.format("%n")
                        }
                        val strK = objW1.toString()
                        return@pos strK
                    } finally {
                        objW1.close()
                    }
                }()
                return pos
            }
            else -> {
                return super.toString()
            }
        }
    }

    // kind == 5
    constructor(c: Codeword, e: Bounds) : this(5) {
        this.primary = c
        this.mode = c.columnCount
        this.lock = e
        // Holds columnCount + 2 slots, all null at first. For example, 3 columns give indices
        // 0..4.
        val bArr = Array(this.mode + 2) { null as Slot? }
        this.secondary = bArr
    }

    /**
     * Row numbers are refreshed and filtered first. Then, between the rows of the side's top and
     * bottom bounds, codewords whose row breaks the ascending sequence are nulled in place.
     */
    fun clearConflicts(c: Slot?) {
        if (c == null) return
        val kVar = c as Grid
        val metadata = this.primary as Codeword
        val bArr = kVar.codewords as Array<Codeword?>
        val length = bArr.size
        var i = 0
        while (true) {
            if (i >= length) {
                break
            }
            val w1Var = bArr[i]
            if (w1Var != null) {
                w1Var.updateRowNumber()
            }
            i++
        }

        kVar.filterCodewords(bArr, metadata)

        val bounds = kVar.bounds as Bounds
        val isLeft = kVar.isLeft
        // isLeft picks which pair of bound points limits the scan.
        val top = if (isLeft) bounds.leftTop else bounds.rightTop
        val bottom = if (isLeft) bounds.leftBottom else bounds.rightBottom
        val objU0 = kVar.rowToIndex(top.y.toInt())
        val objU1 = kVar.rowToIndex(bottom.y.toInt())
        // iMax is the longest run of codewords sharing one row so far, l is the current run
        // length, and l2 is the last accepted row. Starting l2 at -1 makes a first row of 0 count
        // as a step of 1.
        var iMax = 1
        var l = 0
        var l2 = -1
        // Drop codewords whose row numbers do not fit the sequence seen so far
        for (l3 in objU0 until objU1) {
            val w1Var2 = bArr[l3]
            if (w1Var2 != null) {
                val rowNumber = w1Var2.row
                var i2 = rowNumber - l2
                // A repeated row extends the current run.
                if (i2 == 0) {
                    l++
                } else {
                    // The next row in sequence closes the run, records its length, and advances
                    // l2.
                    if (i2 == 1) {
                        iMax = Math.max(iMax, l)
                        l2 = w1Var2.row
                    } else {
                        // A backwards step, a row at or past the metadata row count, or a jump
                        // larger than the index drops the codeword.
                        if (i2 < 0 || rowNumber >= metadata.row || i2 > l3) {
                            bArr[l3] = null
                            continue
                        }
                        // Gaps are widened when runs exceed 2. For example, a gap of 2 with iMax 4
                        // becomes 4.
                        if (iMax > 2) {
                            i2 *= iMax - 2
                        }
                        // The codeword is dropped if the widened gap reaches its index or any of
                        // the preceding i2 slots is filled. With l3 = 10 and i2 = 3, slots 9, 8
                        // and 7 are checked.
                        var z2 = i2 >= l3
                        var i3 = 1
                        while (i3 <= i2 && !z2) {
                            z2 = bArr[l3 - i3] != null
                            i3++
                        }
                        if (z2) {
                            bArr[l3] = null
                            continue
                        }
                        l2 = w1Var2.row
                    }
                    // Only reached when a new row is accepted; dropped codewords skip this line
                    // through continue, so they leave the run length unchanged.
                    l = 1
                }
            }
        }
    }

    // kind == 7
    constructor(hVar: NavEntry, b: Int) : this(7) {
        // Captures the entry id, the destination, and its arguments, and saves the controller's
        // state into a freshly created bundle.
        this.lock = hVar.id
        this.mode = b
        val h1Var = hVar.state
        this.primary = h1Var.arguments()
        val args = BundleTools.create(*arrayOf<KeyValue>())
        this.secondary = args
        (h1Var.stateController as StateSaver).save(args)
    }

    // kind == 4
    constructor(c: Paint) : this(4) {
        this.primary = c
        // The starting blend mode is 3, so a first setBlendMode(3) does nothing.
        this.mode = 3
    }

    /**
     * Scales 0..1 to 0..255 with rint, which rounds halves to even. For example, 0.5 gives 127.5,
     * which becomes 128.
     */
    fun setAlpha2(f: Float) {
        (this.primary as Paint).setAlpha(Math.rint((f * 255.0f).toDouble()).toFloat().toInt())
    }

    fun setBlendMode(c: Int) {
        if (this.mode == c) {
            return
        }
        this.mode = c
        val objC = this.primary as Paint
        val iC = Build.VERSION.SDK_INT
        // API 29 and above set the blend mode directly; older versions map it to a PorterDuff
        // xfermode.
        if (iC >= 29) {
            Brush.setBlendMode(objC, c)
        } else {
            objC.xfermode = PorterDuffXfermode(Brush.toPorterDuffMode(c))
        }
    }

    fun setColor2(b: Long) {
        val color = (this.primary as Paint)
        color.setColor(ColorConversions.toArgb(b))
    }

    fun setColorFilter2(c: FilterHolder?) {
        // The holder is kept in lock, and a null holder clears the paint's filter.
        this.lock = c
        (this.primary as Paint).setColorFilter(c?.filter)
    }

    fun setStyle2(c: Int) {
        val objC = this.primary as Paint
        // Only 1 selects stroke; every other value means fill.
        val paintStyle = if (c == 1) Paint.Style.STROKE else Paint.Style.FILL
        objC.setStyle(paintStyle)
    }

    // kind == 2
    constructor() : this(2) {
        this.mode = 0
        // The lock object guards lazy handler creation. mode must be set positive before the first
        // use, or the check throws IllegalStateException.
        this.lock = Any()
    }

    fun ensureHandler() {
        // Checking primary under the lock creates the thread and handler at most once, and creates
        // them together.
        synchronized(this.lock as Object) {
            if (this.primary == null) {
                check(this.mode > 0) { "CameraThread is not open" }
                this.secondary = HandlerThread("CameraThread")
                (this.secondary as HandlerThread).start()
                this.primary = Handler((secondary as HandlerThread).looper)
            }
        }
    }

    fun postTask(runnable: Runnable) {
        synchronized(this.lock as Object) {
            // Java monitors are reentrant, so the nested synchronized block in ensureHandler runs
            // on the same thread without blocking.
            ensureHandler()
            (this.primary as Handler).post(runnable)
        }
    }

    // kind == 7
    constructor(c: Bundle) : this(7) {
        // Rebuilds a kind 7 holder from a bundle; each required key that is missing is routed to
        // BundleTools.missingKey.
        this.lock =
                c.getString("nav-entry-state:id")
                        ?: BundleTools.missingKey("nav-entry-state:id")
        this.mode = com.bumptech.glide.c_2.r(c, "nav-entry-state:destination-id")
        this.primary =
                c.getBundle("nav-entry-state:args")
                        ?: BundleTools.missingKey("nav-entry-state:args")
        this.secondary =
                c.getBundle("nav-entry-state:saved-state")
                        ?: BundleTools.missingKey("nav-entry-state:saved-state")
    }

    // kind == 8
    constructor(c: BackStack) : this(8) {
        this.primary = c
        // Child entries keyed by int id, empty at first.
        this.secondary = IntKeyMap(0)
    }

    /**
     * Checks the direct child map first. When h is given, a hit only counts if it is h and has the
     * same parent. Nested back stacks are searched next if z2 is set, and then the parent is
     * searched. z names the stack the search came from, so that stack is not revisited.
     */
    fun lookupChild(
            b: Int,
            z: BackStackEntry?,
            h: BackStackEntry?,
            z2: Boolean
    ): BackStackEntry? {
        val hVar2 = this.primary as BackStack
        val objO = this.secondary as IntKeyMap
        var hVar: BackStackEntry? = objO.get(b) as BackStackEntry?
        if (h != null) {
            if (hVar == h && hVar!!.parent == h.parent) {
                return hVar
            }
            hVar = null
        } else if (hVar != null) {
            return hVar
        }
        // Search nested graphs among the children
        if (z2) {
            val iteratorH = (SequenceUtils.fromIterator(ValueIterator(objO, 7)) as IteratorSequence).iterator()
            while (iteratorH.hasNext()) {
                val s0Var = iteratorH.next() as BackStackEntry
                hVar = if (s0Var is BackStack && s0Var != z) {
                    // This stack is passed as the excluded entry, so the nested search does not
                    // climb back up into it.
                    s0Var.lookup.lookupChild(b, hVar2, h, true)
                } else {
                    null
                }
                if (hVar != null) {
                    break
                }
            }
        }
        if (hVar == null) {
            val cVar = hVar2.parent
            if (cVar != null && cVar != z) {
                val parent = hVar2.parent ?: throw NullPointerException()
                // The parent search keeps the same nesting flag and excludes this stack.
                return parent.lookup.lookupChild(b, hVar2, h, z2)
            }
            return null
        }
        return hVar
    }

    // kind == 3
    fun readLong(m: TemporalField): Long? {
        try {
            return (this.primary as TemporalAccessor).getLong(m)
        } catch (e: DateTimeException) {
            // A positive mode turns an unsupported field into null instead of rethrowing.
            if (this.mode > 0) {
                return null
            }
            throw e
        }
    }

    fun extractValue(o: TemporalQuery<*>): Any? {
        val l1 = this.primary as TemporalAccessor
        var l2 = l1.query(o)
        // A null query result throws only when mode is 0.
        if (l2 == null && this.mode == 0) {
            throw DateTimeException("Unable to extract value: " + l1.javaClass.toString())
        }
        return l2
    }

    // kind == 8
    fun combineResults(
            y: ClickableLambda?,
            h: LinkRequest,
            z: Boolean,
            z2: BackStackEntry?
    ): ClickableLambda? {
        // Gathers a match from every child except z2, picks among them, and then consults the
        // parent when allowed.
        val hVar = this.primary as BackStack

        val list = ArrayList<ClickableLambda?>()
        val iteratorO = hVar.iterator()
        while (iteratorO.hasNext()) {
            val n = iteratorO.next() as BackStackEntry
            val y2 = if ((n == z2)) null else n.matchRequest(h)
            if (y2 != null) {
                list.add(y2)
            }
        }

        val yK02: ClickableLambda? = ListUtils.selectOrNull(list)
        var yK0: ClickableLambda? = null
        val cVar = hVar.parent
        // The parent is asked only when z is true and the parent is not the excluded entry; this
        // stack is passed so the parent can skip it.
        if (cVar != null && z && cVar != z2) {
            yK0 = cVar.matchWithin(h, hVar)
        }

        // The caller's candidate, the best child match and the parent match are reduced to one
        // result by ListUtils.selectOrNull.
        val objArr = arrayOf(y, yK02, yK0)
        return ListUtils.selectOrNull(ArrayUtil.toList(objArr))
    }

    companion object {
        @JvmField
        var instance: StateHolder? = null
    }
}
