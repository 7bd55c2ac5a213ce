package org.koin.generated.DefaultKy

import app.lazy.layout.g0_2
import app.di5.c_2

/**
 * Суспенд‑тело корутины, которое:
 * 1. создаёт анимационную спецификацию через [c_2.g],
 * 2. вызывает [g0_2.b] с индексом [index] и этой спецификацией.
 *
 * Используется как suspend‑функция, поэтому может быть вызвана из корутины.
 */
internal suspend fun ScrollAnimationLambda(state: g0_2, index: Int) {
    // 1️⃣ Создаём spec.
    val spec = c_2.g(
        25.0f,
        null,
        5
    )

    // 2️⃣ Делаем suspend‑вызов с индексом и спецификацией.
    state.b(index, spec)
}
