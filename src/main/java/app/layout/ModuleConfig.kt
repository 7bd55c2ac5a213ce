package app.layout

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import feedback.ui.ThemeProvider

/** The feedback form's module: its theme, also as the factory the field widgets' factories take. */
class ModuleConfig(@JvmField val theme: ThemeProvider) {
    @JvmField val themeFactory: Factory<ThemeProvider> = InstanceFactory.create(theme)
}
