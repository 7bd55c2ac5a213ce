/*
 * Returns a new StatusState on every call, never a shared one.
 */
package com.quarovex.ui.order_check

import adapters.StatusState

val StatusFactory: () -> StatusState = { StatusState() }
