/*
 * Acts as a factory function returning a new Dependencies instance per call.
 */
package com.quarovex.clean.presentation.home

import mo.Dependencies

internal object DependencyProvider: () -> Dependencies {

    override fun invoke(): Dependencies {
        return Dependencies()
    }

}
