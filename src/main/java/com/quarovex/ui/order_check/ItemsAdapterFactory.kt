/*
 * Supplies a fresh ItemsAdapter on each call, never a shared instance.
 */
package com.quarovex.ui.order_check

import adapters.ItemsAdapter

val ItemsAdapterFactory: () -> ItemsAdapter = { ItemsAdapter() }
