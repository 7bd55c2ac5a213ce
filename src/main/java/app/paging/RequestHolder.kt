/*
 * Packs several unrelated helpers into one mutable holder, each constructor giving the three
 * untyped fields and the boolean flag its own meaning: a work-request builder, a custom-tab intent
 * builder, an observer list with snapshots, a messaging auto-init resolver, disk and file cache
 * editors, a symbol-grid format and version reader, and a registry supplier. Each method casts the
 * fields to the types its own constructor stored, so a method called on a holder from another
 * constructor fails with a cast or null error. The grid methods share cached results:
 * readFormatInfo stores into third, which applyMask then reads, and readVersionInfo stores into
 * second.
 */
package app.paging

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import androidx.work.Data
import androidx.work.OverwritingInputMerger
import androidx.work.e_2
import androidx.work.impl.model.WorkSpec
import androidx.work.o_2
import app.browser.LanguageTags
import app.browser.TabColorScheme
import app.browser.TabSession
import app.cache.FileCache
import app.cache.FileCacheEntry
import app.events.EventObserver
import app.events.ListenerEvent
import app.image.RegistrySupplier
import app.io.FilePath
import app.media3.TaggedHolder
import app.messaging.EventBus
import app.messaging.EventSubscriber
import app.messaging.SubscriptionCallback
import app.metadata.BoundedKeyMap
import app.metadata.ComponentBundle
import app.scan.BitGrid
import app.startup.CoroutineHelper
import app.store3.DiskCache
import app.store3.DiskCacheEntry
import app.util.Checks
import app.util.EnumOrdinals
import app.util.IoUtils
import app.util2.MathUtils
import com.google.firebase.messaging.FirebaseMessaging
import decoder.FormatInfo
import decoder.MaskPattern
import decoder.SymbolVersion
import decoder.errors.DecodeException
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/** Holder whose four fields take a different role depending on the constructor that created it. */
class RequestHolder : RegistrySupplier<Any?> {
    /**
     * Holds a UUID, an Intent, a lock object, a cache entry or a grid, depending on the
     * constructor; the no-argument constructor leaves it null, so a caller must assign it, for
     * example to a BitGrid, before the grid methods.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    /**
     * Per role this flag is a re-entry guard, an editor-closed mark, a transpose switch for
     * appendBit, a resolved-once mark, a snapshot-is-stale mark, or the instant-apps value written
     * by createIntent.
     */
    var closed: Boolean = false

    /**
     * The random UUID in first becomes the spec's id string and is handed to o_2 in build, and
     * third starts as a tag set holding the class name.
     */
    constructor(type: Class<*>) {
        first = UUID.randomUUID()
        second = WorkSpec(Objects.requireNonNull<String>(first.toString()), 0, type.name, null, null, null, 0L, 0L, 0L,
            null, 0, null, 0L, 0L, 0L, 0L, false, 0, 0, 1048570, 0)
        third = mutableSetOf(type.name)
        (second as WorkSpec).d = OverwritingInputMerger::class.java.name
    }

    /**
     * Only 10 builds an intent holder; any other value builds an observer holder whose closed flag
     * starts true, so the first copyList call takes a snapshot.
     */
    constructor(type: Int) {
        when (type) {
            10 -> {
                first = Intent("android.intent.action.VIEW")
                second = TabColorScheme()
                closed = true
            }
            else -> {
                first = Any()
                third = ArrayList<EventObserver>()
                second = ArrayList<EventObserver>()
                closed = true
            }
        }
    }

