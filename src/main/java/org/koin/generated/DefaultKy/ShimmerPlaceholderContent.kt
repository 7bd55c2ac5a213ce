package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import sid.sdk.ui.utils.extensions.shimmerEffect

/**
 * Функция‑композабла, отображающая **placeholder‑контент** (шиммер).
 *
 * Принцип работы:
 *  - Оборачивает всё в `Row` с общим `padding`, заданным через [Dimens].
 *  - Слева — `Column`, занимающая всё свободное место, с двумя шиммер‑полосами,
 *    разделёнными пустым отступом.
 *  - Справа — [StatusSpacer].
 */
@Composable
fun ShimmerPlaceholderContent() {
    // ─────────────────────────────────────────────────────────────────────
    // 1️⃣ Общий `padding` вокруг всего блока
    val modifier: Modifier = Modifier
        .padding(
            start = Dimens.contentPadding,
            top = Dimens.contentPadding,
            end = Dimens.contentEndPadding,
            bottom = Dimens.contentPadding
        )
        .fillMaxWidth()

    // ─────────────────────────────────────────────────────────────────────
    // 2️⃣ Создаём «Row», в которой будет разворачиваться шиммер‑placeholder
    androidx.compose.foundation.layout.Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            // ─────────────────────────────────────────────────────────────────────
            // 3️⃣ Колонка с шиммер‑полосами, занимающая всё свободное место
            androidx.compose.foundation.layout.Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    // Верхняя шиммер‑полоса
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier
                            .height(Dimens.titleShimmerHeight)
                            .fillMaxWidth()
                            .padding(end = Dimens.titleShimmerEndPadding)
                            .clip(RoundedCornerShape(Dimens.titleShimmerCornerRadius))
                            .shimmerEffect()  // `shimmerEffect` уже возвращает Modifier
                    )

                    // Пустой отступ между полосами
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier.height(Dimens.shimmerSpacing),
                    )

                    // Нижняя шиммер‑полоса
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier
                            .height(Dimens.subtitleShimmerHeight)
                            .fillMaxWidth()
                            .padding(end = Dimens.subtitleShimmerEndPadding)
                            .clip(RoundedCornerShape(Dimens.subtitleShimmerCornerRadius))
                            .shimmerEffect()  // `shimmerEffect` уже возвращает Modifier
                    )
                }
            )

            // ─────────────────────────────────────────────────────────────────────
            // 4️⃣ Элемент справа от колонки

            StatusSpacer(true)

        }
    )


}
