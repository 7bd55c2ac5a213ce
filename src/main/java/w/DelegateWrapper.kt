/*
 * Adapts one wrapped object to many callback interfaces, using the integer type fixed at
 * construction to decide how that object is cast and used. Each secondary constructor pairs its
 * argument with a type code, so a caller may only invoke the callbacks that match the wrapped
 * object; any other call fails with a ClassCastException at the cast. The visitor-style methods
 * cast their data argument to a StringBuilder, append declaration text through the delegate's
 * helpers, and return Unit. Other groups forward animation calls, read bytes from an InputStream,
 * drive a NestedScrollView, update checkable views, or rebalance a Stack in pushRope.
 */
package w

import android.graphics.Bitmap
import androidx.core.widget.NestedScrollView
import com.fensanix.sdk.R.layout
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Stack
import ru.ixrenia.pub.sdk.UxFbAttributes
import ru.ixrenia.pub.sdk.UxFbColor
import ru.ixrenia.pub.sdk.UxFbDimen
import ru.ixrenia.pub.sdk.UxFbFont
import feedback.ui.b4_2
import feedback.ui.g4_2
import feedback.ui.o3_2
import feedback.ui.s3_2

/**
 * Holds a single [delegate] and picks the behaviour of each callback from [type].
 */
class DelegateWrapper(val delegate: Any, val type: Int) : p_2,
    j1_2, t3.i_2, sk.l_2, y30.i_2,
    ji.f_2, cj.a_2, ji.c_2, y7.k_2, z9.g_2 {

    /**
     * Type 6 wraps t.q0_2(0) and registers one sh.a_2 built with the fallback item layout through
     * addDelegate. Every other code gets an empty Stack, which is what pushRope casts the delegate
     * to.
     */
    constructor(type: Int) : this(if (type == 6) t.q0_2(0) else Stack<Any>(), type) {
        if (type == 6) {
            addDelegate(
                sh.a_2(
                    0,
                    layout.dg_item_fallback,
                    2
                )
            )
        }
    }

    /**
     * A non-null threshold gives p1.b0_2(dampingRatio, threshold). A null threshold falls back to
     * a type-0 wrapper built from dampingRatio alone. Either way the result is wrapped in nc.b_2
     * under type 2, the type that d, i, j and l cast to.
     */
    constructor(
        dampingRatio: Float,
        visibilityThreshold: o_2?
    ) : this(
        nc.b_2(
            if (visibilityThreshold != null) p1.b0_2(dampingRatio, visibilityThreshold) else DelegateWrapper(dampingRatio),
            16,
            false
        ),
        2
    )

    /**
     * Type 0 holds w_2 built with a fixed 0.01f second argument, and get returns that object for
     * this type.
     */
    constructor(dampingRatio: Float) : this(w_2(dampingRatio, 0.01f), 0)

    /**
     * None of the codes 15, 17, 18 or 12 is compared anywhere in this class; the methods that use
     * these delegates, such as accept and a(), cast them directly.
     */
    constructor(dimen: UxFbDimen) : this(dimen, 15)

    constructor(callback: (Bitmap) -> Unit) : this(callback, 17)

    constructor(font: UxFbFont) : this(font, 18)

    constructor(color: UxFbColor) : this(color, 12)

    /**
     * Uses the "setter" label; renderAccessor decides whether anything is written at all.
     */
    override fun A(
        setterDescriptor: vk.k0_2,
        data: Any?
    ): Any? {
        renderAccessor(setterDescriptor, data as StringBuilder, "setter")
        return Unit
    }

    /**
     * Appends, in order: the output of y, the visibility via g0, K, the keyword, the name via P,
     * the type parameters via c0, A, and then " = " followed by X of A0(). Moving a call moves its
     * text.
     */
    override fun D(typeAlias: vk.g_2, data: Any?): Any? {
        val builder = data as StringBuilder
        with(delegate as xl.g_2) {
            y(builder, typeAlias, null)
            val visibility = typeAlias.g
            g0(visibility, builder)

            K(typeAlias, builder)

            builder.append(I("typealias"))
            builder.append(" ")
            P(typeAlias, builder, true)
            c0(
                typeAlias.d0(),
                builder,
                false
            )

            A(typeAlias, builder)
            builder.append(" = ").append(X(typeAlias.A0()))
        }
        return Unit
    }

    override fun E(function: sk.s_2, data: Any?): Any? {
        renderFunction(function, data as StringBuilder)
        return Unit
    }

    /**
     * Passes the delegate explicitly to the static n of xl.g_2 rather than calling through a
     * receiver.
     */
    override fun I(
        descriptor: vk.i0_2,
        data: Any?
    ): Any? {
        val builder = data as StringBuilder
        xl.g_2.n(delegate as xl.g_2, descriptor, builder)
        return Unit
    }

    override fun J(
        descriptor: vk.i_2,
        data: Any?
    ): Any? {
        val builder = data as StringBuilder
        with(delegate as xl.g_2) {
            a0(descriptor, builder, true)
        }
        return Unit
    }

    override fun K(
        getterDescriptor: vk.j0_2,
        data: Any?
    ): Any? {
        renderAccessor(getterDescriptor, data as StringBuilder, "getter")
        return Unit
    }

    /**
     * The index i is ignored. Type 0 returns the w_2 from the Float constructor, and every other
     * type casts the delegate to v_2.
     */
    override fun get(i: Int): v_2 =
        if (type == 0) {
            delegate as w_2
        } else {
            delegate as v_2
        }

    /**
     * Type 19 calls c.a() once for every item whose a.b is true, so n matching items give n calls.
     * Every other type dims the icon of each item with a false a.b to 0.5 alpha, and calls b.a()
     * once per item where it is true.
     */
    override fun a_5() {
        if (type == 19) {
            with(delegate as b4_2) {
                (d as ArrayList<o3_2>).forEach {
                    if (it.a.b) {
                        c.a()
                    }
                }
            }
        } else {
            with(delegate as g4_2) {
                (c as ArrayList<s3_2>).forEach {
                    if (!it.a.b) {
                        it.d.alpha = 0.5F
                    } else {
                        b.a()
                    }
                }
            }
        }
    }

    /**
     * Only valid for the bitmap-callback constructor; the value is cast and handed straight to the
     * stored lambda.
     */
    override fun accept(value: Any?) {
        val bitmap = value as Bitmap
        (delegate as (Bitmap) -> Unit).invoke(bitmap)
    }

    /**
     * Always false, whatever the type.
     */
    override fun b(): Boolean = false

    /**
     * Reads two bytes with the first as the high byte. Kotlin evaluates the operands left to
     * right, so the bytes 0x12 then 0x34 give 0x1234. Reaching end of stream on either read throws
     * y7.j.
     */
    @Throws(y7.j::class)
    override fun c(): Int {
        return (e().toInt() shl 8) or e().toInt()
    }

    /**
     * d, i, j and l all forward to the nc.b_2 held by the type-2 constructor.
     */
    override fun d(initialValue: o_2, targetValue: o_2, initialVelocity: o_2): o_2 =
        (delegate as nc.b_2).d(initialValue, targetValue, initialVelocity)

    /**
     * InputStream.read yields 0..255 or -1. The -1 is turned into y7.j, so callers never receive a
     * negative value.
     */
    @Throws(y7.j::class)
    override fun e(): Short {
        val value = (delegate as InputStream).read()
        if (value == -1) {
            throw y7.j()
        }
        return value.toShort()
    }

    /**
     * Builds a constructor declaration. isPrimary and whether visibility was written together
     * decide if the keyword appears.
     */
    override fun f(constructorDescriptor: vk.j, data: Any?): Any? {
        val isPrimary = constructorDescriptor.E

        val builder = data as StringBuilder
        var renderedVisibility = false

        with(delegate as xl.g_2) {
            y(builder, constructorDescriptor, null)
            val options = a
            // Visibility is written if option o is set or the owner's modality is not SEALED.
            // renderedVisibility keeps g0's result for the keyword rule below.
            if ((options.o.a as Boolean) || constructorDescriptor.p().m() != sk.w_2.SEALED) {
                val visibility = constructorDescriptor.visibility
                renderedVisibility = g0(visibility, builder)
            }

            J(constructorDescriptor, builder)
            // The keyword is forced by option P, by a secondary constructor, or by visible
            // visibility text. A primary constructor with none of these shows no keyword.
            val renderKeyword =
                (options.P.a as Boolean) || !isPrimary || renderedVisibility
            if (renderKeyword) {
                builder.append(I("constructor"))
            }

            val constructedClass = constructorDescriptor.h()
            // The space is added only when the keyword was written, so a bare name starts without
            // one.
            if (options.A.a as Boolean) {
                if (renderKeyword) {
                    builder.append(" ")
                }
                P(constructedClass, builder, true)
                c0(
                    constructorDescriptor.typeParameters,
                    builder,
                    false
                )
            }

            f0(
                constructorDescriptor.G(), constructorDescriptor.s(), builder
            )

            // For secondary constructors with option q, appends " : this(...)" listing the
            // parameters of l0() for which z0() is false and k is null. If l0() is null or no
            // parameter qualifies, nothing is added.
            if ((options.q.a as Boolean) && !isPrimary) {
                val regularClassParent = constructedClass.l0()
                if (regularClassParent != null) {
                    val parametersWithoutDefault =
                        regularClassParent.G().filter {
                            val parameter = (it as vk.q0_2)
                            !parameter.z0() && parameter.k == null
                        }
                    if (parametersWithoutDefault.isNotEmpty()) {
                        builder.append(" : ")
                        builder.append(I("this"))
                        builder.append(
                            parametersWithoutDefault.joinToString(
                                ", ",
                                "(",
                                ")",
                                transform = xl.e_2.c as (Any?) -> CharSequence
                            )
                        )
                    }
                }
            }

            // h0 runs under the same option A that gated the name and type parameters.
            if (options.A.a as Boolean) {
                h0(
                    builder, constructorDescriptor.typeParameters
                )
            }
        }

        return Unit
    }

    /**
     * Keeps reading until length bytes fill output from index 0 or the stream ends. A short stream
     * returns a partial count: asking for 10 with 4 left returns 4.
     */
    @Throws(y7.j::class)
    override fun g(length: Int, output: ByteArray): Int {
        var offset = 0
        var count = 0

        while (offset < length) {
            count = (delegate as InputStream).read(output, offset, length - offset)
            if (count == -1) {
                break
            }
            offset += count
        }

        // Throws only when end of stream came before any byte arrived. A length of 0 never enters
        // the loop, so count stays 0 and the result is 0.
        if (offset == 0 && count == -1) throw y7.j()

        return offset
    }

    /**
     * Writes the keyword, then the package name only if it is non-empty. When a.o() is true, it
     * also writes " in context of " followed by P of directive.d.
     */
    override fun h(
        directive: vk.x_2,
        data: Any?
    ): Any? {
        val builder = data as StringBuilder
        with(delegate as xl.g_2) {
            val packageFqName = directive.e
            builder.append(I("package"))

            val packageName = o(w2.j.i(vl.d_2.f(packageFqName.a)))

            if (packageName.isNotEmpty()) {
                builder.append(" ").append(packageName)
            }

            if (a.o()) {
                P(directive.d, builder.append(" in context of "), false)
            }
        }

        return Unit
    }

    override fun i(playTimeNanos: Long, initialValue: o_2, targetValue: o_2, initialVelocity: o_2): o_2 =
        (delegate as nc.b_2).i(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun j(playTimeNanos: Long, initialValue: o_2, targetValue: o_2, initialVelocity: o_2): o_2 =
        (delegate as nc.b_2).j(playTimeNanos, initialValue, targetValue, initialVelocity)

    /**
     * Returns the negated vertical scroll factor of the wrapped NestedScrollView.
     */
    override fun k(): Float =
        -(delegate as NestedScrollView).verticalScrollFactorCompat

    override fun l(initialValue: o_2, targetValue: o_2, initialVelocity: o_2): Long =
        (delegate as nc.b_2).l(initialValue, targetValue, initialVelocity)

    /**
     * For type 13, checked sets the background, image and text colour, where the colour comes from
     * c.e().b cast to UxFbColor. Unchecked calls b() and then d.a(). Other types switch the icon
     * alpha between 1.0 and 0.5 and call c.a() only when unchecked.
     */
    override fun m(
        view: ji.g_2,
        checked: Boolean
    ) {
        when (type) {
            13 -> {
                with(delegate as o3_2) {
                    if (checked) {
                        e.background = k
                        f.setImageDrawable(i)
                        g.setTextColor((c.e().b as UxFbColor).intValue)
                    } else {
                        b()
                    }
                    if (!checked) {
                        d.a()
                    }
                }
            }

            else -> {
                with(delegate as s3_2) {
                    val icon = d
                    if (checked) {
                        icon.setAlpha(1.0f)
                    } else {
                        icon.setAlpha(0.5f)
                    }
                    if (!checked) c.a()
                }
            }
        }
    }

    /**
     * Stops the ongoing motion of the scroll view's d; a(velocity) calls this before starting a
     * new fling.
     */
    override fun n() {
        (delegate as NestedScrollView).d.abortAnimation()
    }

    /**
     * Appends the plain name with no escaping or keyword.
     */
    override fun o(valueName: vk.v_2, data: Any?): Any? {
        val builder = data as StringBuilder

        builder.append(valueName.name)
        return Unit
    }

    /**
     * Builds a new wrapper from the font's size; which constructor runs depends on the declared
     * type of size.
     */
    fun copy(): DelegateWrapper {
        return DelegateWrapper((delegate as UxFbFont).size)
    }

    /**
     * Mirrors h with the "package-fragment" keyword, and uses " in " plus P of h_3() when a.o()
     * holds.
     */
    override fun q(
        fragment: vk.c0_2,
        data: Any?
    ): Any? {
        val builder = data as StringBuilder
        with(delegate as xl.g_2) {
            val packageId = fragment.f
            builder.append(I("package-fragment"))
            val packageName = o(w2.j.i(vl.d_2.f(packageId.a)))

            if (packageName.isNotEmpty()) {
                builder.append(" ").append(packageName)
            }

            if (a.o()) {
                P(fragment.h_3(), builder.append(" in "), false)
            }
        }

        return Unit
    }

    /**
     * Passes true as P's third argument, unlike the package methods, which pass false.
     */
    override fun r(
        data: Any?,
        module: vk.a0_2
    ): Any? {
        with(delegate as xl.g_2) {
            P(
                module,
                data as StringBuilder,
                true
            )
        }
        return Unit
    }

    /**
     * An exceptional option clears l and calls b() on every pending entry (l true) that is not
     * exceptional. A non-exceptional option does the same to the pending exceptional ones. c.a()
     * runs once afterwards in both cases.
     */
    fun flushPending(option: y30.o_2) {
        val exceptional = option.a.exceptional == true
        with(delegate as y30.m0_2) {
            if (exceptional) {
                // filter builds a new list before forEach runs, so setting l to false does not
                // disturb the iteration.
                with(e as ArrayList<y30.o_2>) {
                    filter { it.l }
                        .filterNot { it.a.exceptional == true }
                }.forEach {
                    it.apply { l = false }.b()
                }
            } else {
                with(e as ArrayList<y30.o_2>) {
                    filter { it.l }
                        .filter { it.a.exceptional == true }
                }.forEach {
                    it.apply { l = false }.b()
                }
            }
            c.a()
        }
    }

    /**
     * A negative request skips nothing and returns 0. The result is the number of bytes actually
     * passed over, which can be less than byteCount at end of stream.
     */
    override fun skip(byteCount: Long): Long {
        val stream = delegate as InputStream
        if (byteCount < 0L) return 0L

        var remaining = byteCount

        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            // skip may return 0 without the stream having ended, so one read decides between
            // ending and counting a single byte. Example: a request for 10 with 4 left skips 4,
            // then read returns -1 and the method returns 4.
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }

        return byteCount - remaining
    }

    /**
     * Only valid for type 6. Entries are keyed by delegate.a.
     */
    fun addDelegate(delegate: xg.a_2) {
        val delegates = this.delegate as t.q0_2
        val delegateKey = delegate.a
        if (delegates.c(delegateKey) == null) {
            delegates.f(delegateKey, delegate)
            return
        }
        // A duplicate key leaves the existing entry in place and reports the new one's class name
        // through ac.c_2.q.
        ac.c_2.q("The delegate has been already added: " + delegate::class.java.simpleName)
    }

    /**
     * Builds a class-like declaration. The only non-Unit result is null, returned when the kind
     * ordinal is outside 0..5.
     */
    override fun u(klass: vk.z_2, data: Any?): Any? {
        val builder = data as StringBuilder
        with(delegate as xl.g_2) {
            val options = a

            val enumEntry = klass.y() == sk.e_2.ENUM_ENTRY
            // Everything before the name, such as prefixes, visibility, modality, modifiers and
            // the keyword, is skipped when r() is true.
            if (!r()) {
                val prefixList = klass.v()
                C(
                    builder,
                    prefixList
                )

                y(builder, klass, null)
                if (!enumEntry) g0(
                    klass.visibility,
                    builder
                )

                // Modality is omitted for an abstract interface, and for a final declaration whose
                // kind y().a() is true.
                if ((klass.y() != sk.e_2.INTERFACE || klass.m() != sk.w_2.ABSTRACT) && (!klass.y().a() || klass.m() != sk.w_2.FINAL)) {
                    L(
                        klass.m(),
                        builder,
                        xl.g_2.v(klass)
                    )
                }

                K(klass, builder)

                // Each modifier is written only when q() lists its flag and the class has that
                // property.
                N(
                    builder,
                    q().contains(xl.h_2.INNER) && klass.g(), "inner"
                )

                N(
                    builder,
                    q().contains(xl.h_2.DATA) && klass.o0(), "data"
                )

                N(
                    builder,
                    q().contains(xl.h_2.INLINE) && klass.isInline(), "inline"
                )

                N(
                    builder,
                    q().contains(xl.h_2.VALUE) && klass.q0(), "value"
                )

                N(
                    builder,
                    q().contains(xl.h_2.FUN) && klass.p0(), "fun"
                )

                builder.append(
                    I(
                        if (klass.n0()) {
                            "companion object"
                        } else {
                            // Maps the kind ordinal to a keyword: 0 gives "class" and 5 gives
                            // "object". companion objects override this.
                            when (klass.y().ordinal) {
                                0 -> "class"
                                1 -> "interface"
                                2 -> "enum class"
                                3 -> "enum entry"
                                4 -> "annotation class"
                                5 -> "object"
                                else -> {
                                    tn.e_2.c()
                                    return null
                                }
                            }
                        }
                    )
                )
            }

            // When yl.e_2.k holds, the name comes from the G-option "of <container>" form and from
            // O. The O name is written only if u() is true or the name differs from vl.g_2.b.
            if (!yl.e_2.k(klass)) {
                if (!r()) {
                    xl.g_2.W(builder)
                }
                P(klass, builder, true)
            } else {
                if (options.G.a as Boolean) {
                    if (r()) {
                        builder.append("companion object")
                    }
                    xl.g_2.W(builder)
                    val containingDeclaration = klass.h_3()
                    if (containingDeclaration != null) {
                        builder.append("of ")
                        builder.append(O(containingDeclaration.name, false))
                    }
                }
                if (u() || klass.name != vl.g_2.b) {
                    if (!r()) {
                        xl.g_2.W(builder)
                    }
                    builder.append(O(klass.name, true))
                }
            }
            if (!enumEntry) {
                val typeParameters = klass.d0()
                c0(
                    typeParameters,
                    builder,
                    false
                )

                A(klass, builder)

                // The primary constructor is appended inline only if y().a() is false, option i is
                // set and l0() exists.
                if (!klass.y().a()) {
                    if (options.i.a as Boolean) {
                        val primaryConstructor = klass.l0()
                        if (primaryConstructor != null) {
                            builder.append(" ")
                            y(
                                builder,
                                primaryConstructor,
                                null
                            )

                            val constructorVisibility = primaryConstructor.visibility
                            g0(
                                constructorVisibility,
                                builder
                            )

                            builder.append(I("constructor"))
                            f0(
                                primaryConstructor.G(),
                                primaryConstructor.s(),
                                builder
                            )
                        }
                    }
                }
                // Supertypes are listed after ": " unless option x is set, pk.i_2.F holds for S(),
                // the list is empty, or it has exactly one entry accepted by pk.i_2.y.
                if (!(options.x.a as Boolean) && !pk.i_2.F(klass.S())) {
                    val supertypes = klass.f().h()
                    if (!supertypes.isEmpty() && (supertypes.size != 1 || !pk.i_2.y(supertypes.iterator()
                            .next() as lm.w_2))
                    ) {
                        xl.g_2.W(builder)
                        builder.append(": ")

                        supertypes.joinTo(
                            builder, ", ", transform = xl.f_2(this, 1) as (Any?) -> CharSequence
                        )
                    }
                }

                h0(
                    builder,
                    typeParameters
                )
            }
        }

        return Unit
    }

    /**
     * Pushes a leaf onto the balancing stack, first merging smaller trees on top of it
     * so that each stack entry stays within its depth bin.
     */
    fun pushRope(byteString: wl.d_2) {
        // When h() is false, the value is taken apart recursively below instead of being placed on
        // the stack.
        if (byteString.h()) {
            val byteStringLength = byteString.size()
            val minLengthByDepth = wl.x_2.h
            // A missing length makes binarySearch return -(insertionPoint)-1. The next two lines
            // turn that into insertionPoint-1, the last entry not above the length. For a table
            // [1,2,3,5,8] and length 4, the insertion point is 3 and the depth is 2. An exact
            // match keeps its own index.
            var depth = Arrays.binarySearch(minLengthByDepth, byteStringLength)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // The bin for this depth ends at the next table entry, so the table needs an entry
            // beyond every depth that can be reached.
            val binEnd = minLengthByDepth[depth + 1]
            val stack = delegate as Stack<wl.d_2>
            // If the top tree is at least binEnd long, the leaf is pushed as is. Otherwise the
            // smaller trees are merged first.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = minLengthByDepth[depth]
                var newTree = stack.pop()
                // Pops and joins, left-first, every tree shorter than binStart onto the popped
                // one, keeping stack order as concatenation order.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = wl.x_2(left, newTree)
                }
                var newRope = wl.x_2(newTree, byteString)
                // Keeps joining while the stack top is shorter than the table entry two past the
                // new tree's depth. The increment below shifts the bin end by one extra step.
                while (!stack.isEmpty()) {
                    val lengths = wl.x_2.h
                    var ropeDepth = Arrays.binarySearch(lengths, newRope.b)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val ropeBinEnd = lengths[ropeDepth]
                    if (stack.peek().size() >= ropeBinEnd) {
                        break
                    }
                    val left = stack.pop()
                    newRope = wl.x_2(left, newRope)
                }
                stack.push(newRope)
                return
            }
            // Reached for an empty stack or a top tree at least binEnd long.
            stack.push(byteString)
            return
        }

        // A wl.x_2 contributes its c then its d, preserving left-to-right order. Any other type
        // only triggers the y30.o0_2.l report.
        when (byteString) {
            is wl.x_2 -> {
                pushRope(byteString.c)
                pushRope(byteString.d)
            }

            else -> {
                y30.o0_2.l("Has a new type of ByteString been created? Found ${byteString::class.java}")
            }
        }
    }

    override fun w(
        descriptor: vk.q0_2,
        data: Any?
    ): Any? {
        with(delegate as xl.g_2) {
            e0(descriptor, true, data as StringBuilder, true)
        }
        return Unit
    }

    /**
     * Either the whole head before the name is skipped (r() true) or only the modifier block is
     * skipped (option g). The name, the parameters via f0, V and h0 always run.
     */
    fun renderFunction(function: sk.s_2, builder: StringBuilder) {
        with(delegate as xl.g_2) {
            val options = a

            if (!r()) {
                if (!(options.g.a as Boolean)) {
                    val prefixList = function.T()
                    C(
                        builder,
                        prefixList
                    )

                    y(builder, function, null)
                    g0(
                        function.visibility,
                        builder
                    )

                    M(function, builder)

                    if (options.T.a as Boolean) {
                        K(function, builder)
                    }

                    S(function, builder)

                    if (options.T.a as Boolean) {
                        val isOperator = function.isOperator()

                        val isInfix = function.isInfix()

                        // operator and infix are shown when the function has the flag and either
                        // no entry from i() has it or option O is set.
                        val operatesOperator =
                            isOperator && (!function.i().any { (it as sk.s_2).isOperator() } || options.O.a as Boolean)

                        val asInfix = isInfix && (!function.i().any { (it as sk.s_2).isInfix() } || options.O.a as Boolean)

                        N(
                            builder,
                            function.A(), "tailrec"
                        )

                        N(
                            builder,
                            function.isSuspend(), "suspend"
                        )

                        N(
                            builder,
                            function.isInline(), "inline"
                        )

                        N(
                            builder,
                            asInfix, "infix"
                        )

                        N(
                            builder,
                            operatesOperator, "operator"
                        )
                    } else {
                        N(
                            builder,
                            function.isSuspend(), "suspend"
                        )
                    }

                    J(function, builder)

                    // These markers are emitted only under u(), before the "fun" keyword.
                    if (u()) {
                        if (function.Y()) {
                            builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                        }

                        if (function.a0()) {
                            builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                        }
                    }
                }

                builder.append(I("fun"))
                    .append(" ")

                c0(
                    function.typeParameters,
                    builder,
                    true
                )

                U(function, builder)
            }

            P(function, builder, true)
            f0(
                function.G(), function.s(), builder
            )
            V(function, builder)

            val returnType = function.returnType
            // Option l suppresses the return type entirely. Without option k, a non-null type for
            // which pk.i_2.E with pk.o_2.d holds is left out.
            if (!(options.l.a as Boolean)) {
                if (!(options.k.a as Boolean) && returnType != null) {
                    if (!pk.i_2.E(returnType, pk.o_2.d)) {
                        builder.append(": ").append(
                            when (returnType) {
                                null -> {
                                    "[NULL]"
                                }

                                else -> {
                                    X(returnType)
                                }
                            })
                    }
                } else {
                    // Reached when option k is set or the type is null, and always writes ": ". A
                    // null type appears as "[NULL]".
                    builder.append(": ").append(
                        when (returnType) {
                            null -> {
                                "[NULL]"
                            }

                            else -> {
                                X(returnType)
                            }
                        })
                }
            }
            h0(
                builder,
                function.typeParameters
            )
        }
    }

    /**
     * Accessor output follows the ordinal of a.H.a. Ordinal 0 writes K and then text like "getter
     * for " followed by the property. Ordinal 1 renders the accessor as a function. Ordinal 2
     * writes nothing, and any other ordinal calls tn.e_2.c().
     */
    fun renderAccessor(
        m: vk.g0_2,
        stringBuilder: StringBuilder,
        prefix: String,
    ) {
        with(delegate as xl.g_2) {
            when ((a.H.a as xl.p_2).ordinal) {
                0 -> {
                    K(m, stringBuilder)
                    stringBuilder.append(prefix + " for ")
                    val correspondingProperty = m.y0()
                    xl.g_2.n(this, correspondingProperty, stringBuilder)
                }

                1 -> renderFunction(m, stringBuilder)

                2 -> return
                else -> {
                    tn.e_2.c()
                }
            }
        }
    }

    /**
     * Exposes the attribute map of the wrapped UxFbAttributes.
     */
    override fun a(): Map<*, *> = (delegate as UxFbAttributes).valuesMap

    /**
     * Zero velocity returns false without stopping anything. Otherwise the current motion is
     * stopped and k gets the truncated velocity, so 3.9f passes 3 and 0.5f passes 0 yet still
     * returns true.
     */
    override fun a(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        n()
        (delegate as NestedScrollView).k(velocity.toInt())
        return true
    }
}
