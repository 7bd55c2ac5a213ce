package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.global.models.StandName

object StandNamesProvider : Lambda<Any?>(0), () -> Any? {
	override fun invoke(): Any? {
		val array = StandName.values()
		// Passes the fully qualified enum name together with every StandName value.
		return fn.w_2("sid.sdk.global.models.StandName", array)
	}
}
