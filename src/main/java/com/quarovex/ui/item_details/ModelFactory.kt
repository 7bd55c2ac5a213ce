/*
 * Creates a new InstructionAdapter on each call, with default adapter settings.
 */
package com.quarovex.ui.item_details

import adapters.InstructionAdapter

internal object ModelFactory : () -> InstructionAdapter {
  override fun invoke() = InstructionAdapter()
}
