/*
 * A one-argument function object whose invoke branches on kind, which is fixed at construction, so
 * each instance always takes the same path. Kind 0 casts its argument to Context, which throws if
 * the cast fails. Any other kind registers a factory in the module, extends the definition's type
 * list, and binds that factory under each added type.
 */
package measurement

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda

/**
 * With [kind] 0 creates a [ContextClient] for [context]; otherwise declares [context] in the given
 * module as a single [Application] definition that is also bound to [Context].
 */
class SdkInitializer(private val context: Context, private val kind: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                arg as Context
                return ContextClient(context, 0)
            }
            else -> {
                val module = arg as tr.a_2
                val provider = androidx.compose.ui.platform.a_2(context, 4)
                val definition = pr.b_2(wr.a_2.e, Application::class, null, provider, 1)
                val factory = rr.e_2(definition, 0)
                module.a(factory)
                val types = arrayOf(Context::class, Application::class)
                val secondaryTypes = definition.f as Collection<*>
                // The capacity covers the existing entries plus the two added types; for example,
                // 3 existing entries give a capacity of 5, with the older entries kept first.
                val list = ArrayList<Any?>(secondaryTypes.size + 2)
                list.addAll(secondaryTypes)
                list.addAll(types)
                definition.f = list
                for (type in types) {
                    module.b(ek.b_2.E(type, definition.c, definition.a), factory, true)
                }
                return Unit
            }
        }
    }
}
