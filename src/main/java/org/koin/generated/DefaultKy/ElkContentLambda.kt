package org.koin.generated.DefaultKy

/**
 * Wraps the host's content body in ContainerBox.
 */
internal class ElkContentLambda(
    private val host: ElkHost,
) : (q0.o_2, Int) -> Unit {

    override fun invoke(composer: q0.o_2, changed: Int) {
        // Nothing changed and the composer may skip: jump over the group
        if ((changed and 0xb) == 2 && (composer as q0.t_2).z()) {
            (composer as q0.t_2).Q()
        } else {
            // The body is rebuilt from the same host each time, unless the skip check above jumps
            // over it.
            ContainerBox(
                null,
                0L,
                0.0f,
                false,
                0L,
                y0.h_2.b(composer, -1750719318, ElkContentBody(host = host)),
                composer,
                196608,
                31
            )
        }
    }
}
