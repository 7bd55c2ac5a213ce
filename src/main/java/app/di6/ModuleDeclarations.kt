/*
 * Registers dependency declarations into a module object and also provides a set of small
 * one-argument lambdas, all behind one invoke that branches on the constructor id. Ids 0 to 6 cast
 * the argument to tr.a_2, or to yr.a_2 for id 4, and add declarations. Each declaration combines a
 * scope qualifier, a class reference from kotlin.jvm.internal.y_2.a.b, an optional named
 * qualifier, a definition object built with its own number and a kind number. It is wrapped by
 * rr.e_2, rr.a_2 or rr.d_2 and passed to module.a, and some blocks register the same wrapper under
 * a second bound type. Ids 7 to 28, and every other id, are unrelated casts, field reads and
 * predicates whose only shared state is the id.
 */
package app.di6

import app.actions.g0_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.o1_2
import app.cart.j1_2
import app.cart.l1_2
import app.cart.r1_2
import app.checkout2.c1_2
import app.checkout2.q0_2
import app.cart.items.c0_2
import app.events3.e0_2
import app.map.b0_2
import app.selnerex.b1_2
import app.selnerex.m2_2
import app.selnerex.n1_2
import app.selnerex.r2_2
import app.addresses.selection.d0_2
import ru.zenvenix.ui.main.MainActivity
import app.profile2.k0_2
import app.profile2.m0_2
import app.checkout3.a1_2
import app.checkout3.d2_2
import app.checkout3.f1_2
import app.checkout3.g2_2
import app.checkout3.h2_2
import app.checkout3.i1_2
import app.checkout3.j0_2
import app.checkout3.n2_2
import app.checkout3.o0_2
import app.checkout3.q1_2
import app.checkout3.r0_2
import app.checkout3.t2_2
import app.checkout3.v1_2
import app.checkout3.v2_2
import app.checkout3.w0_2
import home.screen.u0_2
import home.screen.y0_2
import y.s0_2
import z1.t0_2

/** Dependency declarations and small lambdas merged into one class; [id] selects which one runs. */
class ModuleDeclarations(@JvmField val id: Int) : ck.l_2<Any?, Any?> {

