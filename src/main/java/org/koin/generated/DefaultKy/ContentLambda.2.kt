package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class ContentLambda(val width: Int, val defaults: Int, val dp: Long, val lambda1: c1.p_2) : Lambda<Unit>(2), Function2<q0.o_2, Int, Unit> by { composer: q0.o_2, changed: Int ->
        renderContent(q0.b_2.q(width or 1), defaults, dp, composer, lambda1)
    }
