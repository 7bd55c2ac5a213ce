/*
 * Keeps paging state in a StateStore and sets hasNextPage from a poll timer on the main thread.
 * Each public method gives updateOnMain a builder, and the companion helpers fill it with a guard,
 * a transform of PaginationState and a side effect. loadNextPage sets loading and schedules
 * pollTask 500 ms later. Each retry call moves that poll back. When the poll runs, it clears
 * loading, sets hasNextPage according to whether the retries reached 30, and sets the counter back
 * to zero. clear restores the default state and cancels the pending poll.
 */
package pagination

import android.os.Handler
import android.os.Looper
import scheduling.Schedulers
import app.store2.StateStore
import app.store2.StateStore.UpdateBuilder

class PaginationPresenter (schedulers: Schedulers) :
    StateStore<PaginationState>(schedulers, "Pagination", PaginationState(false)), PaginationController {

    override val state: PaginationState
        get() = currentState()

    /**
     * The guard checks that no load is running, the transform sets loading, and the side effect
     * starts the poll timer.
     */
    override fun loadNextPage() {
        this.updateOnMain { builder: UpdateBuilder<PaginationState> ->

            startLoading(this, builder)
        }
    }

    override fun retry() {
        postDelayed(0L) {
            handler.removeCallbacks(pollTask)
            // The 30th call runs the poll at once; earlier calls push it back by 500 ms
            if (++retryCount == 30) {
                pollTask.run()
            } else {
                handler.postDelayed(pollTask, 500L)
            }
        }
    }

    override fun setHasNextPage(hasNextPage: Boolean) {
        this.updateOnMain { builder: UpdateBuilder<PaginationState> ->

            configureHasNextPage(
                hasNextPage,
                builder
            )
        }
    }

    override fun clear() {
        this.updateOnMain { builder: UpdateBuilder<PaginationState> ->

            resetState(this, builder)
        }
    }

    /**
     * Counts retry calls since the poll timer was last started. startPolling, stopPolling and the
     * poll's own side effect set it back to 0.
     */
    private var retryCount = 0
    /**
     * Holds the pending pollTask on the main looper. Every post is preceded by removeCallbacks, so
     * these paths never leave more than one poll queued.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Ends the current load; there is a next page only if retry() was called 30 times
    private val pollTask: Runnable = object : Runnable {
        override fun run() {
            // Only an exact count of 30 counts as the limit. A timed run after, for example, 3
            // retries gives false, so the page list ends.
            val atLimit: Boolean = if (retryCount == 30) {
                true
            } else {
                false
            }

            this@PaginationPresenter.updateOnMain { builder: UpdateBuilder<PaginationState> ->
                configurePollState(
                    atLimit,
                    this@PaginationPresenter,
                    builder
                )
            }
        }
    }

    companion object {
        /**
         * Returns true only when no load is in progress.
         */
        private fun getLoadingGuard(
            state: PaginationState
        ): Boolean {
            return !state.loading
        }

        private fun setLoading(
            state: PaginationState
        ): PaginationState {
            return state.copy(loading = true)
        }

        private fun getHasNextPageGuard(
            hasNextPage: Boolean,
            state: PaginationState
        ): Boolean {
            // Returns true only when the requested value differs from the current one.
            return state.hasNextPage != hasNextPage
        }

        private fun applyHasNextPage(
            hasNextPage: Boolean,
            state: PaginationState
        ): PaginationState {
            // Setting true leaves loading as it is. Setting false also clears loading, so the
            // state (loading=true, hasNextPage=true) becomes (false, false).
            if (hasNextPage) {
                return state.copy(hasNextPage = hasNextPage)
            } else {
                return state.copy(false, hasNextPage)
            }
        }

        private fun copyWithHasNextPage(
            hasNextPage: Boolean,
            state: PaginationState
        ): PaginationState {
            // Uses a positional copy, so loading always ends up false and hasNextPage takes the
            // given value.
            return state.copy(false, hasNextPage)
        }

        private fun resetInitialState(
            @Suppress("UNUSED_PARAMETER") unused: PaginationState
        ): PaginationState {
            // Ignores the old state. The defaults give loading false and hasNextPage false.
            return PaginationState()
        }

        /**
         * The poll's update closes the load with the limit result and then sets the retry counter
         * back to zero for the next load.
         */
        private fun configurePollState(
            atLimit: Boolean,
            presenter: PaginationPresenter,
            builder: UpdateBuilder<PaginationState>
        ) {
            builder.setTransform { state: PaginationState ->
                copyWithHasNextPage(atLimit, state)
            }
            builder.setSideEffect { _: PaginationState ->
                presenter.retryCount = 0
            }
        }

        private fun configureHasNextPage(
            hasNextPage: Boolean,
            builder: UpdateBuilder<PaginationState>
        ) {
            builder.setGuard { state: PaginationState ->
                getHasNextPageGuard(hasNextPage, state)
            }
            builder.setTransform { state: PaginationState ->
                applyHasNextPage(hasNextPage, state)
            }
        }

        private fun startLoading(
            presenter: PaginationPresenter,
            builder: UpdateBuilder<PaginationState>
        ) {
            builder.setGuard { state: PaginationState ->
                getLoadingGuard(
                    state
                )
            }
            builder.setTransform { state: PaginationState ->
                setLoading(state)
            }
            builder.setSideEffect { state: PaginationState ->
                startPolling(state, presenter)
            }
        }

        private fun resetState(
            presenter: PaginationPresenter,
            builder: UpdateBuilder<PaginationState>
        ) {
            builder.setTransform { state: PaginationState ->
                resetInitialState(state)
            }
            builder.setSideEffect { state: PaginationState ->
                stopPolling(state, presenter)
            }
        }

        private fun startPolling(
            @Suppress("UNUSED_PARAMETER") unused: PaginationState,
            presenter: PaginationPresenter
        ) {
            presenter.retryCount = 0
            presenter.handler.removeCallbacks(presenter.pollTask)
            // The first poll fires 500 ms after the load starts unless retry moves it back.
            presenter.handler.postDelayed(presenter.pollTask, 500.toLong())
        }

        private fun stopPolling(
            @Suppress("UNUSED_PARAMETER") unused: PaginationState,
            presenter: PaginationPresenter
        ) {
            presenter.retryCount = 0
            // Cancels any queued poll, so a stale poll cannot later overwrite the reset state with
            // a loading or next-page result.
            presenter.handler.removeCallbacks(presenter.pollTask)
        }
    }
}
