/*
 * Produces one value on demand from a stored target, choosing among 29 numbered recipes or a
 * fallback by kind. Ten kinds return a fragment's arguments. Six, counting the fallback, fetch an
 * activity-scoped dependency object by its class. The rest assemble member collections, name sets,
 * arrays or single-entry maps from the target's fields. Nothing is stored between calls, so every
 * invoke repeats the work using only the two constructor values.
 */
package app.search

import cart.CartActivityDependency

import hc.t1_2

import kotlin.jvm.internal.Reflection

import lm.f0_2
import lm.t0_2
import lm.w_2

import ql.b0_2
import ql.j0_2

import orders.OrdersActivityDependency

import reminder.SelneRexActivityDependency

import ru.zenvenix.feature.bonus_program.history.GalveTraBottomSheet
import ru.zenvenix.feature.favorites.ui.FavoritesFragment
import ru.zenvenix.feature.important_product.assignment.FenneLioAssignmentBottomSheet
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment
import ru.zenvenix.ui.main.cart.screen.CartFragment
import ru.zenvenix.ui.main.common.AdvertisementBottomSheet
import ru.zenvenix.ui.main.detail_image.DetailImageFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexHomeFragment
import ru.zenvenix.ui.main.orders.OrdersFragment
import ru.zenvenix.ui.main.product_details.ProductDetailsFragment
import ru.zenvenix.ui.main.search.CatalogSearchFragment
import ru.zenvenix.ui.main.store_selection.dialogs.partner_info.PartnerInfoBottomSheet
import ru.zenvenix.ui.main.store_selection.dialogs.split_order.SplitOrderBottomSheet
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.StoreBottomSheet
import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment

import screen.ScreenActivityDependency

import screenui.ScopedScreenFragment

import shared.SharedActivityDependency

import sk.h0_2
import sk.m0_2

import tn.e_2

import vk.l0_2

import app.navigation3.u_2

/**
 * Lazily computed value; [kind] selects which value is built from [target].
 */
