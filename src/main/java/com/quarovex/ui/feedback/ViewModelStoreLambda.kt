package com.quarovex.ui.feedback

import androidx.lifecycle.e1_2

class ViewModelStoreLambda(private val block: () -> e1_2) :
        () -> e1_2 {
    /**
     * Runs block on every call; the result is never cached.
     */
    override operator fun invoke() = block.invoke()
}
