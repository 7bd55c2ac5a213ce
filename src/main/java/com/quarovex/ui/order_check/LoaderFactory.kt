/*
 * Builds a new ProgressLoader each time it is invoked, so instances are not shared.
 */
package com.quarovex.ui.order_check

import progress.ProgressLoader

val LoaderFactory: () -> ProgressLoader = { ProgressLoader() }
