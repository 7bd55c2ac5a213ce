/*
 * Packs many unrelated jobs into one holder: each constructor writes a `kind` tag and fills the
 * five untyped slots, and each method casts those slots back to the types one particular
 * constructor stored. A method therefore only works on a holder built by its matching constructor;
 * on any other holder the casts fail. The jobs are: per-paragraph text intrinsics (kind 4), a
 * lazily created ViewModel (0), cursor x-positions over a text Layout with per-paragraph Bidi
 * caching (5), a configurable GradientDrawable/ripple builder (14), a feedback SDK facade (13), a
 * collection-enabled flag with task sources (3), a persisted queue (2), a keyed state map with
 * flows (8), event sending (12), and string forms for version records (1, 11, 15). Some slots are
 * caches filled on first use, such as the ViewModel in fifth for kind 0 and the Bidi arrays for
 * kind 5.
 */
package androidx.lifecycle

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.BaseBundle
import android.text.Layout
import android.text.TextUtils
import android.util.StateSet
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.tasks.TaskCompletionSource
import java.text.Bidi
import java.util.TreeMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import ru.ixrenia.pub.sdk.UxFbAttributes
import ru.ixrenia.pub.sdk.UxFbOnEventsListener
import ru.ixrenia.pub.sdk.UxFbOnLogListener
import ru.ixrenia.pub.sdk.UxFbSettings
import ru.ixrenia.pub.sdk.UxFbTheme
import ru.ixrenia.pub.sdk.IxreNia
import feedback.ui.b2_2
import feedback.ui.c4
import feedback.ui.y1_2

/**
 * Holder whose five slots are interpreted according to [kind].
 */
public class NpsWrapper : Lazy<Any?>, k2.r_2, ol.l_2, IxreNia {
    /**
     * Set once by the constructor and read only by toString. Kinds 1 and 15 come only from the
     * single-Int constructor, which leaves every slot null.
     */
    @JvmField
    public var kind: Int = 0
    /**
     * The five slots are plain Any? values. Code that reads them must cast to exactly what the
     * constructor for the current kind stored; a null slot cast to a non-null type fails just as a
     * wrong type does.
     */
    @JvmField
    public var first: Any? = null
    @JvmField
    public var second: Any? = null
    @JvmField
    public var third: Any? = null
    @JvmField
    public var fourth: Any? = null
    /**
     * For kind 0 this slot stays null until value is first read, and isInitialized reports on
     * exactly this slot.
     */
    @JvmField
    public var fifth: Any? = null

