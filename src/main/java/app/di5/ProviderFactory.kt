/*
 * Zero-argument function whose result depends on the type fixed at construction. Each branch
 * builds a new object or returns a static value, type 7 returns null, and any type outside 0 to 7
 * falls to the last branch and returns Unit.
 */
package app.di5

import ru.zenvenix.feature.bonus_program.views.BonusCardInfoView

class ProviderFactory(private val type: Int) : () -> Any? {

  override operator fun invoke(): Any? =
      when (type) {
        1 -> {
          androidx.compose.foundation.c_2.a
          y.t_2.a
        }
        0 -> a1.h0_2(th.d_2(24)).also { it.b() }
        2 -> y.s0_2()
        3 -> y.y0_2(0)
        4 -> androidx.lifecycle.d1_2()
        5 -> {
          val builder = androidx.room.k0_2(4)
          builder.a(y4.b_2::class, wt.o_2(18))
          builder.c()
        }
        6 -> z0.f_2(LinkedHashMap())
        7 -> {
          z0.j.a
          null
        }
        else -> {
          BonusCardInfoView.c
          Unit
        }
      }
}
