package org.koin.generated.DefaultKy

class AuthScreenContent(
    @JvmField val handler: AuthHandler,
) : (d0.z_2, q0.o_2, Int) -> Unit {
  override fun invoke(scope: d0.z_2, composer: q0.o_2, changed: Int) {
    // Nothing changed and the composer may skip this group
    if ((changed and 0x51) == 16 && (composer as q0.t_2).z()) {
      composer.Q()
    } else {
      // A new AuthCallbackLambda wrapping handler is made each time this branch runs.
      AuthScreen(300L, AuthCallbackLambda(handler), composer, 6, 0)
    }
  }
}
