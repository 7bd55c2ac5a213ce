/*
 * Runs one of 29 numbered computations, or a fallback, chosen by kind, each reading its input from
 * target. Kinds 0–2, 18–20 and the fallback pass a scoped dependency class to the object ek.b_2.z
 * builds from the fragment's host activity. Kinds 3, 16, 22, 24, 26 and 28 hand back a fragment's
 * arguments. The rest wrap the target in mk objects, hash a map by content, group entries by key,
 * or build and cache a combined scope for a class. Each branch casts target to one fixed type, so
 * the caller must pair every kind with a target of that type; the instance keeps no state beyond
 * target and kind.
 */
package app.selnerex

import app.about.AboutScopedDependency
import app.analytics.AnalyticsTracker
import app.catalog.CatalogScopedDependency
import app.catalog.filter.CatalogFilterFragment
import app.errors.ErrorReporter
import app.logging.Logger
import app.scan.ScanScopedDependency
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import ru.zenvenix.feature.bonus_program.main.presentation.BonusProgramFragment
import ru.zenvenix.ui.main.about.AboutFragment
import ru.zenvenix.ui.main.addresses.main.MainAddressSelectionFragment
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment
import ru.zenvenix.ui.main.catalog.filter.check_list.FilterCheckListBottomSheetFragment
import ru.zenvenix.ui.main.catalog.root_categories.RootCategoriesFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexMedicineFormBottomSheet
import ru.zenvenix.ui.main.medical_reminder.SelneRexReceptionScheduleBottomSheet
import ru.zenvenix.ui.main.medical_reminder.SelneRexSearchBottomSheet
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableFragment
import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment
import ru.zenvenix.ui.scan.ScanFragment

/**
 * Implements ck.a_2 by overriding invoke; target and kind are fixed at construction, so one
 * instance always runs the same branch on the same object.
 */
