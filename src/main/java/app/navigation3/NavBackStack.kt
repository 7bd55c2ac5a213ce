/*
 * Keeps the entry list and the visible-entry set for one navigator, and passes push, pop and
 * finish requests to a shared navigation controller. entriesState and visibleState are
 * MutableStateFlows exposed read-only through entries and visible; writes to the list happen under
 * lock. Each request first resolves the entry's navigator by name. Entries owned by a different
 * navigator are forwarded to that navigator's stack in navController.navigatorBackStacks.
 * popEntryAndPrevious and deleteEntry mark entries visible before delegating to popEntry and
 * finishEntry, and popEntry records saveState where removeEntry later reads it.
 */
package app.navigation3

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import cloud.galvenor.mobile_sdk.inapp.domain.models.a_2
import completion.PopCompletion
import entryfactory.EntryFactory
import errors.ErrorReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation.NavigationController
import java.util.Objects

/**
 * navigatorKey is compared with the navigator resolved from an entry's navigatorName to decide
 * whether this stack handles that entry itself.
 */
class NavBackStack(
    val controller: NavControllerHost,
    val navigatorKey: DestinationNavigator<*>,
) {
    // When set, removeEntry does not publish back stack updates for entries still in the back queue
    var ignoreUpdates = false

    /**
     * This guards the read-modify-write of entriesState so that two concurrent addEntry or
     * replaceEntry calls cannot overwrite each other's result.
     */
    val lock = Any()

    val entriesState = MutableStateFlow<List<NavigationState>>(emptyList())

    val visibleState = MutableStateFlow<Set<NavigationState>>(emptySet())

    val entries = entriesState.asStateFlow()

    val visible = visibleState.asStateFlow()

    fun addEntry(entry: NavigationState) {
        synchronized(lock) {
            // This appends at the end without checking for duplicates.
            entriesState.value = entriesState.value + entry
        }
    }

    fun createEntry(
        destination: BackStackEntry,
        arguments: Bundle?,
    ): NavigationState {
        val navController = controller.navController
        // The entry is built from the host context, the host's current lifecycle state and the
        // store registry; it is not added to entries here.
        return EntryFactory.create(
            navController.host.context,
            destination,
            arguments,
            navController.hostLifecycleState(),
            navController.storeRegistry,
        )
    }

    fun removeEntry(entry: NavigationState) {
        val navController = controller.navController
        val eventEmitter = navController.visibleEntriesFlow
        val entryId = entry.id
        val entrySavedState = navController.entrySavedState
        // This must be read before the remove below, which drops the flag that popEntry recorded.
        val savedState = entrySavedState[entry] == true
        visibleState.value -= entry
        entrySavedState.remove(entry)
        val backQueue = navController.backQueue
        // The entry has left the back queue, so it is detached and, if it reached at least
        // CREATED, driven to DESTROYED; the cast assumes its lifecycle is a LifecycleRegistry.
        if (!backQueue.contains(entry)) {
            navController.detachEntry(entry)
            if ((entry.stateHolder.lifecycle as LifecycleRegistry).currentState >= Lifecycle.State.CREATED) {
                entry.setMaxLifecycle(Lifecycle.State.DESTROYED)
            }
            val hasOtherEntryForId =
                backQueue.any { it.id == entryId }
            // If another queued entry shares the id (for example, A and B both have id "x" and A
            // is removed), the store for "x" stays because B still uses it.
            if (hasOtherEntryForId) {
                navController.updateBackStackLifecycle()
                eventEmitter.tryEmit(navController.populateVisibleEntries())
                return
            }
            if (!savedState) {
                // Only clear the stored state when no other entry uses this ID and the state isn't saved
                val storeRegistry = navController.storeRegistry
                if (storeRegistry != null) {
                    storeRegistry.stores.remove(entryId)?.clear()
                }
            }
            navController.updateBackStackLifecycle()
            eventEmitter.tryEmit(navController.populateVisibleEntries())
            return
        }
        // The entry is still in the back queue, so only the lifecycle and the published flows are
        // refreshed, and only while ignoreUpdates is false.
        if (!ignoreUpdates) {
            navController.updateBackStackLifecycle()
            // Publish a copy of the back stack
            navController.currentBackStackFlow.tryEmit(ArrayList(backQueue))
            eventEmitter.tryEmit(navController.populateVisibleEntries())
        }
    }

    fun replaceEntry(entry: NavigationState) {
        synchronized(lock) {
            entriesState.value = entries.value.toMutableList().apply {
                // This replaces the last entry with the same id; if none exists, indexOfLast gives
                // -1 and the assignment throws IndexOutOfBoundsException.
                val index = indexOfLast { it.id == entry.id }
                this[index] = entry
            }
        }
    }

    fun popEntry(
        entry: NavigationState,
        saveState: Boolean,
    ) {
        val navController = controller.navController
        val completeTransitionAndUpdateVisibility = PopCompletion(this, entry, saveState)
        val targetNavigator = navController.navigatorProvider.getNavigator(entry.destination.navigatorName)
        // This is recorded before any branch so that removeEntry, when it later runs for this
        // entry, sees whether state is kept.
        navController.entrySavedState[entry] = saveState
        if (targetNavigator == navigatorKey) {
            val pop = navController.popHandler
            // A registered pop handler takes over the whole pop, and the back queue is left to it.
            if (pop != null) {
                pop.invoke(entry)
                completeTransitionAndUpdateVisibility.invoke()
                return
            }
            val backQueue = navController.backQueue
            val index = backQueue.indexOf(entry)
            // If the entry is not in the back queue, this returns without running the completion.
            if (index < 0) {
                entry.toString()
                return
            }
            val nextIndex = index + 1
            // With back queue [A, B, C], popping B gives index 1 and nextIndex 2, which is not 3,
            // so C's destination is popped before B is removed.
            if (nextIndex != backQueue.size) {
                // Pop everything above the entry first
                navController.popBackStackInternal(backQueue[nextIndex].destination.info.id, true, false)
            }
            NavigationController.removeFromBackStack(navController, entry)
            completeTransitionAndUpdateVisibility.invoke()
            navController.onStackChanged.invoke()
            navController.notifyDestinationChanged()
            return
        }
        val navigatorBackStack = navController.navigatorBackStacks[targetNavigator]
        // The !! throws if no back stack exists yet for that navigator.
        navigatorBackStack!!.popEntry(entry, saveState)
    }

    // This method takes an Entry and pops it, first adding it and the Entry below it to the
    // visible set.
    fun popEntryAndPrevious(
        entry: NavigationState,
        saveState: Boolean,
    ) {
        if (visibleState.value.any { it === entry } && entries.value.none { it === entry }) {
            // Do nothing if Entry is already visible but no longer part of the entries list
            return
        }
        visibleState.value += entry
        // This picks the last entry whose last position is below the target's; with [A, B, C] and
        // target C it picks B. If the target is not in entries, its lastIndexOf is -1, so nothing
        // qualifies and only the target is made visible.
        entries.value.lastOrNull { previousEntry ->
            previousEntry != entry &&
                    entries.value.lastIndexOf(previousEntry) <
                    entries.value.lastIndexOf(entry)
        }?.let { previousEntry ->
            visibleState.value += previousEntry
        }
        // Now perform the pop
        popEntry(entry, saveState)
    }

    fun finishEntry(entry: NavigationState) {
        val navController = controller.navController
        val targetNavigator = navController.navigatorProvider.getNavigator(entry.destination.navigatorName)
        if (targetNavigator == navigatorKey) {
            // With a push handler, the entry is handed to it and then appended to entries; without
            // one, nothing is added.
            val complete = navController.pushHandler
            if (complete != null) {
                complete.invoke(entry)
                addEntry(entry)
                return
            }
            Objects.toString(entry.destination)
            return
        }
        val navigatorBackStack = navController.navigatorBackStacks[targetNavigator]
        if (navigatorBackStack != null) {
            navigatorBackStack.finishEntry(entry)
            return
        }
        // This is reached only when the entry belongs to another navigator whose back stack has
        // not been created.
        ErrorReporter.fail(
            a_2.s(
                StringBuilder("NavigatorBackStack for "),
                entry.destination.navigatorName,
                " should already be created",
            ),
        )
    }

    fun deleteEntry(entry: NavigationState) {
        if (visibleState.value.any { it === entry } && entries.value.any { it === entry }) {
            // Do nothing if Entry is already visible and still part of the entries list
            return
        }
        // Make the last entry and the targeted Entry visible again
        entries.value
            .lastOrNull()
            ?.let { visibleState.value += it }
        visibleState.value += entry
        // On the push-handler path, finishEntry appends the entry to entries again.
        this@NavBackStack.finishEntry(entry)
    }
}
