package org.koin.generated.DefaultKy

class ContainerPropertyLambda(
    val name: String,
    val modifier: c1.p_2,
    val timeout: Long,
    val flags: Int,
    val retries: Int
) : (q0.o_2, Int) -> Unit {
    /**
     * Ignores changed and always sets bit 1 on flags before forwarding to TextFooter.
     */
    override operator fun invoke(composer: q0.o_2, changed: Int) {
        TextFooter(name,
            modifier,
            timeout,
            composer,
            q0.b_2.q(flags or 1),
            retries)
    }

}