    /**
     * A null session leaves the intent without a session binder, which createIntent then adds as a
     * null binder.
     */
    constructor(session: TabSession?) {
        first = Intent("android.intent.action.VIEW")
        second = TabColorScheme()
        closed = true
        session?.let { (first as Intent).setPackage(session.componentName.packageName)
            (first as Intent).putExtras(Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", session.callback) }) }
    }

    constructor() {}

    /**
     * The large flag picks a key map capacity of 8192 instead of 1024 and is also kept in closed.
     */
    constructor(metadata: ComponentBundle, large: Boolean) {
        third = metadata
        second = AtomicReference<Any?>(null)
        closed = large
        val keys = BoundedKeyMap(if (large) 8192 else 1024)
        first = AtomicMarkableReference<Any?>(keys, false)
    }

    constructor(cache: DiskCache, entry: DiskCacheEntry) {
        third = cache
        first = entry
        second = BooleanArray(2)
    }

    /**
     * A readable entry gets no written-flags array, which is why the file getter checks readable
     * before writing to it.
     */
    constructor(cache: FileCache, entry: FileCacheEntry) {
        third = cache
        first = entry
        second = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    @Throws(IOException::class)
    fun commit() {
        FileCache.completeEdit(third as FileCache, this, true)
    }

    /**
     * The guard reads the spec's j only when closed is set, so with the flag false the first check
     * is skipped.
     */
    fun build(): o_2? {
        if (closed && (second as WorkSpec).j.c) {
            Checks.fail("Cannot set backoff criteria on an idle mode job")
            return null
        } else {
            val request = o_2(first as UUID, second as WorkSpec, third as Set<String>)
            val constraints: e_2 = (second as WorkSpec).j
            // Expedited specs may not have any of these four constraint parts set.
            val hasConstraints = !constraints.h.isEmpty() || constraints.d || constraints.b || constraints.c
            val current: WorkSpec = second as WorkSpec
            if (current.q) {
                if (hasConstraints) {
                    Checks.fail("Expedited jobs only support network and storage constraints")
                    return null
                }

                if (current.g > 0L) {
                    Checks.fail("Expedited jobs cannot be delayed")
                    return null
                }
            }

            // After the request is built, first and second get a new id and a newly constructed
            // WorkSpec from the old fields, so later setter calls such as setInitialDelay write to
            // that new object, not to the one inside the returned request.
            first = UUID.randomUUID()
            val newId = first.toString()
            val spec: WorkSpec = second as WorkSpec
            val specConstraints = spec.j
            val constraintsCopy = e_2(specConstraints.a, specConstraints.b, specConstraints.c, specConstraints.d,
                specConstraints.e, specConstraints.f, specConstraints.g, specConstraints.h)
            second = WorkSpec(newId, spec.b, spec.c, spec.d, Data(spec.e), Data(spec.f), spec.g, spec.h, spec.i,
                constraintsCopy, spec.k, spec.l, spec.m, spec.n, spec.o, spec.p, spec.q, spec.r, spec.s, 524288, 0)
            return request
        }
    }

    /**
     * Fills in the default custom-tab extras and returns the intent wrapped with the tag 6.
     */
    fun createIntent(): TaggedHolder {
        val intent = first as Intent
        // A session binder already put by the session constructor is kept; otherwise a null binder
        // is added.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            intent.putExtras(Bundle().apply { putBinder("android.support.customtabs.extra.SESSION", null) })
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", closed)
        intent.putExtras(Bundle())
        // Only the session and integer constructors build intent holders and neither sets third,
        // so this bundle is null unless a caller assigned it.
        val extras = third as Bundle?
        if (extras != null) {
            intent.putExtras(extras)
        }

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val language = LanguageTags.current()
        // Headers are added only when a language tag is available, and an Accept-Language header
        // already in the headers bundle is not overwritten.
        if (!TextUtils.isEmpty(language)) {
            val headers = if (intent.hasExtra("com.android.browser.headers")) {
                intent.getBundleExtra("com.android.browser.headers")
            } else {
                Bundle()
            }

            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", language)
                intent.putExtra("com.android.browser.headers", headers)
            }
        }

        return TaggedHolder(intent, 6)
    }

    /**
     * Walks the list from copyList instead of the live list in third, and a listener that throws
     * does not stop delivery to the rest.
     */
    fun dispatchResult(event: ListenerEvent) {
        for (listener in copyList()) {
            try {
                listener.onEvent(event)
            } catch (e: Throwable) {
                // a failing listener does not stop the others
            }
        }
    }

    fun notifyCompleted() {
        copyList()
    }

    /**
     * Locks on the live list in third; while closed is set it copies third into a new list stored
     * in second and clears the flag, so later calls return that same snapshot until the flag is
     * set again.
     */
    fun copyList(): List<EventObserver> {
        var result: ArrayList<EventObserver>
        synchronized(third as ArrayList<EventObserver>) {
            if (closed) {
                val copy = ArrayList<EventObserver>((third as ArrayList<EventObserver>).size)
                val iterator: Iterator<EventObserver> = (third as ArrayList<EventObserver>).iterator()
                while (iterator.hasNext()) {
                    copy.add(iterator.next())
                }

                second = copy
                closed = false
                return copy
            }

            result = second as ArrayList<EventObserver>
        }

        return result
    }

    /**
     * Calls resolveAutoInit first so second holds the stored choice; with no choice it falls back
     * to the app's data-collection setting.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        resolveAutoInit()
        val enabled = second as Boolean?
        return if (enabled != null) enabled else (third as FirebaseMessaging).a.isDataCollectionEnabled()
    }

    /**
     * Runs its body at most once per holder, since closed marks it resolved; with no stored choice
     * it subscribes a callback on the bus held in first.
     */
    fun resolveAutoInit() {
        synchronized(this) {
            if (closed) {
                return@synchronized
            }

            second = readMetaDataAutoInit()
            if (second == null) {
                val callback = SubscriptionCallback(23)
                val bus = (first as EventSubscriber) as EventBus
                bus.subscribe(bus.defaultExecutor, callback)
            }

            closed = true
        }
    }

    /**
     * A value in the messaging preferences wins over the manifest meta-data entry; 128 asks the
     * package manager for meta-data, and null means neither source has a value or the package
     * lookup failed.
     */
    fun readMetaDataAutoInit(): Boolean? {
        val app = (third as FirebaseMessaging).a
        app.ensureActive()
        val context: Context = app.context
        var sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        } else {
            try {
                var packageManager: PackageManager? = context.packageManager
                if (packageManager != null) {
                    val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
                        context.packageName, 128
                    )
                    if (applicationInfo != null) {
                        val metaData: BaseBundle? = applicationInfo.metaData
                        if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")
                        ) {
                            return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                        }
                    }
                }
                return null
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }
        }
    }

    /**
     * A second call throws because closed is already set; the edit is completed only while the
     * entry still names this holder as its editor.
     */
    fun closeEditor(success: Boolean) {
        synchronized(third as DiskCache) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            } else {
                if ((first as DiskCacheEntry).currentEditor == this) {
                    DiskCache.completeEdit(third as DiskCache, this, success)
                }

                closed = true
            }
        }
    }

    /**
     * Both readings are 15 bits: the first from (0..5, 8), (7, 8), (8, 8), (8, 7) and (8, 5..0),
     * the mirrored one from seven cells along x 8 near the far edge and eight cells along y 8.
     */
    @Throws(DecodeException::class)
    fun readFormatInfo(): FormatInfo {
        val cached: FormatInfo? = third as FormatInfo?
        if (cached != null) {
            return cached
        } else {
            var mirroredBits = 0
            var formatBits = 0
            for (i in 0 until 6) {
                formatBits = appendBit(i, 8, formatBits)
            }

            formatBits = appendBit(8, 7, appendBit(8, 8, appendBit(7, 8, formatBits)))

            for (j in 5 downTo 0) {
                formatBits = appendBit(8, j, formatBits)
            }

            val dimension = (first as BitGrid).dimension
            val end = dimension - 7
            for (j in dimension - 1 downTo end) {
                mirroredBits = appendBit(8, j, mirroredBits)
            }

            for (i in dimension - 8 until dimension) {
                mirroredBits = appendBit(i, 8, mirroredBits)
            }

            // Each attempt passes both readings together, so the second attempt rebuilds both with
            // the same value applied.
            var info = FormatInfo.decode(formatBits, mirroredBits)
            if (info == null) {
                // retry with the format mask applied
                info = FormatInfo.decode(formatBits xor 21522, mirroredBits xor 21522)
            }
            // A failed decode stores null, which counts as not cached, so the next call reads the
            // grid again before throwing.
            third = info
            if (info == null) {
                throw DecodeException.instance()
            }
            return info
        }
    }

    /**
     * Derives the version from the grid size, for example dimension 21 gives (21 - 17) / 4 = 1 and
     * returns version 1 with no bits read.
     */
    @Throws(DecodeException::class)
    fun readVersionInfo(): SymbolVersion {
        val cached = second as SymbolVersion?
        if (cached != null) {
            return cached
        }

        val dimension = (first as BitGrid).dimension
        val provisional = (dimension - 17) / 4
        if (provisional <= 6) {
            return SymbolVersion.forNumber(provisional)
        }

        // Each block is 6 by 3 cells, giving 18 bits; with dimension 45 the inner loop runs 36
        // down to 34.
        val end = dimension - 11
        var topRightBits = 0
        for (j in 5 downTo 0) {
            for (i in dimension - 9 downTo end) {
                topRightBits = appendBit(i, j, topRightBits)
            }
        }

        val topRight: SymbolVersion? = SymbolVersion.decode(topRightBits)
        // A decoded version counts only if it matches the size, so version 7 needs 7 * 4 + 17 =
        // 45.
        if (topRight != null && topRight.number * 4 + 17 == dimension) {
            second = topRight
            return topRight
        }

        // The second block reads the same ranges with the coordinates swapped; the result is kept
        // only if it also matches the size, otherwise the read throws.
        var bottomLeftBits = 0
        for (i in 5 downTo 0) {
            for (j in dimension - 9 downTo end) {
                bottomLeftBits = appendBit(i, j, bottomLeftBits)
            }
        }

        val bottomLeft: SymbolVersion? = SymbolVersion.decode(bottomLeftBits)
        if (bottomLeft == null || bottomLeft.number * 4 + 17 != dimension) {
            throw DecodeException.instance()
        }

        second = bottomLeft
        return bottomLeft
    }

    /** Shifts [bits] left and appends the grid bit at ([x], [y]), transposed when [closed] is set. */
    fun appendBit(x: Int, y: Int, bits: Int): Int {
        // With bits 0b101 and a set cell the result is 0b1011, and with a clear cell it is 0b1010.
        var result = bits
        if (if (closed) (first as BitGrid).get(y, x) else (first as BitGrid).get(x, y)) {
            result = result shl 1 or 1
        } else {
            result = result shl 1
        }

        return result
    }

    /**
     * Does nothing until readFormatInfo has cached format info in third; note that the cell
     * flipped is (j, i) while the mask test takes (i, j).
     */
    fun applyMask() {
        val info: FormatInfo? = third as FormatInfo?
        if (info != null) {
            val mask = EnumOrdinals.values(8)[info.dataMask]
            val grid: BitGrid = first as BitGrid
            val dimension = grid.dimension
            for (i in 0 until dimension) {
                for (j in 0 until dimension) {
                    if (MaskPattern.isMasked(mask, i, j)) {
                        grid.flip(j, i)
                    }
                }
            }
        }
    }

    /**
     * The delay is stored in the spec's g before the range check, and build then rejects expedited
     * specs whose g is above zero.
     */
    fun setInitialDelay(duration: Long, unit: TimeUnit) {
        (second as WorkSpec).g = unit.toMillis(duration)
        if (java.lang.Long.MAX_VALUE - System.currentTimeMillis() > (second as WorkSpec).g) {
            return
        }
        Checks.fail("The given initial delay is too large and will cause an overflow!")
    }

    /**
     * closed works as a re-entry guard here: it is set during initialization and cleared in
     * finally, so only a nested call made during the same initialization reaches the exception.
     */
    override fun get(): Any? {
        if (!closed) {
            MathUtils.beginTrace("Glide registry")
            closed = true
            return try {
                CoroutineHelper.initRegistry(
                    first as com.bumptech.glide.b_2,
                    second as List<*>,
                    third as android.support.v4.media.session.a_2,
                )
            } finally {
                closed = false
                Trace.endSection()
            }
        } else {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
    }

    /**
     * Marks the value slot as written and creates its dirty file if missing; the array from the
     * disk-cache constructor has two slots, so only indexes 0 and 1 fit.
     */
    fun acquireValue(index: Int): FilePath {
        synchronized(third as DiskCache) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            } else {
                (second as BooleanArray)[index] = true
                val path = (first as DiskCacheEntry).dirtyFiles[index] as FilePath
                val cache: DiskCache = third as DiskCache
                if (!cache.fileSystem.exists(path)) {
                    IoUtils.closeQuietly(cache.fileSystem.createWithParents(path))
                }

                return path
            }
        }
    }

    /**
     * Only the entry's current editor may fetch the file; the written flag is set only for an
     * unreadable entry, whose array exists, and the cache directory is created before the path is
     * returned.
     */
    val file: File
        get() {
            synchronized(third as FileCache) {
                if ((first as FileCacheEntry).currentEditor !== this) {
                    throw IllegalStateException()
                } else {
                    if (!(first as FileCacheEntry).readable) {
                        (second as BooleanArray)[0] = true
                    }

                    val result = (first as FileCacheEntry).dirtyFiles[0]
                    (third as FileCache).directory.mkdirs()
                    return result
                }
            }
        }
}
