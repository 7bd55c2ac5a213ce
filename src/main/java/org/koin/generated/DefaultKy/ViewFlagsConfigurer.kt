package org.koin.generated.DefaultKy

public object ViewFlagsConfigurer : Function1<gn.h_2, Unit> {
    /**
     * This mutates the given instance in place, setting all three flags to true.
     */
    public override fun invoke(cloneInstance: gn.h_2) {
        cloneInstance.a = true
        cloneInstance.b = true
        cloneInstance.c = true
    }
}
