/*
 * Forwards ELKData unchanged to the wrapped handler. A non-null ClickData is replaced by
 * ClickData.copyWithFromPayLoader(clickData, false), and null stays null.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKData

class ElkDataHandler3(@JvmField val onElkDataHandler: Function2<ELKData, ClickData?, Unit>) :
    Lambda<Unit>(2), Function2<ELKData, ClickData?, Unit> {
    override fun invoke(elkData: ELKData, clickData: ClickData?) {
        onElkDataHandler.invoke(
            elkData,
            if (clickData != null) ClickData.copyWithFromPayLoader(clickData, false) else null
        )
    }
}
