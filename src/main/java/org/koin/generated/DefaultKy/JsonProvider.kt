package org.koin.generated.DefaultKy

/** The JSON provider that SingleDependencyFactory builds over a CsvProvider; no file calls a member of it. */
class JsonProvider(@JvmField val csvProvider: CsvProvider)
