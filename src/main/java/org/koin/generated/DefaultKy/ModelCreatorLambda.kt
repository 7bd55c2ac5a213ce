package org.koin.generated.DefaultKy

class ModelCreatorLambda(
    private val dataSource: DataSourceHolder,
    private val sourceModel: ELKRoot,
) : (q0.j0_2) -> ModelWrapper {
    /**
     * Built from captured values only, so scope does not affect the result.
     */
    override fun invoke(scope: q0.j0_2): ModelWrapper =
        ModelWrapper(
            urlFilePicker = dataSource,
            baseUrl = sourceModel,
        )
}