    /**
     * Cuts the text into non-overlapping pieces, each with one resolved paragraph style. Each
     * piece is measured into an r2.d_2 and stored with its absolute start and end in fifth. The
     * lazies in third and fourth are read by d() and f().
     */
    public constructor(
        annotatedString: k2.g_2,
        style: k2.l0_2,
        placeholders: List<*>,
        density: w2.c_2,
        fontResolver: n2.h_2,
    ) {
        kind = 4
        first = annotatedString
        second = placeholders
        val noneMode = LazyThreadSafetyMode.NONE
        // NONE mode skips locking, so these lazies are computed on the first call to d() or f()
        // and must not be read from several threads at once.
        third = lazy(noneMode, k2.o_2(this, 0))
        fourth = lazy(noneMode, k2.o_2(this, 1))
        val paragraphStyle = style.b
        val spanStyles = annotatedString.d
        val text = annotatedString.b
        val empty = emptyList<Any?>()
        // A null span-style list is treated as empty. Sorting first lets the sweep below walk
        // ranges in one pass with a stack of open ranges.
        val styleRanges: List<*> = if (spanStyles != null) {
            spanStyles.sortedWith(k2.f_2(1))
        } else {
            empty
        }
        val resolved = ArrayList<k2.e_2>()
        val stack = kotlin.collections.ArrayDeque<k2.e_2>()
        var position = 0
        // Split the text into non-overlapping ranges, merging nested paragraph styles.
        for (index in 0 until styleRanges.size) {
            val range = styleRanges[index] as k2.e_2
            // Each range's item is first merged into paragraphStyle, so every pushed entry already
            // carries the paragraph defaults.
            val merged = k2.e_2.a(range, paragraphStyle.a(range.a as k2.s_2), 0, 14)
            val item = merged.a
            val end = merged.c
            val start = merged.b
            // Before the new range starts, emit the text covered by the open ranges. If the top
            // still covers start, only the part up to start is emitted; otherwise the top is
            // closed at its end.
            while (position < start && !stack.isEmpty()) {
                val top = stack.last()
                val topEnd = top.c
                val topItem = top.a
                if (start < topEnd) {
                    resolved.add(k2.e_2(position, start, topItem))
                    position = start
                    continue
                }
                resolved.add(k2.e_2(position, topEnd, topItem))
                position = top.c
                // Pops every stacked entry that ends at the same offset, so nested ranges sharing
                // an end close together.
                while (!stack.isEmpty() && position == stack.last().c) {
                    stack.removeLast()
                }
            }
            // A gap that no range covers gets the bare paragraph style.
            if (position < start) {
                resolved.add(k2.e_2(position, start, paragraphStyle))
                position = start
            }
            val top = stack.lastOrNull()
            if (top != null) {
                val topEnd = top.c
                val topItem = top.a
                val topStart = top.b
                // Two ranges with identical bounds collapse into one entry whose item combines
                // both styles, replacing the top rather than stacking.
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    val combined = (topItem as k2.s_2).a(item as k2.s_2)
                    stack.addLast(k2.e_2(start, end, combined))
                } else if (topStart == topEnd) {
                    resolved.add(k2.e_2(topStart, topEnd, topItem))
                    stack.removeLast()
                    stack.addLast(k2.e_2(start, end, item))
                } else {
                    if (topEnd < end) {
                        ac.c_2.c()
                        throw NullPointerException()
                    }
                    // A range nested in the top inherits the top's style combined with its own.
                    val combined = (topItem as k2.s_2).a(item as k2.s_2)
                    stack.addLast(k2.e_2(start, end, combined))
                }
            } else {
                stack.addLast(k2.e_2(start, end, item))
            }
        }
        var rangeEnd: Int
        // Drains ranges still open after the last start. The <= lets ranges that end exactly at
        // the text end close.
        while (position <= text.length && !stack.isEmpty()) {
            val top = stack.last()
            val topItem = top.a
            rangeEnd = top.c
            resolved.add(k2.e_2(position, rangeEnd, topItem))
            while (!stack.isEmpty() && rangeEnd == stack.last().c) {
                stack.removeLast()
            }
            position = rangeEnd
        }
        // Text after the last range gets the plain paragraph style.
        if (position < text.length) {
            val length = text.length
            resolved.add(k2.e_2(position, length, paragraphStyle))
        }
        // Guarantees at least one piece (0,0) for empty text without ranges, so infos is never
        // empty.
        if (resolved.isEmpty()) {
            resolved.add(k2.e_2(0, 0, paragraphStyle))
        }
        val infos = ArrayList<k2.q>(resolved.size)
        for (index in 0 until resolved.size) {
            val range = resolved[index]
            val start = range.b
            val end = range.c
            val paragraphText = if (start != end) {
                text.substring(start, end)
            } else {
                ""
            }
            // Slices the span list to this piece via k2.h_2.a; a null result becomes an empty
            // list.
            var spans = k2.h_2.a(annotatedString, start, end, gn.x_2(20))
            if (spans == null) {
                spans = empty
            }
            val paragraph = k2.g_2(paragraphText, spans)
            var rangeStyle = range.a as k2.s_2
            // When the range style's b is Int.MIN_VALUE, it is replaced by paragraphStyle.b and
            // the other eight fields are copied unchanged.
            if (rangeStyle.b == Int.MIN_VALUE) {
                rangeStyle = k2.s_2(
                    rangeStyle.a,
                    paragraphStyle.b,
                    rangeStyle.c,
                    rangeStyle.d,
                    rangeStyle.e,
                    rangeStyle.f,
                    rangeStyle.g,
                    rangeStyle.h,
                    rangeStyle.i,
                )
            }
            val paragraphTextStyle = k2.l0_2(style.a, paragraphStyle.a(rangeStyle))
            val paragraphSpans = paragraph.a
            val spanList = paragraphSpans ?: empty
            val allPlaceholders = second as List<*>
            val paragraphPlaceholders = ArrayList<k2.e_2>(allPlaceholders.size)
            // Keeps placeholders that intersect the piece and shifts them to piece-relative
            // offsets. For example, piece [5,10) with placeholder [6,7) gives (1,2); one that
            // crosses the piece edge triggers the message call first.
            for (placeholderIndex in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[placeholderIndex] as k2.e_2
                val placeholderStart = placeholder.b
                val placeholderEnd = placeholder.c
                if (k2.h_2.b(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        p2.a_2.a("placeholder can not overlap with paragraph.")
                    }
                    val placeholderItem = placeholder.a
                    paragraphPlaceholders.add(k2.e_2(placeholderStart - start, placeholderEnd - start, placeholderItem))
                }
            }
            // Each piece is measured on its own text, and its absolute bounds are kept so later
            // lookups can map back to offsets in the whole string.
            val intrinsics = r2.d_2(paragraphText, paragraphTextStyle, spanList, paragraphPlaceholders, fontResolver, density)
            infos.add(k2.q(intrinsics, start, end))
        }
        fifth = infos
    }

    /**
     * Used with kind 7. It first calls a() on the delegate in second, then stores in the visitor's
     * map c, under name, a value built from the single element of fifth; single() throws unless
     * fifth holds exactly one element.
     */
    override fun a() {
        (second as kc.b_2).a()
        val visitor = third as kc.b_2
        val name = fourth as vl.e_2
        val annotationValue = am.a_2((fifth as ArrayList<*>).single() as tk.b_2)
        (visitor.c as HashMap<Any?, Any?>).put(name, annotationValue)
    }

    /**
     * Kind 4: returns true as soon as any paragraph's intrinsics report b(), and false only after
     * checking all of them.
     */
    override fun b(): Boolean {
        val infos = fifth as ArrayList<*>
        val size = infos.size
        for (index in 0 until size) {
            if ((infos[index] as k2.q).a.b()) {
                return true
            }
        }
        return false
    }

    /**
     * Kind 7 forwards c, e, g, k and p unchanged to first, which that constructor sets to the same
     * delegate as second.
     */
    override fun c(name: vl.e_2?, enumClassId: vl.b_2?, enumEntryName: vl.e_2?) {
        (first as kc.b_2).c(name, enumClassId, enumEntryName)
    }

    /**
     * Kind 4: reading the lazy in third runs its initializer on the first call only; later calls
     * reuse the computed Number.
     */
    override fun d(): Float {
        return ((third as Lazy<*>).value as Number).toFloat()
    }

    override fun e(classId: vl.b_2?, name: vl.e_2?): ol.l_2? {
        return (first as kc.b_2).e(classId, name)
    }

    /**
     * Same as d(), but reads the lazy in fourth.
     */
    override fun f(): Float {
        return ((fourth as Lazy<*>).value as Number).toFloat()
    }

    override fun g(name: vl.e_2?, value: Any?) {
        (first as kc.b_2).g(name, value)
    }

    /**
     * Kind 13 facade: every getter and setter reads the slot its constructor filled from the
     * shared component, and reports a null slot as an uninitialized property.
     */
    override fun getAppId(): String {
        val sdk = first as y30.b_2?
            ?: throw UninitializedPropertyAccessException("lateinit property feedbackSDK has not been initialized")
        return sdk.a
    }

    override fun getCampaignListener(): UxFbOnEventsListener? {
        val eventsWrapper = second as y30.w_2?
            ?: throw UninitializedPropertyAccessException("lateinit property uxFbOnEventsListenerWrapper has not been initialized")
        return eventsWrapper.a
    }

    override fun getLogListener(): UxFbOnLogListener? {
        val logWrapper = third as y30.c0_2?
            ?: throw UninitializedPropertyAccessException("lateinit property uxFbOnLogListenerWrapper has not been initialized")
        return logWrapper.a
    }

    /**
     * The properties map is reached through the SDK's helper e, which is checked separately and
     * can be missing even when the SDK is present.
     */
    override fun getProperties(): Map<*, *> {
        val sdk = first as y30.b_2?
            ?: throw UninitializedPropertyAccessException("lateinit property feedbackSDK has not been initialized")
        val propertiesHelper = sdk.e
            ?: throw UninitializedPropertyAccessException("lateinit property onPropertiesHelper has not been initialized")
        return propertiesHelper.a
    }

    override fun getSettings(): UxFbSettings {
        val settingsWrapper = fourth as y30.l0_2?
            ?: throw UninitializedPropertyAccessException("lateinit property uxFbSettingsWrapper has not been initialized")
        return settingsWrapper.a
    }

    override fun getTheme(): UxFbTheme {
        val themeWrapper = fifth as y30.p0_2?
            ?: throw UninitializedPropertyAccessException("lateinit property uxFbThemeWrapper has not been initialized")
        return themeWrapper.a
    }

    /**
     * Kind 0: creates the ViewModel on first access and caches it in fifth. The key uses the
     * AndroidX default-key prefix plus the class name, so the same store returns its existing
     * instance. Local or anonymous classes have no qualified name; they report through y30.o0_2.l
     * and yield null without caching. The check-then-set is not synchronized.
     */
    override val value: Any?
        get() {
            val cached = fifth as ViewModel?
            if (cached == null) {
                val store = (second as () -> ViewModelStore).invoke()
                val factory = (third as () -> ViewModelProvider.Factory).invoke()
                val extras = (fourth as () -> CreationExtras).invoke()
                val provider = ViewModelProvider(store, factory, extras)
                val modelClass = first as KClass<ViewModel>
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName != null) {
                    val viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass)
                    fifth = viewModel
                    return viewModel
                }
                y30.o0_2.l("Local and anonymous classes can not be ViewModels")
                return null
            }
            return cached
        }

    /**
     * For kind 0 this stays false until value succeeds once.
     */
    override fun isInitialized(): Boolean = fifth != null

    /**
     * Kind 14: a base drawable in third is only decorated. Otherwise a GradientDrawable is built
     * from the b2_2 properties in first, and the result always passes through decorate.
     */
    public fun build(): Drawable? {
        val properties = first as b2_2
        val baseDrawable = third as Drawable?
        if (baseDrawable != null) {
            return decorate(baseDrawable)
        }
        val drawable = GradientDrawable()
        val shape = properties.a
        val endColor = properties.t
        val startColor = properties.r
        drawable.setShape(shape)
        // Ring attributes have no public setters, so they are written through reflection.
        if (properties.a == 3) {
            // Each ring field is written through reflection on the constant state on its own. A
            // missing or inaccessible field prints a trace and leaves that attribute at its
            // default while the build continues.
            val innerRadius = properties.b
            try {
                y1_2.a(y1_2.a, "mInnerRadius").setInt(drawable.constantState, innerRadius)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            val innerRadiusRatio = properties.c
            try {
                y1_2.a(y1_2.a, "mInnerRadiusRatio").setFloat(drawable.constantState, innerRadiusRatio)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            val thickness = properties.d
            try {
                y1_2.a(y1_2.a, "mThickness").setInt(drawable.constantState, thickness)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            val thicknessRatio = properties.e
            try {
                y1_2.a(y1_2.a, "mThicknessRatio").setFloat(drawable.constantState, thicknessRatio)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            val useLevelForShape = properties.f
            try {
                y1_2.a(y1_2.a, "mUseLevelForShape").setBoolean(drawable.constantState, useLevelForShape)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        // cornerRadii takes an x,y pair per corner in the order top-left, top-right, bottom-right,
        // bottom-left. For example, h=8 and the others 0 gives [8,8,0,0,0,0,0,0].
        val topLeft = properties.h.toFloat()
        val topRight = properties.i.toFloat()
        val bottomRight = properties.j.toFloat()
        val bottomLeft = properties.k.toFloat()
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        // When l is set the drawable uses a gradient fill from properties m through w; otherwise
        // it uses a solid or state-based color.
        if (properties.l) {
            drawable.gradientType = properties.m
            val gradientRadiusType = properties.u
            try {
                y1_2.a(y1_2.a, "mGradientRadiusType").setInt(drawable.constantState, gradientRadiusType)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            val gradientRadius = properties.v
            try {
                y1_2.a(y1_2.a, "mGradientRadius").setFloat(drawable.constantState, gradientRadius)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            drawable.setGradientCenter(properties.o, properties.p)
            // Only multiples of 45 are mapped. For example, 405 becomes 45, which is BL_TR; 30 or
            // -90 (Kotlin % keeps the sign) hits the else branch, and the whole build returns null
            // with no decoration.
            val angle = properties.n % 360
            val orientation: GradientDrawable.Orientation = when (angle) {
                0 -> GradientDrawable.Orientation.LEFT_RIGHT
                45 -> GradientDrawable.Orientation.BL_TR
                90 -> GradientDrawable.Orientation.BOTTOM_TOP
                135 -> GradientDrawable.Orientation.BR_TL
                180 -> GradientDrawable.Orientation.RIGHT_LEFT
                225 -> GradientDrawable.Orientation.TR_BL
                270 -> GradientDrawable.Orientation.TOP_BOTTOM
                315 -> GradientDrawable.Orientation.TL_BR
                else -> {
                    y30.o0_2.l("Unsupported angle: " + angle)
                    return null
                }
            }
            drawable.orientation = orientation
            val centerColor = properties.s
            // A three-stop gradient needs both flag q and a non-null center color s; otherwise
            // only the start and end colors are used.
            val colors: IntArray = if (properties.q && centerColor != null) {
                intArrayOf(startColor, centerColor, endColor)
            } else {
                intArrayOf(startColor, endColor)
            }
            drawable.colors = colors
            drawable.setUseLevel(properties.w)
        } else {
            // Without an explicit list A, builds one from the optional pressed color (fourth) and
            // disabled color (fifth), ending with a wildcard default z. Order matters because
            // ColorStateList picks the first matching state set. For example, a pressed and
            // disabled view gets the pressed color.
            var solidColors = properties.A
            if (solidColors == null) {
                val states = ArrayList<IntArray>()
                val stateColors = ArrayList<Int>()
                val pressedColor = fourth as Int?
                if (pressedColor != null) {
                    val color = pressedColor.toInt()
                    states.add(intArrayOf(android.R.attr.state_pressed))
                    stateColors.add(color)
                }
                val disabledColor = fifth as Int?
                if (disabledColor != null) {
                    val color = disabledColor.toInt()
                    states.add(intArrayOf(-android.R.attr.state_enabled))
                    stateColors.add(color)
                }
                val wildCard = StateSet.WILD_CARD
                states.add(wildCard)
                stateColors.add(properties.z)
                solidColors = ColorStateList(states.toTypedArray(), stateColors.toIntArray())
            }
            drawable.color = solidColors
        }
        drawable.setSize(properties.x, properties.y)
        val strokeWidth = properties.B
        // Without an explicit stroke list D, a single wildcard entry applies color C in every
        // state; E and F are passed as dash width and dash gap.
        var strokeColors = properties.D
        if (strokeColors == null) {
            val states = ArrayList<IntArray>()
            val stateColors = ArrayList<Int>()
            val wildCard = StateSet.WILD_CARD
            states.add(wildCard)
            stateColors.add(properties.C)
            strokeColors = ColorStateList(states.toTypedArray(), stateColors.toIntArray())
        }
        drawable.setStroke(strokeWidth, strokeColors, properties.E, properties.F)
        return decorate(drawable)
    }

    /**
     * Applies the transforms in second in TreeMap key order, each taking and returning a Drawable.
     * It then wraps the result for rotation c0 when b0 is set, and finally in a ripple when d0 is
     * set.
     */
    public fun decorate(drawable: Drawable): Drawable {
        var result = drawable
        val properties = first as b2_2
        for (transform in (second as TreeMap<*, *>).values) {
            result = (transform as (Drawable) -> Any?).invoke(result) as Drawable
        }
        if (properties.b0) {
            val rotation = properties.c0
            result = y30.f0_2(result, rotation)
        }
        if (properties.d0) {
            val rippleColor = properties.e0
            var rippleColors = properties.f0
            val rippleRadius = properties.g0
            if (rippleColors == null) {
                rippleColors = ColorStateList(arrayOf(StateSet.WILD_CARD), intArrayOf(rippleColor))
            }
            // For a container the mask is taken from its currently shown child, not the container
            // itself.
            var mask: Drawable = if (result is DrawableContainer) {
                result.current
            } else {
                result
            }
            // The mask is an opaque copy of the drawable's shape.
            if (mask is ShapeDrawable) {
                val constantState = mask.constantState
                if (constantState != null) {
                    // mutate() on the fresh copy keeps the recolor from touching state shared with
                    // the visible drawable.
                    val copy = constantState.newDrawable().mutate() as ShapeDrawable
                    mask = copy
                    copy.paint.color = -16777216
                }
            } else if (mask is GradientDrawable) {
                val constantState = mask.constantState
                if (constantState != null) {
                    val copy = constantState.newDrawable().mutate() as GradientDrawable
                    mask = copy
                    copy.setColor(-16777216)
                }
            } else {
                // Other drawable types get a plain color mask covering the full bounds.
                mask = ColorDrawable(-16777216)
            }
            val ripple = RippleDrawable(rippleColors, result, mask)
            ripple.radius = rippleRadius
            ripple.invalidateSelf()
            return ripple
        }
        return result
    }

    /**
     * Sets g and the four per-corner values that build reads, so every corner gets the same
     * radius.
     */
    public fun cornerRadius(radius: Int) {
        val properties = first as b2_2
        properties.g = radius
        properties.h = radius
        properties.i = radius
        properties.j = radius
        properties.k = radius
    }

    override fun k(name: vl.e_2?): ol.m_2? {
        return (first as kc.b_2).k(name)
    }

    /**
     * Appends to the list in second; insertion order is kept and duplicates are not filtered.
     */
    public fun addMapping(mapper: a7.a_2, type: Class<*>) {
        (second as ArrayList<Any?>).add(Pair(mapper, type))
    }

    public fun addFactory(factory: x6.g_2, type: Class<*>) {
        (fourth as ArrayList<Any?>).add(Pair(factory, type))
    }

    /**
     * Sets both width x and height y, which build passes to setSize.
     */
    public fun size(size: Int) {
        val properties = first as b2_2
        properties.x = size
        properties.y = size
    }

    override fun p(name: vl.e_2?, value: am.f_2?) {
        (first as kc.b_2).p(name, value)
    }

    /**
     * Kind 5: clamps the offset to the end of its line before asking the layout. For example, with
     * line [0,5) ending at 5, offset 7 on that line becomes 5.
     */
    public fun horizontalAt(offset: Int, primary: Boolean): Float {
        val layout = first as Layout
        var clamped = offset
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(clamped))
        if (clamped > lineEnd) {
            clamped = lineEnd
        }
        if (primary) {
            return layout.getPrimaryHorizontal(clamped)
        }
        return layout.getSecondaryHorizontal(clamped)
    }

    /**
     * Kind 5: downstream offsets go straight to horizontalAt. For upstream offsets at a line
     * boundary, the previous line is used, and where the text is bidirectional the x comes from
     * the visual order of runs rather than the logical offset.
     */
    public fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
        var position = offset
        val paragraphEnds = second as ArrayList<Int>
        val layout = first as Layout
        if (!upstream) {
            return horizontalAt(position, usePrimaryDirection)
        }
        var line: Int
        if (position <= 0) {
            line = 0
        } else if (position >= layout.text.length) {
            line = layout.lineCount
            line--
        } else {
            line = layout.getLineForOffset(position)
            val start = layout.getLineStart(line)
            val end = layout.getLineEnd(line)
            if (start == position || end == position) {
                if (start != position) {
                    if (!upstream) {
                        line++
                    }
                } else if (upstream) {
                    line--
                }
            }
        }
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // Offsets strictly inside a line are not ambiguous, so the plain layout query is enough.
        if (position != lineStart && position != lineEnd) {
            return horizontalAt(position, usePrimaryDirection)
        }
        if (position != 0 && position != layout.text.length) {
            // Finds the paragraph of a boundary offset. With ends [6,12,20], offset 8 misses with
            // insertion point 1, giving paragraph 1. Offset 12 is found at index 1, giving 2, and
            // upstream then steps back to paragraph 1 because 12 ends it.
            val found = paragraphEnds.binarySearch(position)
            var paragraph = if (found < 0) {
                -(found + 1)
            } else {
                found + 1
            }
            if (upstream && paragraph > 0) {
                val previous = paragraph - 1
                if (position == paragraphEnds[previous]) {
                    paragraph = previous
                }
            }
            // A paragraph direction of -1 is Layout.DIR_RIGHT_TO_LEFT.
            var isRtl = layout.getParagraphDirection(
                layout.getLineForOffset(if (paragraph == 0) 0 else paragraphEnds[paragraph - 1])
            ) == -1
            // Trailing whitespace is dropped from the line end fed to Bidi, so runs cover only
            // visible text.
            val visibleEnd = lineEndWithoutWhitespace(lineEnd, lineStart)
            val paragraphStart = if (paragraph == 0) {
                0
            } else {
                paragraphEnds[paragraph - 1]
            }
            val lineStartInParagraph = lineStart - paragraphStart
            val lineEndInParagraph = visibleEnd - paragraphStart
            val bidiCache = third as ArrayList<Bidi?>
            val bidiComputed = fourth as BooleanArray
            val paragraphBidi: Bidi?
            if (bidiComputed[paragraph]) {
                paragraphBidi = bidiCache[paragraph]
            } else {
                val start = if (paragraph == 0) {
                    0
                } else {
                    paragraphEnds[paragraph - 1]
                }
                val end = paragraphEnds[paragraph]
                val length = end - start
                var buffer = fifth as CharArray?
                if (buffer == null || buffer.size < length) {
                    buffer = CharArray(length)
                }
                TextUtils.getChars(layout.text, start, end, buffer, 0)
                var computed: Bidi?
                if (Bidi.requiresBidi(buffer, 0, length)) {
                    val flags = if (layout.getParagraphDirection(
                            layout.getLineForOffset(if (paragraph == 0) 0 else paragraphEnds[paragraph - 1])
                        ) == -1
                    ) 1 else 0
                    computed = Bidi(buffer, 0, null, 0, length, flags)
                    if (computed.runCount == 1) {
                        computed = null
                    }
                } else {
                    computed = null
                }
                bidiCache[paragraph] = computed
                bidiComputed[paragraph] = true
                if (computed != null) {
                    val cachedBuffer = fifth as CharArray?
                    buffer = if (buffer === cachedBuffer) {
                        null
                    } else {
                        cachedBuffer
                    }
                }
                fifth = buffer
                paragraphBidi = computed
            }
            // Line offsets are relative to the paragraph because the Bidi covers only that
            // paragraph's characters.
            val lineBidi = paragraphBidi?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
            if (lineBidi != null) {
                if (lineBidi.runCount != 1) {
                    var runCount = lineBidi.runCount
                    // Runs hold absolute offsets and an RTL flag from the odd or even level.
                    // reorderVisually then sorts them into visual left-to-right order.
                    val runs = arrayOfNulls<l2.d_2>(runCount)
                    for (run in 0 until runCount) {
                        val runStart = lineBidi.getRunStart(run) + lineStart
                        val runLimit = lineBidi.getRunLimit(run) + lineStart
                        val runIsRtl = lineBidi.getRunLevel(run) % 2 == 1
                        runs[run] = l2.d_2(runStart, runIsRtl, runLimit)
                    }
                    val levelCount = lineBidi.runCount
                    val levels = ByteArray(levelCount)
                    for (run in 0 until levelCount) {
                        levels[run] = lineBidi.getRunLevel(run).toByte()
                    }
                    Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                    // At line start, finds the run beginning at the offset. The leftmost run with
                    // RTL gives the line's left edge, the rightmost with LTR gives its right edge,
                    // and otherwise the neighbouring run's start gives the x.
                    if (position == lineStart) {
                        var runIndex = 0
                        while (true) {
                            if (runIndex >= runCount) {
                                runIndex = -1
                                break
                            }
                            if (runs[runIndex]!!.a == position) {
                                break
                            }
                            runIndex++
                        }
                        val run = runs[runIndex]!!
                        if (usePrimaryDirection || isRtl == run.c) {
                            isRtl = !isRtl
                        }
                        if (runIndex == 0 && isRtl) {
                            return layout.getLineLeft(line)
                        }
                        runCount--
                        if (runIndex == runCount && !isRtl) {
                            return layout.getLineRight(line)
                        }
                        if (isRtl) {
                            return layout.getPrimaryHorizontal(runs[runIndex - 1]!!.a)
                        }
                        return layout.getPrimaryHorizontal(runs[runIndex + 1]!!.a)
                    }
                    // At a line end inside trailing whitespace, the offset is pulled back to the
                    // visible end so it can match a run's limit.
                    if (position > visibleEnd) {
                        position = lineEndWithoutWhitespace(position, lineStart)
                    }
                    var runIndex = 0
                    while (true) {
                        if (runIndex >= runCount) {
                            runIndex = -1
                            break
                        }
                        if (runs[runIndex]!!.b == position) {
                            break
                        }
                        runIndex++
                    }
                    val run = runs[runIndex]!!
                    if (!usePrimaryDirection && isRtl != run.c) {
                        isRtl = !isRtl
                    }
                    if (runIndex == 0 && isRtl) {
                        return layout.getLineLeft(line)
                    }
                    runCount--
                    if (runIndex == runCount && !isRtl) {
                        return layout.getLineRight(line)
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1]!!.b)
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1]!!.b)
                }
            }
            // Used when no multi-run Bidi applies. The direction of the first character on the
            // line decides whether the boundary sits at the line's left or right edge.
            var useLeft = true
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (usePrimaryDirection || isRtl == rtlCharAt) {
                isRtl = !isRtl
            }
            if (position == lineStart) {
                useLeft = isRtl
            } else if (isRtl) {
                useLeft = false
            }
            if (useLeft) {
                return layout.getLineLeft(line)
            }
            return layout.getLineRight(line)
        }
        return horizontalAt(position, usePrimaryDirection)
    }

    /**
     * Kind 3: a stored override in fourth wins. Otherwise the app's h() decides, and an
     * IllegalStateException from it counts as disabled.
     */
    @Synchronized
    public fun isCollectionEnabled(): Boolean {
        val override = fourth as Boolean?
        var enabled: Boolean
        if (override != null) {
            enabled = override
        } else {
            enabled = false
            try {
                enabled = (first as tb.g_2).h()
            } catch (ignored: IllegalStateException) {
            }
        }
        return enabled
    }

    override fun setCampaignListener(listener: UxFbOnEventsListener?) {
        val eventsWrapper = second as y30.w_2?
            ?: throw UninitializedPropertyAccessException("lateinit property uxFbOnEventsListenerWrapper has not been initialized")
        eventsWrapper.a = listener
    }

    override fun setLogListener(listener: UxFbOnLogListener?) {
        val logWrapper = third as y30.c0_2?
            ?: throw UninitializedPropertyAccessException("lateinit property uxFbOnLogListenerWrapper has not been initialized")
        logWrapper.a = listener
    }

    override fun setTheme(theme: UxFbTheme) {
        val themeWrapper = fifth as y30.p0_2?
            ?: throw UninitializedPropertyAccessException("lateinit property uxFbThemeWrapper has not been initialized")
        themeWrapper.a = theme
    }

    /**
     * The attributes are wrapped in w.h1_2 before reaching the SDK's a; the one-argument overload
     * passes a vc.d_2 value instead.
     */
    override fun startCampaign(eventName: String, attributes: UxFbAttributes) {
        val sdk = first as y30.b_2?
            ?: throw UninitializedPropertyAccessException("lateinit property feedbackSDK has not been initialized")
        sdk.a(eventName, w.h1_2(attributes, 11))
    }

    /**
     * Ends the running campaign via E(), clears both references, then cancels and removes every
     * start job. If the job map is missing it throws only after the campaign has already been
     * cleared.
     */
    override fun stopCampaign() {
        val sdk = first as y30.b_2?
            ?: throw UninitializedPropertyAccessException("lateinit property feedbackSDK has not been initialized")
        val campaignHelper = sdk.g
            ?: throw UninitializedPropertyAccessException("lateinit property campaignManagerHelper has not been initialized")
        val campaign = campaignHelper.c
        if (campaign != null) {
            campaign.E()
        }
        campaignHelper.c = null
        campaignHelper.a.h = null
        val jobs = sdk.h
            ?: throw UninitializedPropertyAccessException("lateinit property startCampaignJobs has not been initialized")
        val iterator = jobs.values.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as Job).cancel()
        }
        jobs.clear()
    }

    /**
     * Walks back from end, never past start, over spaces, newlines and other Unicode spaces;
     * U+2007 counts as visible. For example, text "ab  \n" with start 0 and end 5 returns 2. An
     * all-whitespace span returns start.
     */
    public fun lineEndWithoutWhitespace(end: Int, start: Int): Int {
        var offset = end
        while (offset > start) {
            val charAt = (first as Layout).text[offset - 1]
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680' &&
                (charAt.code < 8192 || charAt.code > 8202 || charAt == '\u2007') &&
                charAt != '\u205f' && charAt != '\u3000'
            ) {
                return offset
            }
            offset--
        }
        return offset
    }

    /**
     * Kind 1 throws if first, second or fifth is null, while errorCode and message may print as
     * null. Kind 11 gives text like "since V ERROR error 5: msg", omitting missing parts. Kind 15
     * prints the size of each of the five arrays.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val builder = StringBuilder("KmVersionRequirement(kind=")
                val requirementKind = first as bl.j1_2?
                    ?: throw UninitializedPropertyAccessException("lateinit property kind has not been initialized")
                val withKind = builder.append(requirementKind).append(", level=")
                val level = second as bl.i1_2?
                    ?: throw UninitializedPropertyAccessException("lateinit property level has not been initialized")
                val withLevel = withKind.append(level).append(", version=")
                val version = fifth as bl.h1_2?
                    ?: throw UninitializedPropertyAccessException("lateinit property version has not been initialized")
                return withLevel.append(version).append(", errorCode=").append(third as Int?).append(", message=")
                    .append(fourth as String?).append(')').toString()
            }
            11 -> {
                val message = fifth as String?
                val builder = StringBuilder("since ").append(first as sl.h_2?).append(' ')
                    .append(third as DeprecationLevel?)
                val errorCode = fourth as Int?
                return builder.append(if (errorCode != null) " error " + errorCode.toInt() else "")
                    .append(if (message != null) ": " + message else "").toString()
            }
            15 -> {
                val builder = StringBuilder("ConverterManager[")
                    .append(((first as ra.c_2).b as Array<zq.b_2>).size).append(" instant,")
                    .append(((second as ra.c_2).b as Array<zq.b_2>).size).append(" partial,")
                    .append(((third as ra.c_2).b as Array<zq.b_2>).size).append(" duration,")
                    .append(((fourth as ra.c_2).b as Array<zq.b_2>).size).append(" period,")
                return builder.append(((fifth as ra.c_2).b as Array<zq.b_2>).size).append(" interval]").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Kind 12: with no transformer the event is reported through y30.o0_2.i and dropped. Otherwise
     * the payload must transform to a ByteArray, the event is built with values from factory.a and
     * factory.b, and it is handed to the scheduler's executor together with the callback.
     */
    public fun send(event: r8.a_2, callback: r8.g_2) {
        val factory = fifth as u8.p_2
        val transportContext = first as u8.i_2
        val name = second as String
        val transformer = fourth as r8.e_2?
        if (transformer != null) {
            val encoding = third as r8.c_2
            val scheduler = factory.c
            val eventContext = transportContext.b(event.b)
            val builder = b2.d1_2()
            builder.g = HashMap<Any?, Any?>()
            builder.e = factory.a.f()
            builder.f = factory.b.f()
            builder.b = name
            builder.d = u8.k_2(encoding, transformer.apply(event.a) as ByteArray)
            builder.c = null
            val productData = event.c
            if (productData != null) {
                builder.h = productData.a
            }
            val eventInternal = builder.c()
            scheduler.b.execute(gc.o_2(scheduler, eventContext, callback, eventInternal, 4))
            return
        }
        y30.o0_2.i("Null transformer")
    }

    /**
     * Kind 8: writes the value into the map first, then pushes it to any flow already registered
     * under key in third or fourth; no flow is created for unknown keys.
     */
    public fun set(value: Any?, key: String) {
        (first as LinkedHashMap<String, Any?>).put(key, value)
        val flow = (third as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (flow != null) {
            flow.value = value
        }
        val stateFlow = (fourth as LinkedHashMap<*, *>)[key] as MutableStateFlow<Any?>?
        if (stateFlow != null) {
            stateFlow.value = value
        }
    }

    override fun startCampaign(eventName: String) {
        val sdk = first as y30.b_2?
            ?: throw UninitializedPropertyAccessException("lateinit property feedbackSDK has not been initialized")
        sdk.a(eventName, vc.d_2(0.toByte(), 22))
    }

    /**
     * All slots stay null, so only toString and methods that tolerate nulls are usable on such a
     * holder.
     */
    public constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The shared component in w2.r_2.a is built only when absent. Later constructions ignore their
     * arguments and take the SDK, listener wrappers, settings and theme from the existing
     * component.
     */
    public constructor(
        application: Application,
        appId: String,
        settings: UxFbSettings,
        campaignListener: UxFbOnEventsListener?,
        logListener: UxFbOnLogListener?,
    ) {
        kind = 13
        if (w2.r_2.a == null) {
            val settingsWrapper = y30.l0_2(settings)
            val eventsWrapper = y30.w_2()
            eventsWrapper.a = campaignListener
            val logWrapper = y30.c0_2(logListener)
            w2.r_2.a = fh.c_2(c4(), application, appId, settingsWrapper, eventsWrapper, logWrapper)
        }
        val component = w2.r_2.a
            ?: throw UninitializedPropertyAccessException("lateinit property uxFbComponent has not been initialized")
        first = (component.k as javax.inject.Provider).get() as y30.b_2
        second = component.b as y30.w_2
        third = component.c as y30.c0_2
        fourth = component.d as y30.l0_2
        fifth = (component.g as javax.inject.Provider).get() as y30.p0_2
    }

    public constructor(version: sl.h_2, versionKind: ql.f1_2, level: DeprecationLevel, errorCode: Int?, message: String?) {
        kind = 11
        first = version
        second = versionKind
        third = level
        fourth = errorCode
        fifth = message
    }

    /**
     * Copies initialState, so later changes to the caller's map are not seen; the three other maps
     * start empty.
     */
    public constructor(initialState: Map<String, Any?>) {
        kind = 8
        first = LinkedHashMap<String, Any?>(initialState)
        second = LinkedHashMap<Any?, Any?>()
        third = LinkedHashMap<Any?, Any?>()
        fourth = LinkedHashMap<Any?, Any?>()
        fifth = androidx.activity.f_2(this, 1)
    }

    public constructor(layout: Layout) {
        kind = 5
        first = layout
        // End offsets of every paragraph; a Bidi for each paragraph is computed on demand.
        val paragraphEnds = ArrayList<Int>()
        // Each end includes its newline. "ab\ncd" gives [3,5], "ab\n" gives [3], and empty text
        // gives [0], so there is always at least one paragraph.
        var end = 0
        do {
            end = (first as Layout).text.indexOf('\n', end)
            if (end < 0) {
                end = (first as Layout).text.length
            } else {
                end++
            }
            paragraphEnds.add(end)
        } while (end < (first as Layout).text.length)
        second = paragraphEnds
        val size = paragraphEnds.size
        // The cache list and flag array are sized to the paragraph count, one slot per paragraph,
        // all starting unset.
        val bidis = ArrayList<Bidi?>(size)
        for (index in 0 until size) {
            bidis.add(null)
        }
        third = bidis
        fourth = BooleanArray((second as ArrayList<*>).size)
    }

    /**
     * Kind 6 copies five of the holder's fields by reference.
     */
    public constructor(holder: kc.b_2) {
        kind = 6
        first = holder.b as pi.e_2
        second = holder.d as vt.j
        third = holder.e as vt.a_2
        fourth = holder.f as vt.j
        fifth = holder.h as com.bumptech.glide.i_2
    }

    /**
     * Kind 0: fifth stays null until value creates the ViewModel; the producers are not called
     * before that.
     */
    public constructor(
        viewModelClass: KClass<*>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory,
        extrasProducer: () -> CreationExtras,
    ) {
        kind = 0
        first = viewModelClass
        second = storeProducer
        third = factoryProducer
        fourth = extrasProducer
    }

    /**
     * Kind 12: the transformer may be null, in which case send drops every event.
     */
    public constructor(
        transportContext: u8.i_2,
        name: String,
        encoding: r8.c_2,
        transformer: r8.e_2?,
        factory: u8.p_2,
    ) {
        kind = 12
        first = transportContext
        second = name
        third = encoding
        fourth = transformer
        fifth = factory
    }

    /**
     * Uses CreationExtras.Empty when no extras producer is given.
     */
    public constructor(
        viewModelClass: KClass<*>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory,
    ) : this(viewModelClass, storeProducer, factoryProducer, { CreationExtras.Empty })

    /**
     * Kind 14 starts from the default property set with no transforms and no base, pressed or
     * disabled color, so build makes a plain GradientDrawable.
     */
    public constructor() {
        kind = 14
        first = b2_2(
            0, -1, 9.0F, -1, 3.0F, false, 0, 0, 0, 0, 0, false, 1, 0, 0.5F, 0.5F, false, -4560696, null,
            Int.MAX_VALUE, 1, 0.5F, false, -1, -1, 0, null, 0, -12303292, null, 0, 0, false, 0.5F, 0.5F, 0.0F,
            0.0F, false, 10000, 17, 0.0F, 0.0F, false, 0, false, -4560696, null, -1,
        )
        AtomicInteger(1)
        second = TreeMap<Any?, Any?>()
    }

    /**
     * Kind 3: second is a plain lock object. The override comes from the stored preference first,
     * then from the manifest meta-data, which flag 128 (GET_META_DATA) loads. If neither holds the
     * key it stays null and isCollectionEnabled defers to the app.
     */
    public constructor(app: tb.g_2) {
        kind = 3
        second = Any()
        third = TaskCompletionSource<Void?>()
        fifth = TaskCompletionSource<Void?>()
        app.a()
        val context = app.a
        first = app
        val preferences = context.getSharedPreferences("com.google.firebase.crashlytics", 0)
        var enabled: Boolean?
        if (preferences.contains("firebase_crashlytics_collection_enabled")) {
            enabled = preferences.getBoolean("firebase_crashlytics_collection_enabled", true)
        } else {
            enabled = null
        }
        // Without a stored preference, fall back to the manifest meta-data flag.
        if (enabled == null) {
            var manifestValue: Boolean?
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                    if (applicationInfo != null) {
                        val metaData: BaseBundle? = applicationInfo.metaData
                        if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                            manifestValue = applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled")
                        } else {
                            manifestValue = null
                        }
                    } else {
                        manifestValue = null
                    }
                } else {
                    manifestValue = null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                manifestValue = null
            }
            if (manifestValue == null) {
                enabled = null
            } else {
                // Only a manifest value of true enables collection; false is kept as an explicit
                // override.
                enabled = true == manifestValue
            }
        }
        fourth = enabled
        // If collection is already enabled, the task in third is completed here; trySetResult does
        // nothing if it was already set.
        synchronized(second!!) {
            if (isCollectionEnabled()) {
                (third as TaskCompletionSource<Void?>).trySetResult(null)
            }
        }
    }

    /**
     * Kind 2: the deque in fourth starts empty and is filled only by createQueue.
     */
    public constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 2
        fourth = java.util.ArrayDeque<String>()
        first = preferences
        second = "topic_operation_queue"
        third = ","
        fifth = executor
    }

    /**
     * Takes read-only list snapshots, so later builder changes are not seen.
     */
    public constructor(builder: s6.b_2) {
        kind = 10
        first = (builder.a as Collection<*>).toList()
        second = (builder.b as Collection<*>).toList()
        third = (builder.c as Collection<*>).toList()
        fourth = (builder.d as Collection<*>).toList()
        fifth = (builder.e as Collection<*>).toList()
    }

    /**
     * first and second both hold the delegate: a() finishes it through second, and the forwarding
     * overrides use first.
     */
    public constructor(delegate: kc.b_2, visitor: kc.b_2, name: vl.e_2, elements: ArrayList<*>) {
        kind = 7
        second = delegate
        third = visitor
        fourth = name
        fifth = elements
        first = delegate
    }

    public constructor(owner: mn.d_2) {
        kind = 9
        first = owner
        fourth = qn.m_2.a
        fifth = qn.c_2.a
    }

    public companion object {
        @JvmField
        public var instance: NpsWrapper? = null

        @JvmStatic
        public fun createQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): NpsWrapper {
            val queue = NpsWrapper(preferences, executor)
            synchronized(queue.fourth as java.util.ArrayDeque<*>) {
                (queue.fourth as java.util.ArrayDeque<String>).clear()
                val stored = (queue.first as SharedPreferences).getString(queue.second as String, "")
                if (TextUtils.isEmpty(stored) || !stored!!.contains(queue.third as String)) {
                    return queue
                }
                val parts = stored.split(Regex(queue.third as String))
                for (part in parts) {
                    if (!TextUtils.isEmpty(part)) {
                        (queue.fourth as java.util.ArrayDeque<String>).add(part)
                    }
                }
            }
            return queue
        }
    }
}