class DependencyProvider(
    val target: Any,
    val kind: Int,
) : ck.a_2<Any?> {

    /**
     * Each kind expects its own type of target. An unlisted kind, including any above 28 or below
     * 0, falls through to the SelneRexHomeFragment branch. A target of the wrong type
     * throws ClassCastException, because every cast here is an unchecked as.
     */
    override fun invoke(): Any? {
        // The when is used as an expression, so each branch's last expression is what invoke
        // returns. Branches that cannot find their value end with null.
        return when (kind) {
            // Kind 0 expects a CatalogSearchFragment. Like kinds 3, 7, 8, 10, 11, 12, 13, 17 and
            // 19, it returns the fragment's arguments when they are present.
            0 -> {
                (target as CatalogSearchFragment)
                    .let {

                        // The elvis block runs only when arguments is null, so a fragment with
                        // arguments never reaches the e_2.h call.
                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            // The block's value is null, so a missing bundle becomes a null result
                            // of invoke.
                            null
                        }
                    }
            }

            1 -> {
                // as? yields null both when the fragment has no activity and when the activity is
                // not a dy.b_2, and both cases go to the else branch.
                val scopeActivity = (target as OrdersFragment).activity as? dy.b_2
                if (scopeActivity != null) {
                    // The call receives the KClass of OrdersActivityDependency, obtained through
                    // kotlin.jvm.internal.Reflection, with null for its other two arguments.
                    ek.b_2.z(scopeActivity)
                        .a(null, Reflection.getOrCreateKotlinClass(OrdersActivityDependency::class.java), null)
                } else {
                    // The message starts with "can't get ScopeActivity for class " and is built
                    // together with dy.b_2's class. The branch then returns null.
                    e_2.o(u_2.i(Reflection.a, dy.b_2::class.java, StringBuilder("can't get ScopeActivity for class ")))
                    null
                }
            }

            2 -> {
                // Same as kind 1, except that the class passed is SharedActivityDependency. Kind
                // 28 passes the same class from a different fragment type.
                val scopeActivity = (target as FavoritesFragment).activity as? dy.b_2
                if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity)
                        .a(null, Reflection.getOrCreateKotlinClass(SharedActivityDependency::class.java), null)
                } else {
                    e_2.o(u_2.i(Reflection.a, dy.b_2::class.java, StringBuilder("can't get ScopeActivity for class ")))
                    null
                }
            }

            // PartnerInfoBottomSheet arguments, handled as in kind 0.
            3 -> {
                (target as PartnerInfoBottomSheet)
                    .let {

                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            null
                        }
                    }
            }

            // Kind 4 returns the scope's declared functions, followed by whatever ended up in
            // fakeOverrides while supertype members were processed.
            4 -> {
                val scope = target as fm.h_2
                // Read once up front, so every name group filters the same list.
                val declaredFunctions = scope.h()
                // Filled only through the fm.g_2 object handed to yl.k_2.c.h below; 3 is only its
                // initial capacity.
                val fakeOverrides = ArrayList<Any?>(3)
                val containingClass = scope.b
                // Members come from each of these supertypes. filterIsInstance then drops any that
                // are not sk.c_2, so they take no part in grouping.
                val supertypes = containingClass.f().h() as Iterable<w_2>

                // Super members grouped by name, then split into functions and other members
                supertypes
                    .flatMap { un.g_2.w(it.D(), null, 3) as Iterable<*> }
                    .filterIsInstance<sk.c_2>()
                    .groupBy { it.name }
                    .forEach { (name, group) ->
                        group
                            .groupBy { it is sk.s_2 }
                            .forEach { (isFunction, descriptors) ->
                                val fromCurrent = if (isFunction) {
                                    declaredFunctions.filter { (it as sk.s_2).name == name }
                                } else {
                                    // Non-function groups get no current members. For example,
                                    // supertype members "foo" (functions) and "bar" (other) give
                                    // two calls: "foo" with the declared functions named foo, and
                                    // "bar" with this empty list.
                                    emptyList()
                                }
                                // Called once per (name, isFunction) pair. groupBy keeps
                                // first-seen order, so the calls follow the order in which names
                                // first appear among supertype members.
                                yl.k_2.c.h(name, descriptors, fromCurrent, containingClass, fm.g_2(fakeOverrides, scope))
                            }
                    }

                (declaredFunctions as Collection<Any?>) + (um.k_2.c(fakeOverrides) as Iterable<Any?>)
            }

            5 -> {
                // A new t0_2 is built from the target's a field.
                t0_2((target as t0_2).a)
            }

            6 -> {
                (target as fm.s_2)
                    .let {

                        // it.b goes through un.g_2.w with the same null and 3 arguments used in
                        // kinds 4 and 20, and the result is handed to the target's own h method.
                        it.h(un.g_2.w(it.b, null, 3))
                    }
            }

            // AdvertisementBottomSheet arguments, handled as in kind 0.
            7 -> {
                (target as AdvertisementBottomSheet)
                    .let {

                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            null
                        }
                    }
            }

            // SplitOrderBottomSheet arguments, handled as in kind 0.
            8 -> {
                (target as SplitOrderBottomSheet)
                    .let {

                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            null
                        }
                    }
            }

            9 -> {
                (target as gl.u_2)
                    .let {

                        // The array's first entry is it.a.a, then at most one migration entry,
                        // then one entry per element of c.
                        buildList<String> {
                            add(it.a.a)
                            // Inside this let, it is b, not the target, so the text is
                            // "under-migration:" followed by b's a. When b is null nothing is
                            // added.
                            it.b?.let { add("under-migration:${it.a}") }
                            // Each map entry gives "@key:value", with the value read from a
                            // gl.a0_2. For example, key "x" with value a "y" yields "@x:y". A
                            // value of another type throws ClassCastException.
                            it.c.forEach { (k, v) -> add("@$k:${(v as gl.a0_2).a}") }
                        }.toTypedArray()
                    }
            }

            // FenneLioAssignmentBottomSheet arguments, as in kind 0.
            10 -> {
                (target as FenneLioAssignmentBottomSheet)
                    .let {

                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            null
                        }
                    }
            }

            // DetailImageFragment arguments, as in kind 0.
            11 -> {
                (target as DetailImageFragment)
                    .let {

                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            null
                        }
                    }
            }

            // ProductDetailsFragment arguments, as in kind 0.
            12 -> {
                (target as ProductDetailsFragment)
                    .let {

                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            null
                        }
                    }
            }

            // StoreBottomSheet arguments, as in kind 0.
            13 -> {
                (target as StoreBottomSheet)
                    .let {

                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            null
                        }
                    }
            }

            // Kind 14 returns a one-entry map under hl.d_2.c. It returns an empty map when d is
            // not a yk.s_2, when the lookup in hl.f_2.b finds nothing, or when am.j gives null.
            14 -> {
                (target as hl.j).d
                    .let {

                        (it as? yk.s_2)
                            ?.let {

                                ((hl.f_2.b as Map<*, *>)[vl.e_2.e(it.b.name).b()] as tk.m_2?)
                                    ?.let {

                                        // Here it is the tk.m_2 found in the map, so that entry's
                                        // name, not the yk.s_2's, becomes the second part passed
                                        // to am.j.
                                        val fqName = pk.o_2.v
                                        am.j(vl.b_2(fqName.b(), fqName.a.g()), vl.e_2.e(it.name))
                                    }
                            }
                    }
                    ?.let {

                        // Reached only when every step above produced a non-null value.
                        mapOf(
                            hl.d_2.c to it,
                        )
                    }
                    ?: emptyMap()
            }

            // Kind 15 passes a yk.h_2 through its a() and a yk.s_2 through ek.b_2.K before
            // hl.f_2.a. Any other d, or a null from hl.f_2.a, gives an empty map.
            15 -> {
                (target as hl.k_2).d
                    .let {

                        when (it) {
                            is yk.h_2 -> {
                                hl.f_2.a(it.a())
                            }

                            is yk.s_2 -> {
                                hl.f_2.a(ek.b_2.K(it))
                            }

                            else -> null
                        }
                    }
                    ?.let {

                        // The single key here is hl.d_2.b, unlike hl.d_2.c in kind 14.
                        mapOf(
                            hl.d_2.b to it,
                        )
                    }
                    ?: emptyMap()
            }

            // Keys are visited in the LinkedHashMap's insertion order, and the list keeps that
            // order. A key is dropped if its g() is true or it is in hm.g_2.c; each remaining key
            // is replaced by its f().
            16 -> {
                ((target as im.c_2).j.e as LinkedHashMap<vl.b_2, *>)
                    .keys
                    .filterNot { it.g() || it in hm.g_2.c }
                    .map { it.f() }
            }

            // CodeConfirmFragment arguments, as in kind 0.
            17 -> {
                (target as CodeConfirmFragment)
                    .let {

                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            null
                        }
                    }
            }

            18 -> {
                // As kind 1, with CartActivityDependency as the class passed.
                val scopeActivity = (target as CartFragment).activity as? dy.b_2
                if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity)
                        .a(null, Reflection.getOrCreateKotlinClass(CartActivityDependency::class.java), null)
                } else {
                    e_2.o(u_2.i(Reflection.a, dy.b_2::class.java, StringBuilder("can't get ScopeActivity for class ")))
                    null
                }
            }

            // StoreSelectionFragment arguments, as in kind 0.
            19 -> {
                (target as StoreSelectionFragment)
                    .let {

                        it.arguments ?: run {
                            e_2.h("Fragment ", target, " has null arguments")
                            null
                        }
                    }
            }

            20 -> {
                // A HashSet, so a name found in several supertypes, or in both a supertype and the
                // class, is kept once.
                val names = HashSet<Any?>()
                val descriptor = (target as dd.q).e as jm.j
                val supertypes = descriptor.n
                val context = descriptor.l
                val classProto = descriptor.e

                // Names of functions and properties inherited from supertypes
                for (supertype in supertypes.h() as Collection<w_2>) {
                    for (member in un.g_2.w(supertype.D(), null, 3) as Collection<sk.j>) {
                        // Only l0_2 and h0_2 members contribute names; every other member is
                        // skipped.
                        if (member !is l0_2 && member !is h0_2) {
                            continue
                        }
                        names.add((member as sk.c_2).name)
                    }
                }

                // Names of functions and properties declared in the class itself
                for (function in classProto.q as List<b0_2>) {
                    // Each name is produced by wm.f_2.R from the context's b and the proto entry's
                    // f. Properties below use the same call.
                    names.add(wm.f_2.R(context.b as sl.f_2, function.f))
                }
                for (property in classProto.r as List<j0_2>) {
                    names.add(wm.f_2.R(context.b as sl.f_2, property.f))
                }

                // The same set is passed as both arguments.
                jk.b0_2.n0(names, names)
            }

            // Kind 21 returns null when scope.n() is null. Otherwise it nests two jk.b0_2.n0
            // calls: first with m() and the keys of c.c, then with that result and n().
            21 -> {
                (target as jm.r_2)
                    .let { scope ->

                        scope.n()
                            ?.let {

                                jk.b0_2.n0(jk.b0_2.n0(scope.m(), scope.c.c.keys), it)
                            }
                    }
            }

            22 -> {
                (target as jm.w_2)
                    .let {

                        // context.a and context.b are both cast before use, so a context holding
                        // other types throws here.
                        val context = it.l
                        // The lookup receives the target's m and the context's b, and its result
                        // is passed to rj.n_2.h1.
                        rj.n_2.h1((context.a as hm.i_2).e.d(it.m, context.b as sl.f_2))
                    }
            }

            // Kind 23 gathers one member scope per class found in the package fragment and returns
            // them as an array.
            23 -> {
                (target as kl.d_2)
                    .let { scope ->

                        val packageFragment = scope.c
                        // Only the map's values are used; its keys play no part.
                        val classes = (t1_2.F(packageFragment.j, kl.o_2.n[0]) as Map<*, *>).values as Iterable<xk.c_2>
                        val memberScopes = ArrayList<jm.s_2>()
                        for (kotlinClass in classes) {
                            val memberScope = (scope.b.b as jl.a_2).d.a(packageFragment, kotlinClass)
                            // Classes that yield no member scope are skipped. The array can
                            // therefore be shorter than the class count, and it is empty when
                            // there are no classes.
                            if (memberScope != null) {
                                memberScopes.add(memberScope)
                            }
                        }
                        (a.b_2.w(memberScopes) as Collection<fm.o_2>).toTypedArray()
                    }
            }

            24 -> {
                // As kind 1, with ScreenActivityDependency as the class passed.
                val scopeActivity = (target as ScopedScreenFragment).activity as? dy.b_2
                if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity)
                        .a(null, Reflection.getOrCreateKotlinClass(ScreenActivityDependency::class.java), null)
                } else {
                    e_2.o(u_2.i(Reflection.a, dy.b_2::class.java, StringBuilder("can't get ScopeActivity for class ")))
                    null
                }
            }

            25 -> {
                (target as lm.f_2)
                    .a()
                    .let {

                        // The result of the target's a() is wrapped in a new lm.e_2.
                        lm.e_2(it)
                    }
            }

            26 -> {
                // The target's b must be an m0_2, or the cast throws.
                lm.c_2.v((target as f0_2).b as m0_2)
            }

            27 -> {
                // Passes the CANNOT_COMPUTE_ERASED_BOUND constant and the target's string form to
                // nm.l_2.c, and returns its result.
                nm.l_2.c(
                    nm.k_2.CANNOT_COMPUTE_ERASED_BOUND,
                    (target as k4.a_2).toString(),
                )
            }

            28 -> {
                // As kind 2, passing SharedActivityDependency, but starting from a
                // GalveTraBottomSheet.
                val scopeActivity = (target as GalveTraBottomSheet).activity as? dy.b_2
                if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity)
                        .a(null, Reflection.getOrCreateKotlinClass(SharedActivityDependency::class.java), null)
                } else {
                    e_2.o(u_2.i(Reflection.a, dy.b_2::class.java, StringBuilder("can't get ScopeActivity for class ")))
                    null
                }
            }

            else -> {
                // Reached for every kind not listed above, so the cast fails for any target that
                // is not SelneRexHomeFragment.
                val scopeActivity = (target as SelneRexHomeFragment).activity as? dy.b_2
                // As in the numbered activity branches, with SelneRexActivityDependency as the
                // class passed.
                if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity)
                        .a(null, Reflection.getOrCreateKotlinClass(SelneRexActivityDependency::class.java), null)
                } else {
                    e_2.o(u_2.i(Reflection.a, dy.b_2::class.java, StringBuilder("can't get ScopeActivity for class ")))
                    null
                }
            }
        }
    }
}
