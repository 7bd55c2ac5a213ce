package app.dispatch2

import app.catalog.subcategory.Action
import app.injection.ConfigResponseHandler
import app.injection.ConfigRefresher
import app.events2.Event
import app.events2.ListHolder
import app.state2.Request.RequestBuilder
import com.bumptech.glide.RequestFollower
import java.util.LinkedList

/*
 * The rest of DispatchRunnable (this file is on out-of-build.txt): kinds 15 and 16 of [DispatchRunnable.run],
 * whose bodies need classes that are still out of the build. They go back into DispatchRunnable when those
 * classes come in.
 */
internal fun DispatchRunnable.runRest() {
        val receiver: Any? = target
        val param: Any? = argument
        when (kind) {
            15 -> {
                receiver as ListHolder
                param as Event?

                val list = LinkedList<Event?>(receiver.items)
                list.add(param)
                receiver.items = list
                receiver.liveData.update(list)
            }
            16 -> {
                receiver as ConfigRefresher
                param as String

                val innerExecute = RequestBuilder(receiver.socketClient)
                    .withAction(Action(14, param, receiver))
                    .withHandler(ConfigResponseHandler(receiver, 3))
                    .build()
                    .execute()
                RequestFollower.follow(innerExecute, ConfigResponseHandler(receiver, 0))
            }
        }
}