    /**
     * Handles id 6 by adding 47 declarations, all under the root qualifier wr.a_2.e with no named
     * qualifier. All but one use kind 2 with rr.a_2. The definition objects are ScreenDefinitions
     * 0 through 25, each used once, and FeatureDefinitions 9 through 29, each used once.
     * FeatureDefinitions 0 to 8 are used in invoke. The numbers are not in order, so match each
     * class reference to its number by pair, not by position.
     */
    private fun declareFactories(arg: Any?): Any? {
        // If id 6 is invoked with any other type, the cast throws ClassCastException before any
        // declaration is added.
        val module = arg as tr.a_2
        val reflection = kotlin.jvm.internal.y_2.a
        val root = wr.a_2.e
        // pr.b_2 takes its arguments in this order: scope qualifier, class reference of the
        // declared type, named qualifier (null here), definition object and kind number. The
        // trailing 0 goes to the wrapper.
        module.a(rr.a_2(pr.b_2(root, reflection.b(gy.f_2::class.java), null, FeatureDefinitions(19), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(hy.f_2::class.java), null, FeatureDefinitions(11), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(y0_2::class.java), null, FeatureDefinitions(23), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(m0_2::class.java), null, ScreenDefinitions(5), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(c1_2::class.java), null, ScreenDefinitions(14), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(uz.o_2::class.java), null, ScreenDefinitions(15), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(h10.c1_2::class.java), null, ScreenDefinitions(16), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(h00.d_2::class.java), null, ScreenDefinitions(17), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(mz.y0_2::class.java), null, ScreenDefinitions(18), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(pz.r_2::class.java), null, ScreenDefinitions(19), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(l00.o_2::class.java), null, ScreenDefinitions(0), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(sz.j::class.java), null, ScreenDefinitions(11), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(j20.m0_2::class.java), null, ScreenDefinitions(20), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(b0_2::class.java), null, ScreenDefinitions(21), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(i20.i_2::class.java), null, ScreenDefinitions(22), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(h20.t_2::class.java), null, ScreenDefinitions(23), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(ez.j::class.java), null, ScreenDefinitions(24), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(ry.w_2::class.java), null, ScreenDefinitions(25), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(ty.h_2::class.java), null, FeatureDefinitions(9), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(xw.o_2::class.java), null, FeatureDefinitions(10), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(wy.s_2::class.java), null, FeatureDefinitions(12), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(wy.l_2::class.java), null, FeatureDefinitions(13), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(py.l_2::class.java), null, FeatureDefinitions(14), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(w00.j::class.java), null, FeatureDefinitions(15), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(w10.o_2::class.java), null, FeatureDefinitions(16), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(r1_2::class.java), null, FeatureDefinitions(17), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(b00.b0_2::class.java), null, FeatureDefinitions(18), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(z10.d_2::class.java), null, FeatureDefinitions(20), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(o20.i_2::class.java), null, FeatureDefinitions(21), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(a20.t_2::class.java), null, FeatureDefinitions(22), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(d10.k_2::class.java), null, FeatureDefinitions(24), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(m20.d_2::class.java), null, FeatureDefinitions(25), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(g10.b_2::class.java), null, FeatureDefinitions(26), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(p20.h_2::class.java), null, FeatureDefinitions(27), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(gw.d_2::class.java), null, FeatureDefinitions(28), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(q10.t_2::class.java), null, FeatureDefinitions(29), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(g0_2::class.java), null, ScreenDefinitions(1), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(iy.l_2::class.java), null, ScreenDefinitions(2), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(bz.c_2::class.java), null, ScreenDefinitions(3), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(d0_2::class.java), null, ScreenDefinitions(4), 2), 0))
        // Unlike its neighbours, nx.e_2 uses kind 1 with rr.e_2, the pairing most entries in
        // invoke use. Change the kind number and the wrapper together.
        module.a(rr.e_2(pr.b_2(root, reflection.b(nx.e_2::class.java), null, ScreenDefinitions(6), 1), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(n1_2::class.java), null, ScreenDefinitions(7), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(m00.y_2::class.java), null, ScreenDefinitions(8), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(m00.s_2::class.java), null, ScreenDefinitions(9), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(b1_2::class.java), null, ScreenDefinitions(10), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(r2_2::class.java), null, ScreenDefinitions(12), 2), 0))
        module.a(rr.a_2(pr.b_2(root, reflection.b(m2_2::class.java), null, ScreenDefinitions(13), 2), 0))
        // Returns the same qj.b0_2.a value that invoke calls unit, so id 6 answers exactly like
        // ids 0 to 5.
        return qj.b0_2.a
    }

    /**
     * Branches once per call on id. Any id without its own branch, including negative ids and
     * anything above 28, falls to the Float cast at the end.
     */
    override fun invoke(arg: Any?): Any? {
        // Read once, so every registration branch and every cast-only branch returns the same
        // object.
        val unit = qj.b0_2.a
        return when (id) {
            0 -> {
                val module = arg as tr.a_2
                // d4.h_2 is declared twice in this block, and the qualifier strings "dataStore"
                // and "encryptedDataStore" are the only difference between the two declarations.
                // Dropping or repeating a string leaves two declarations with the same type and
                // qualifier.
                val dataStoreQualifier = vr.b_2("dataStore")
                val reflection = kotlin.jvm.internal.y_2.a
                val root = wr.a_2.e
                // In every declaration in this file, kind 1 goes with rr.e_2, kind 2 with rr.a_2
                // and kind 3 with rr.d_2. Changing the kind number therefore also needs the
                // matching wrapper.
                module.a(rr.e_2(pr.b_2(root, reflection.b(d4.h_2::class.java), dataStoreQualifier, StorageDefinitions(29), 1), 0))
                val encryptedQualifier = vr.b_2("encryptedDataStore")
                module.a(rr.e_2(pr.b_2(root, reflection.b(d4.h_2::class.java), encryptedQualifier, AppDefinitions(0), 1), 0))
                val managerQualifier = vr.b_2("dataStoreManager")
                // qt.y_2 is declared twice in the same way, told apart only by "dataStoreManager"
                // and "securityDataStoreManager".
                module.a(rr.e_2(pr.b_2(root, reflection.b(qt.y_2::class.java), managerQualifier, AppDefinitions(1), 1), 0))
                val securityManagerQualifier = vr.b_2("securityDataStoreManager")
                module.a(rr.e_2(pr.b_2(root, reflection.b(qt.y_2::class.java), securityManagerQualifier, AppDefinitions(2), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(qt.u_2::class.java), null, AppDefinitions(3), 1), 0))
                // SharedDefinitions takes two numbers. Every use in this file passes 2 first and
                // one of 19 to 23 second, one per declared type.
                module.a(rr.e_2(pr.b_2(root, reflection.b(r30.c_2::class.java), null, SharedDefinitions(2, 19), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(ns.a_2::class.java), null, SharedDefinitions(2, 20), 1), 0))
                run {
                    // Declares ns.i_2 and adds a second key for ns.h_2. The factory object handed
                    // to module.b is the one module.a already received, so both registrations
                    // share a single wrapper.
                    val definition = pr.b_2(root, reflection.b(ns.i_2::class.java), null, SharedDefinitions(2, 21), 1)
                    val factory = rr.e_2(definition, 0)
                    module.a(factory)
                    val boundType = reflection.b(ns.h_2::class.java)
                    // definition.f is replaced with the result of rj.n_2.Q0 after module.a has
                    // run. The same five steps repeat for each bound type here (ns.e_2, ru.e_2,
                    // yt.c_2, wu.a_2, tt.a_2, v30.a_2), so keep this step order when adding
                    // another.
                    definition.f = rj.n_2.Q0(definition.f, boundType)
                    // The key for the bound type uses a null named qualifier and the root
                    // qualifier, matching the primary declaration. Every such call passes true as
                    // the last argument.
                    module.b(ek.b_2.E(boundType, null, root), factory, true)
                }
                run {
                    // Same pattern for ns.f_2, which gets a second key for ns.e_2.
                    val definition = pr.b_2(root, reflection.b(ns.f_2::class.java), null, SharedDefinitions(2, 22), 1)
                    val factory = rr.e_2(definition, 0)
                    module.a(factory)
                    val boundType = reflection.b(ns.e_2::class.java)
                    definition.f = rj.n_2.Q0(definition.f, boundType)
                    module.b(ek.b_2.E(boundType, null, root), factory, true)
                }
                module.a(rr.e_2(pr.b_2(root, reflection.b(ns.g_2::class.java), null, SharedDefinitions(2, 23), 1), 0))
                unit
            }
            1 -> {
                // Id 1 mixes kind 1 and kind 2 entries and adds one entry to a scope keyed by
                // MainActivity. Its definition numbers jump between AppDefinitions,
                // DataDefinitions and ComponentDefinitions 0 to 2. For example, AppDefinitions(25)
                // sits between DataDefinitions(27) and DataDefinitions(6).
                val module = arg as tr.a_2
                val reflection = kotlin.jvm.internal.y_2.a
                val root = wr.a_2.e
                module.a(rr.e_2(pr.b_2(root, reflection.b(u30.c_2::class.java), null, AppDefinitions(14), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(ns.d_2::class.java), null, AppDefinitions(6), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(qs.a_2::class.java), null, AppDefinitions(18), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(qs.b_2::class.java), null, DataDefinitions(0), 1), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(g30.c_2::class.java), null, DataDefinitions(12), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(e20.d_2::class.java), null, DataDefinitions(23), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(e20.b_2::class.java), null, DataDefinitions(24), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(a20.u_2::class.java), null, DataDefinitions(25), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(e20.j::class.java), null, DataDefinitions(26), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(i20.j::class.java), null, DataDefinitions(27), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(g00.c_2::class.java), null, AppDefinitions(25), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(c30.a_2::class.java), null, DataDefinitions(6), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(f10.b_2::class.java), null, DataDefinitions(17), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(z00.d_2::class.java), null, DataDefinitions(28), 2), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(cz.g_2::class.java), null, DataDefinitions(29), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(cz.k_2::class.java), null, ComponentDefinitions(0), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(e20.c_2::class.java), null, ComponentDefinitions(1), 1), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(k20.n_2::class.java), null, ComponentDefinitions(2), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(k20.f_2::class.java), null, AppDefinitions(4), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(e0_2::class.java), null, AppDefinitions(5), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(n30.d_2::class.java), null, AppDefinitions(7), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(l30.c_2::class.java), null, AppDefinitions(8), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(l30.a_2::class.java), null, AppDefinitions(9), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(q0_2::class.java), null, AppDefinitions(10), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(l30.b_2::class.java), null, AppDefinitions(11), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(p30.b0_2::class.java), null, AppDefinitions(12), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(dw.c_2::class.java), null, AppDefinitions(13), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(l1_2::class.java), null, AppDefinitions(15), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(iz.a0_2::class.java), null, AppDefinitions(16), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(j1_2::class.java), null, AppDefinitions(17), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(c0_2::class.java), null, AppDefinitions(19), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(l30.g_2::class.java), null, AppDefinitions(20), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(b00.y_2::class.java), null, AppDefinitions(21), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(b00.c_2::class.java), null, AppDefinitions(22), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(b00.d_2::class.java), null, AppDefinitions(23), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(c10.d_2::class.java), null, AppDefinitions(24), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(c10.c_2::class.java), null, AppDefinitions(26), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(b00.z_2::class.java), null, AppDefinitions(27), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(c10.e_2::class.java), null, AppDefinitions(28), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(wy.k_2::class.java), null, AppDefinitions(29), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(u0_2::class.java), null, DataDefinitions(1), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(k0_2::class.java), null, DataDefinitions(2), 2), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(q10.o_2::class.java), null, DataDefinitions(3), 1), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(o10.f_2::class.java), null, DataDefinitions(4), 2), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(i00.u0_2::class.java), null, DataDefinitions(5), 2), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(w00.f_2::class.java), null, DataDefinitions(7), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(k00.c_2::class.java), null, DataDefinitions(8), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(qy.d_2::class.java), null, DataDefinitions(9), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(oz.b_2::class.java), null, DataDefinitions(10), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(oz.d_2::class.java), null, DataDefinitions(11), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(t30.c_2::class.java), null, DataDefinitions(13), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(oz.e_2::class.java), null, DataDefinitions(14), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(oz.f_2::class.java), null, DataDefinitions(15), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(g10.a_2::class.java), null, DataDefinitions(16), 1), 0))
                // Scoped to MainActivity
                val activityScope = vr.c_2(reflection.b(MainActivity::class.java))
                // This entry uses activityScope instead of root, with kind 3 and rr.d_2. Unlike
                // rr.e_2 and rr.a_2, rr.d_2 takes no second argument.
                module.a(rr.d_2(pr.b_2(activityScope, reflection.b(my.f_2::class.java), null, DataDefinitions(18), 3)))
                // Adding the scope qualifier to module.d is a separate step from module.a, so this
                // line and the scoped entry above must change together.
                module.d.add(activityScope)
                module.a(rr.e_2(pr.b_2(root, reflection.b(m00.c1_2::class.java), null, DataDefinitions(19), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(m00.a0_2::class.java), null, DataDefinitions(20), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(m00.b_2::class.java), null, DataDefinitions(21), 1), 0))
                module.a(rr.a_2(pr.b_2(root, reflection.b(r00.a_2::class.java), null, DataDefinitions(22), 2), 0))
                unit
            }
            2 -> {
                val module = arg as tr.a_2
                val reflection = kotlin.jvm.internal.y_2.a
                val root = wr.a_2.e
                // Id 2 adds five declarations, all kind 1 with rr.e_2, using ComponentDefinitions
                // 3 to 7 in order.
                module.a(rr.e_2(pr.b_2(root, reflection.b(wx.c_2::class.java), null, ComponentDefinitions(3), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(h3.x_2::class.java), null, ComponentDefinitions(4), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(zx.a_2::class.java), null, ComponentDefinitions(5), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(ay.a_2::class.java), null, ComponentDefinitions(6), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(r00.e_2::class.java), null, ComponentDefinitions(7), 1), 0))
                unit
            }
            3 -> {
                val module = arg as tr.a_2
                val reflection = kotlin.jvm.internal.y_2.a
                val root = wr.a_2.e
                // Id 3 is the largest kind 1 group. It uses each of ComponentDefinitions 8 to 29
                // and FeatureDefinitions 0 to 6 once, not in numeric order, and has four blocks
                // that add a second bound type.
                module.a(rr.e_2(pr.b_2(root, reflection.b(t2_2::class.java), null, ComponentDefinitions(18), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(st.p_2::class.java), null, ComponentDefinitions(10), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(o0_2::class.java), null, ComponentDefinitions(21), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(n2_2::class.java), null, ComponentDefinitions(22), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(a1_2::class.java), null, ComponentDefinitions(23), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(j0_2::class.java), null, ComponentDefinitions(24), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(i1_2::class.java), null, ComponentDefinitions(25), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(v1_2::class.java), null, ComponentDefinitions(26), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(p30.n_2::class.java), null, ComponentDefinitions(27), 1), 0))
                run {
                    // The factory for f1_2 is also passed to module.b with a key built from
                    // ru.e_2.
                    val definition = pr.b_2(root, reflection.b(f1_2::class.java), null, ComponentDefinitions(28), 1)
                    val factory = rr.e_2(definition, 0)
                    module.a(factory)
                    val boundType = reflection.b(ru.e_2::class.java)
                    definition.f = rj.n_2.Q0(definition.f, boundType)
                    module.b(ek.b_2.E(boundType, null, root), factory, true)
                }
                module.a(rr.e_2(pr.b_2(root, reflection.b(d2_2::class.java), null, ComponentDefinitions(29), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(g2_2::class.java), null, FeatureDefinitions(0), 1), 0))
                run {
                    // st.b_2 gets a second key for yt.c_2 in the same way.
                    val definition = pr.b_2(root, reflection.b(st.b_2::class.java), null, FeatureDefinitions(1), 1)
                    val factory = rr.e_2(definition, 0)
                    module.a(factory)
                    val boundType = reflection.b(yt.c_2::class.java)
                    definition.f = rj.n_2.Q0(definition.f, boundType)
                    module.b(ek.b_2.E(boundType, null, root), factory, true)
                }
                module.a(rr.e_2(pr.b_2(root, reflection.b(h2_2::class.java), null, FeatureDefinitions(2), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(st.r2_2::class.java), null, FeatureDefinitions(3), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(r0_2::class.java), null, FeatureDefinitions(4), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(st.u0_2::class.java), null, FeatureDefinitions(5), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(st.g_2::class.java), null, FeatureDefinitions(6), 1), 0))
                run {
                    // q1_2 is bound to wu.a_2 and uses ComponentDefinitions(8), although the
                    // entries around it use FeatureDefinitions.
                    val definition = pr.b_2(root, reflection.b(q1_2::class.java), null, ComponentDefinitions(8), 1)
                    val factory = rr.e_2(definition, 0)
                    module.a(factory)
                    val boundType = reflection.b(wu.a_2::class.java)
                    definition.f = rj.n_2.Q0(definition.f, boundType)
                    module.b(ek.b_2.E(boundType, null, root), factory, true)
                }
                module.a(rr.e_2(pr.b_2(root, reflection.b(v2_2::class.java), null, ComponentDefinitions(9), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(w0_2::class.java), null, ComponentDefinitions(11), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(f00.a_2::class.java), null, ComponentDefinitions(12), 1), 0))
                run {
                    // tt.c_2 gets a second key for tt.a_2 from the same package.
                    val definition = pr.b_2(root, reflection.b(tt.c_2::class.java), null, ComponentDefinitions(13), 1)
                    val factory = rr.e_2(definition, 0)
                    module.a(factory)
                    val boundType = reflection.b(tt.a_2::class.java)
                    definition.f = rj.n_2.Q0(definition.f, boundType)
                    module.b(ek.b_2.E(boundType, null, root), factory, true)
                }
                module.a(rr.e_2(pr.b_2(root, reflection.b(ev.r_2::class.java), null, ComponentDefinitions(14), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(st.y0_2::class.java), null, ComponentDefinitions(15), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(st.b1_2::class.java), null, ComponentDefinitions(16), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(dt.a_2::class.java), null, ComponentDefinitions(17), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(n00.g_2::class.java), null, ComponentDefinitions(19), 1), 0))
                module.a(rr.e_2(pr.b_2(root, reflection.b(st.d_2::class.java), null, ComponentDefinitions(20), 1), 0))
                unit
            }
            4 -> {
                // Id 4 receives yr.a_2 rather than tr.a_2. scope.a supplies the qualifier and
                // scope.b receives the entry, so the declaration goes to whatever scope the caller
                // passes instead of root.
                val scope = arg as yr.a_2
                val scopeQualifier = scope.a
                // Kind 3 with rr.d_2 and FeatureDefinitions(7), the same shape as the MainActivity
                // entry in id 1.
                scope.b.a(rr.d_2(pr.b_2(scopeQualifier, kotlin.jvm.internal.y_2.a.b(fv.f_2::class.java), null, FeatureDefinitions(7), 3)))
                unit
            }
            5 -> {
                val module = arg as tr.a_2
                val reflection = kotlin.jvm.internal.y_2.a
                val root = wr.a_2.e
                // Id 5 declares only v30.e_2 and registers the same factory under v30.a_2, using
                // FeatureDefinitions(8).
                val definition = pr.b_2(root, reflection.b(v30.e_2::class.java), null, FeatureDefinitions(8), 1)
                val factory = rr.e_2(definition, 0)
                module.a(factory)
                val boundType = reflection.b(v30.a_2::class.java)
                definition.f = rj.n_2.Q0(definition.f, boundType)
                module.b(ek.b_2.E(boundType, null, root), factory, true)
                unit
            }
            // Id 6 is moved into its own method, which also returns qj.b0_2.a.
            6 -> declareFactories(arg)
            7 -> {
                // Ids 7, 14, 15 and 27 and the final branch only check the argument type and
                // return unit. Because this cast is to non-null String, invoke("x") returns unit
                // while invoke(null) throws.
                arg as String
                unit
            }
            8 -> {
                // The argument is cast but not used. The result comes only from x4.f_2.a_2(),
                // whatever r4.c_2 value is passed.
                arg as r4.c_2
                x4.f_2.a_2()
            }
            // Ids 9 and 10 both take xf.h_2 and forward it, one to q0 and the other to k0.
            9 -> xf.f_2.q0(arg as xf.h_2)
            10 -> xf.f_2.k0(arg as xf.h_2)
            // Returns the iterator from the xm.i_2 argument. Nothing here advances it.
            11 -> (arg as xm.i_2).iterator()
            // Returns the argument unchanged, including null, without any type check.
            12 -> arg
            // Returns a Boolean that is true only for null. For example, invoke(null) gives true
            // and invoke(0) gives false.
            13 -> arg == null
            14 -> {
                // The nullable cast lets null through, so only a non-null value of another type
                // throws, unlike id 7.
                arg as String?
                unit
            }
            15 -> {
                // Same as id 14 but for t0_2: null or any t0_2 returns unit.
                arg as t0_2?
                unit
            }
            16 -> {
                // Id 16 reads three values from the composer through q0.b_2.l and builds a y.i_2
                // from them.
                val composer = arg as y0.l_2
                // The value is cast to non-null Context, so a null result throws here, while the
                // configuration value below is cast to a nullable type.
                val context = q0.b_2.l(composer, AndroidCompositionLocals_androidKt.b) as Context
                val density = q0.b_2.l(composer, o1_2.h) as w2.c_2
                // All three lookups run before the null test, so context and density are read even
                // when the result is null.
                val configuration = q0.b_2.l(composer, y.t0_2.a) as s0_2?
                if (configuration == null) {
                    // Returns null instead of a y.i_2 when the configuration value is null.
                    null
                } else {
                    // Only fields a and b of the configuration are passed, after context and
                    // density.
                    y.i_2(context, density, configuration.a, configuration.b)
                }
            }
            // The cast is to Int, so other numbers are not converted. For example, 3 gives
            // y.y0_2(3), while 3L throws ClassCastException.
            17 -> y.y0_2(arg as Int)
            18 -> {
                // The result of androidx.lifecycle.a1_2.e on the r4.c_2 argument is passed
                // straight to y4.b_2, which gives the return value.
                val savedStateHandle = androidx.lifecycle.a1_2.e(arg as r4.c_2)
                y4.b_2(savedStateHandle)
            }
            19 -> {
                // Returns entry.c only when it is non-null and its g.b equals entry.b.a, otherwise
                // null. With c.g.b = 5 and b.a = 5 the child is returned; with b.a = 7 the result
                // is null.
                val entry = arg as w4.z_2
                val child = entry.c
                // The null test must come first because child.g is read only after it. The
                // comparison uses ==, which is equals, not identity.
                if (child != null && child.g.b == entry.b.a) child else null
            }
            20 -> {
                // Id 20 repeats id 19's check as a separate copy, so editing one leaves the other
                // unchanged.
                val entry = arg as w4.z_2
                val child = entry.c
                if (child != null && child.g.b == entry.b.a) child else null
            }
            // Returns entry.b.a, the value ids 19 and 20 compare against.
            21 -> (arg as w4.z_2).b.a
            // Ids 22 and 23 forward to yf.c_2 with different argument types: nf.c_2.a_2 for i0 and
            // yf.e_2 for f0.
            22 -> yf.c_2.i0(arg as nf.c_2.a_2)
            23 -> yf.c_2.f0(arg as yf.e_2)
            // Returns field a of the jh.l_2 argument.
            24 -> (arg as jh.l_2).a
            // Returns the argument itself after the type check, so a value that is not xf.h_2
            // throws instead of passing through as in id 12.
            25 -> arg as xf.h_2
            26 -> {
                val composer = arg as y0.l_2
                // TV devices get a different spec than touch devices
                if (!(q0.b_2.l(composer, AndroidCompositionLocals_androidKt.b) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    // Result when the feature is not reported.
                    z.b_2.c
                } else {
                    // Result when the device reports the feature.
                    z.e_2.b
                }
            }
            27 -> {
                // The cast is to Long only, so an Int such as 5 throws even though it would fit.
                arg as Long
                unit
            }
            // Returns true unless field i equals 2. For example, i = 0 or i = 3 gives true and i =
            // 2 gives false.
            28 -> (arg as v1.p_2).i != 2
            else -> {
                // Reached by any id outside 0 to 28. A Float returns unit, while an Int or Double
                // argument throws ClassCastException.
                arg as Float
                unit
            }
        }
    }
}
