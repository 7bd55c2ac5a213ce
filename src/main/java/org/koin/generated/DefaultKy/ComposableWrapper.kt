package org.koin.generated.DefaultKy

internal class ComposableWrapper(
    private val content: Function3<d0.z_2, q0.o_2, Int, Unit>,
    private val flags: Int,
) : Function3<d0.z_2, q0.o_2, Int, Unit> {

    override fun invoke(scope: d0.z_2, composer: q0.o_2, changed: Int) {
        var bits = changed
        // Empty bits 1-3 get 4 when f(scope) holds, else 2; for example, 0 with f true becomes 4.
        if (bits and 0xe == 0) {
            bits = bits or
                    if ((composer as q0.t_2).f(scope)) 4 else 2
        }
        // For example, bits 0x12 with z() true skip content; otherwise bits 25-27 of flags move to
        // 4-6.
        if (bits and 0x5b != 18 || !(composer as q0.t_2).z()) {
            content(
                scope,
                composer,
                (bits and 0xe) or
                        ((flags shr 21) and 0x70)
            )
        } else {
            (composer as q0.t_2).Q()
        }
    }
}
