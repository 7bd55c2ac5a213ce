package com.bumptech.glide

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.state2.Resource
import app.state2.StateObserver

/** The chat SDK's way of following one request: the callers set their callbacks on a [StateObserver]. */
object RequestFollower {

    /**
     * Runs [block] to set the callbacks, then observes [liveData] until the request succeeds or
     * fails, handing each state to the callbacks.
     */
    @JvmStatic
    fun <T> follow(liveData: LiveData<Resource<T>>, block: (StateObserver<T>) -> Any?) {
        val stateObserver = StateObserver<T>()
        block.invoke(stateObserver)
        liveData.observeForever(object : Observer<Resource<T>> {
            override fun onChanged(value: Resource<T>) {
                if (value.status != Resource.Status.LOADING) {
                    liveData.removeObserver(this)
                }
                stateObserver.dispatch(value)
            }
        })
    }
}
