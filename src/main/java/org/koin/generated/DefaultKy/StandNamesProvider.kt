package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.global.models.StandName

object StandNamesProvider : Lambda<Any?>(0), () -> Any? {
	override fun invoke(): Any? {
		// The enum serializer named by the fully qualified enum name, over every StandName value.
		return kotlinx.serialization.serializer<StandName>()
	}
}
