/*
 * A function object whose every call runs the wrapped ViewModelStore lambda.
 */
package com.quarovex.ui.feedback

import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val block: () -> ViewModelStore) :
        () -> ViewModelStore {
    override operator fun invoke() = block.invoke()
}
