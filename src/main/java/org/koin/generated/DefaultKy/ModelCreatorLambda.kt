package org.koin.generated.DefaultKy

import androidx.compose.runtime.DisposableEffectScope

class ModelCreatorLambda(
    private val dataSource: DataSourceHolder,
    private val sourceModel: ELKRoot,
) : (DisposableEffectScope) -> ModelWrapper {
    /**
     * Built from captured values only, so scope does not affect the result.
     */
    override fun invoke(scope: DisposableEffectScope): ModelWrapper =
        ModelWrapper(
            urlFilePicker = dataSource,
            baseUrl = sourceModel,
        )
}
