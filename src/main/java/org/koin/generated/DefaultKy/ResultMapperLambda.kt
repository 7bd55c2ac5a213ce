/*
 * Applies ResultMapper.map with the captured mapper to each input.
 */
package org.koin.generated.DefaultKy

class ResultMapperLambda(
    private val mapper: ResultMapper
) : (jn.w_2) -> Any? {
    override fun invoke(p1: jn.w_2): Any? {
        return ResultMapper.map(mapper, p1)
    }
}
