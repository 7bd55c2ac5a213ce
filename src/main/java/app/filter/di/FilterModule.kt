package app.filter.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin module of this area, started by BaseApplication; its classes are not built yet. */
val filterModule: Module = module { }