class DispatchFunction(val target: Any, val kind: Int) :
    ck.a_2 {
    override fun invoke(): Any? {
        // Every branch casts target without a check, so a kind paired with an object of another
        // type throws ClassCastException; kinds outside 0 to 28, negatives included, all reach the
        // last branch.
        when (kind) {
            0 -> {
                val scopeActivity =
                    (target as SelneRexMedicineFormBottomSheet).activity as? dy.b_2
                return if (scopeActivity != null) {
                    // Passes SelneRexScopedDependency's class, between two null arguments, to a on
                    // the object built from the activity; kinds 1 and 2 repeat this for the other
                    // two reminder sheets.
                    ek.b_2.z(scopeActivity).a(null, SelneRexScopedDependency::class, null)
                } else {
                    Logger.o("can't get ScopeActivity for class ${dy.b_2::class}")
                    null
                }
            }

            1 -> {
                val scopeActivity =
                    (target as SelneRexReceptionScheduleBottomSheet).activity as? dy.b_2
                return if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity).a(null, SelneRexScopedDependency::class, null)
                } else {
                    Logger.o("can't get ScopeActivity for class ${dy.b_2::class}")
                    null
                }
            }

            2 -> {
                val scopeActivity =
                    (target as SelneRexSearchBottomSheet).activity as? dy.b_2
                return if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity).a(null, SelneRexScopedDependency::class, null)
                } else {
                    Logger.o("can't get ScopeActivity for class ${dy.b_2::class}")
                    null
                }
            }

            3 -> {
                val fragment =
                    target as SelneRexTimeTableFragment
                val arguments = fragment.arguments
                // Missing arguments are only logged, and the null still goes back to the caller,
                // which must handle it; kinds 16, 22, 24, 26 and 28 follow the same pattern for
                // other fragments.
                if (arguments == null) {
                    Logger.h(
                        "Fragment ",
                        fragment,
                        " has null arguments"
                    )
                }
                return arguments
            }

            4 -> {
                // Returns the target itself, checked only to be a Class.
                return target as Class<*>
            }

            5 -> {
                val result = (target as Ref.ObjectRef<*>).element
                // An unset element raises the same exception Kotlin throws when a lateinit
                // property named result is read before assignment.
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result")
                }
                return result as wm.q
            }

            6 -> {
                // If a_4 is null or yields null, type is null and the !! below throws
                // NullPointerException.
                val type = (target as wm.a_2).a_4?.invoke() as Type?
                return yk.d_2.c(type!!)
            }

            7 -> {
                // Kinds 7 to 11 each wrap the target in a new mk object of the matching type;
                // nothing is cached, so every call builds a fresh instance.
                return mk.m_2(target as mk.n_2)
            }

            8 -> {
                return mk.o_2(target as mk.p_2)
            }

            9 -> {
                return mk.q(target as mk.r_2)
            }

            10 -> {
                return mk.s_2(target as mk.t_2)
            }

            11 -> {
                return mk.n0_2(target as mk.o0_2)
            }

            12 -> {
                return mk.u1_2.a((target as mk.l1_2).a())
            }

            13 -> {
                val data = target as mk.o1_2
                // A null class from c skips all resolution and returns fm.n_2.b at the end of this
                // branch.
                val kotlinClass = data.c.invoke() as xk.c_2?

                if (kotlinClass != null) {
                    val moduleData = data.a_4.invoke()!! as xk.f_2
                    val scopeCache = moduleData.b
                    val resolver = scopeCache.b as ol.e_2
                    // The cache lives on the module data rather than here, so a stored scope
                    // persists across calls and instances under the class id computed below.
                    val cache = scopeCache.d as ConcurrentHashMap<Any, Any>
                    val jClass = kotlinClass.a
                    val classId = yk.d_2.a(jClass)
                    var cached = cache[classId]
                    // On a miss, the scopes for every part of the class are gathered and combined
                    // before being stored.
                    if (cached == null) {
                        val packageFqName = yk.d_2.a(jClass).a
                        val header = kotlinClass.b
                        val headerKind = header.a
                        val multifileKind = pl.a_2.MULTIFILE_CLASS
                        val parts: List<*>
                        // A MULTIFILE_CLASS header lists its part names in header.c, and each is
                        // turned into a binary name and looked up; any other header kind gets its
                        // parts from ek.b_2.K.
                        if (headerKind == multifileKind) {
                            val partNames = if (headerKind == multifileKind) header.c else null
                            val partNameList: List<String>? = partNames?.asList()
                            val partClasses = ArrayList<xk.c_2>()
                            parts = partClasses
                            // Null part names are treated as an empty list, which gives zero
                            // parts.
                            for (partName in partNameList ?: emptyList()) {
                                val jvmClassName = dm.b_2.c(partName)
                                val fqName = vl.c_2(jvmClassName.a.replace('/', '.'))
                                val parentFqName = fqName.b()
                                val shortName = fqName.a.g()
                                val relativeName = com.bumptech.glide.d_2.h0(shortName).a
                                relativeName.c()
                                val finder = scopeCache.c as xk.b_2
                                // Dots in the relative name become $, so Outer.Inner becomes
                                // Outer$Inner; unless parentFqName.a.c() is true, the parent name
                                // and a dot are put in front.
                                var binaryName = relativeName.a.replace('.', '$')
                                if (!parentFqName.a.c()) {
                                    binaryName = "$parentFqName.$binaryName"
                                }
                                val found = finder.a(binaryName)
                                val partClass = if (found != null) found.b as xk.c_2? else null
                                // Names the finder cannot resolve are skipped, so the list can
                                // hold fewer parts than there were names.
                                if (partClass != null) {
                                    partClasses.add(partClass)
                                }
                            }
                        } else {
                            parts = ek.b_2.K(kotlinClass)
                        }
                        val packageView = rk.l_2(resolver.c().b, packageFqName, 1)
                        val scopes = ArrayList<jm.s_2>()
                        for (part in parts) {
                            val partScope = resolver.a(packageView, part as xk.c_2)
                            // Parts for which the resolver yields no scope are left out of the
                            // combined scope.
                            if (partScope != null) {
                                scopes.add(partScope)
                            }
                        }
                        val scopeList = rj.n_2.h1(scopes)
                        val created = rt.b_2.o("package $packageFqName ($kotlinClass)", scopeList)
                        // putIfAbsent keeps the first value stored under classId: if another
                        // thread stored one first, that value is returned and created is dropped,
                        // so concurrent callers all get the same instance.
                        cached = cache.putIfAbsent(classId, created)
                        if (cached == null) {
                            cached = created
                        }
                    }
                    return cached as fm.o_2
                }
                return fm.n_2.b
            }

            14 -> {
                // The container decides the path: a vk.z_2 is mapped directly, a sk.c_2 is
                // resolved through its own parent, and anything else is reported and yields null.
                val container = (target as sk.m0_2).h_3()
                if (container is vk.z_2) {
                    return wm.f_2.o0(container)
                } else if (container is sk.c_2) {
                    val parent = container.h_3()
                    val containerKotlinClass: mk.j1_2
                    // When the parent is not a vk.z_2, the class must come from the member's
                    // source; each missing link (not a jm.m_2, no ol.g_2 source, no class, no Java
                    // class) is reported through AnalyticsTracker.m and ends the branch with null.
                    if (parent !is vk.z_2) {
                        val member = container as? jm.m_2
                        if (member == null) {
                            AnalyticsTracker.m(
                                container,
                                "Non-class callable descriptor must be deserialized: "
                            )
                            return null
                        }
                        val containerSource = member.I() as? ol.g_2
                        val containerClass = containerSource?.c
                        if (containerClass == null) {
                            AnalyticsTracker.m(
                                member,
                                "Container of deserialized member is not resolved: "
                            )
                            return null
                        }
                        val jClass: Class<*>? = containerClass.a
                        if (jClass == null) {
                            AnalyticsTracker.m(
                                member,
                                "Container of deserialized member is not resolved: "
                            )
                            return null
                        }
                        containerKotlinClass = jClass.kotlin as mk.j1_2
                    } else {
                        containerKotlinClass = wm.f_2.o0(parent)
                    }
                    // The resolved class is wrapped in jl.e_2 and passed to E with qj.b0_2.a, and
                    // the result is cast to mk.s1_2.
                    return container.E(jl.e_2(containerKotlinClass), qj.b0_2.a) as mk.s1_2
                } else {
                    AnalyticsTracker.m(container, "Unknown type parameter container: ")
                    return null
                }
            }

            15 -> {
                val compute = (target as mm.i_2).b
                // Returns null when b is null, otherwise whatever list b computes.
                return compute?.invoke() as List<*>?
            }

            16 -> {
                val fragment =
                    target as CatalogFragment
                val arguments = fragment.arguments
                if (arguments == null) {
                    Logger.h(
                        "Fragment ",
                        fragment,
                        " has null arguments"
                    )
                }
                return arguments
            }

            17 -> {
                // Content-based hash of the map: array values hash by their elements
                var hash = 0
                for ((key, value) in target as Map<String, Any>) {
                    // Arrays are hashed by contents, so equal arrays held in separate instances
                    // give equal hashes; elements of an object Array still use their own hashCode,
                    // not a deep one.
                    val valueHash = when (value) {
                        is BooleanArray -> Arrays.hashCode(value)
                        is CharArray -> Arrays.hashCode(value)
                        is ByteArray -> Arrays.hashCode(value)
                        is ShortArray -> Arrays.hashCode(value)
                        is IntArray -> Arrays.hashCode(value)
                        is FloatArray -> Arrays.hashCode(value)
                        is LongArray -> Arrays.hashCode(value)
                        is DoubleArray -> Arrays.hashCode(value)
                        is Array<*> -> Arrays.hashCode(value)
                        else -> value.hashCode()
                    }
                    // Summing makes the hash independent of iteration order. For one entry whose
                    // key hash is 1 and whose value is an empty IntArray (Arrays.hashCode gives
                    // 1), the result is 1 xor 127 = 126; Int overflow wraps silently.
                    hash += valueHash xor (key.hashCode() * 127)
                }
                return hash
            }

            18 -> {
                val scopeActivity =
                    (target as ScanFragment).activity as? dy.b_2
                return if (scopeActivity != null) {
                    // Kinds 18, 19, 20 and the fallback repeat the host-activity pattern of kind 0
                    // with the scan, about and catalog dependency classes.
                    ek.b_2.z(scopeActivity).a(null, ScanScopedDependency::class, null)
                } else {
                    Logger.o("can't get ScopeActivity for class ${dy.b_2::class}")
                    null
                }
            }

            19 -> {
                val scopeActivity =
                    (target as AboutFragment).activity as? dy.b_2
                return if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity).a(null, AboutScopedDependency::class, null)
                } else {
                    Logger.o("can't get ScopeActivity for class ${dy.b_2::class}")
                    null
                }
            }

            20 -> {
                val scopeActivity =
                    (target as CatalogFilterFragment).activity as? dy.b_2
                return if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity).a(null, CatalogScopedDependency::class, null)
                } else {
                    Logger.o("can't get ScopeActivity for class ${dy.b_2::class}")
                    null
                }
            }

            21 -> {
                // Groups the entries by key; repeated keys collect their entries in a list
                val entries = (target as q0.s1_2).a
                val grouped = t.g0_2(entries.size)
                val count = entries.size
                for (index in 0 until count) {
                    val entry = entries[index] as q0.t0_2
                    var value: Any = entry
                    // An entry with a non-null b is keyed by a q0.s0_2 built from a and b,
                    // otherwise by a alone.
                    val key: Any = if (entry.b != null) {
                        q0.s0_2(entry.a, entry.b)
                    } else {
                        entry.a
                    }
                    val slot = grouped.f(key)
                    // f returns a negative number when the key is absent, and its bitwise inverse
                    // is the insert position: -3 inverts to 2.
                    val isNew = slot < 0
                    val existing = if (isNew) null else grouped.c[slot]
                    // The first entry for a key is stored alone; the second replaces it with a new
                    // t.b0_2(2) holding both, and later entries are appended to that same list.
                    if (existing != null) {
                        if (existing is t.b0_2) {
                            existing.a(value)
                            value = existing
                        } else {
                            val values = t.b0_2(2)
                            values.a(existing)
                            values.a(value)
                            value = values
                        }
                    }
                    if (isNew) {
                        val insertAt = slot.inv()
                        grouped.b[insertAt] = key
                        grouped.c[insertAt] = value
                    } else {
                        grouped.c[slot] = value
                    }
                }
                return s0.a_2(grouped)
            }

            22 -> {
                val fragment =
                    target as MainAddressSelectionFragment
                val arguments = fragment.arguments
                if (arguments == null) {
                    Logger.h(
                        "Fragment ",
                        fragment,
                        " has null arguments"
                    )
                }
                return arguments
            }

            23 -> {
                val builtIns = target as rk.i_2
                val initializer = builtIns.f
                // The initializer runs at most once: f is cleared after use, so a later call takes
                // the else branch, reports through ErrorReporter.i and returns null.
                return if (initializer != null) {
                    val settings = initializer.invoke() as rk.h_2
                    builtIns.f = null
                    settings
                } else {
                    ErrorReporter.i("JvmBuiltins instance has not been initialized properly")
                    null
                }
            }

            24 -> {
                val fragment =
                    target as ProfileInfoFragment
                val arguments = fragment.arguments
                if (arguments == null) {
                    Logger.h(
                        "Fragment ",
                        fragment,
                        " has null arguments"
                    )
                }
                return arguments
            }

            25 -> {
                return (target as sk.i0_2).b.invoke(mm.f_2.a) as fm.o_2
            }

            26 -> {
                val fragment =
                    target as FilterCheckListBottomSheetFragment
                val arguments = fragment.arguments
                if (arguments == null) {
                    Logger.h(
                        "Fragment ",
                        fragment,
                        " has null arguments"
                    )
                }
                return arguments
            }

            27 -> {
                val reference = target as tk.j
                return reference.a.j(reference.b).S()
            }

            28 -> {
                val fragment =
                    target as BonusProgramFragment
                val arguments = fragment.arguments
                if (arguments == null) {
                    Logger.h(
                        "Fragment ",
                        fragment,
                        " has null arguments"
                    )
                }
                return arguments
            }

            else -> {
                // Only a RootCategoriesFragment target succeeds here, since every unlisted kind
                // reaches this cast.
                val scopeActivity =
                    (target as RootCategoriesFragment).activity as? dy.b_2
                return if (scopeActivity != null) {
                    ek.b_2.z(scopeActivity).a(null, CatalogScopedDependency::class, null)
                } else {
                    Logger.o("can't get ScopeActivity for class ${dy.b_2::class}")
                    null
                }
            }
        }
    }
}
