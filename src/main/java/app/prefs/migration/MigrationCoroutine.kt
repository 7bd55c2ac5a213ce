// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.prefs.migration

import app.checkout3.CartRunner
import app.checkout3.CountLoader
import app.checkout3.LocationUseCase
import app.checkout3.OrdersRepository
import app.checkout3.PermissionChecker
import app.checkout3.RangeUseCase
import app.checkout3.RoomNotificationRepository
import app.checkout3.SearchSource
import app.checkout3.SuggestionRepository
import app.crash.ThrowHelper
import app.login.sber.AuthStateHolder
import app.referral.state.ReferralStateStore
import app.session.UserSessionRepository
import app.token.TokenRepository
import consent.prefs.PrefsChecker
import errors.StateErrors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import onboarding.OnboardingRepository
import push2.PushToken

// Runs one of several suspend blocks, chosen by [kind], against [target].
class MigrationCoroutine(
    val kind: Int,
    val target: Any,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    // 0 before the first run, 1 once the block has been started.
    var label = 0

    /**
     * Builds a fresh instance of the same kind, so every run starts with label 0. Each branch
     * casts target to the type that kind's block reads, so a target of the wrong type fails here
     * with ClassCastException. Any kind outside 0..14 falls to the else branch and is rebuilt as
     * kind 15, which then expects a TokenRepository.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> MigrationCoroutine(0, target as PrefsChecker, completion as Continuation<Any?>?)
        1 -> MigrationCoroutine(1, target as SuspendCallLambda, completion as Continuation<Any?>?)
        2 -> MigrationCoroutine(2, target as AuthStateHolder, completion as Continuation<Any?>?)
        3 -> MigrationCoroutine(3, target as OnboardingRepository, completion as Continuation<Any?>?)
        4 -> MigrationCoroutine(4, target as SearchSource, completion as Continuation<Any?>?)
        5 -> MigrationCoroutine(5, target as CartRunner, completion as Continuation<Any?>?)
        6 -> MigrationCoroutine(6, target as PermissionChecker, completion as Continuation<Any?>?)
        7 -> MigrationCoroutine(7, target as RoomNotificationRepository, completion as Continuation<Any?>?)
        8 -> MigrationCoroutine(8, target as RangeUseCase, completion as Continuation<Any?>?)
        9 -> MigrationCoroutine(9, target as LocationUseCase, completion as Continuation<Any?>?)
        10 -> MigrationCoroutine(10, target as OrdersRepository, completion as Continuation<Any?>?)
        11 -> MigrationCoroutine(11, target as SuggestionRepository, completion as Continuation<Any?>?)
        12 -> MigrationCoroutine(12, target as CountLoader, completion as Continuation<Any?>?)
        13 -> MigrationCoroutine(13, target as ReferralStateStore, completion as Continuation<Any?>?)
        14 -> MigrationCoroutine(14, target as UserSessionRepository, completion as Continuation<Any?>?)
        else -> MigrationCoroutine(15, target as TokenRepository, completion as Continuation<Any?>?)
    }

    /**
     * Runs on a new instance from create rather than on this one, so calling invoke twice never
     * sees the label left by an earlier run. The first step gets Result.success(Unit); the caller
     * receives either the block's value or COROUTINE_SUSPENDED if the callee suspended.
     */
    override fun invoke(p1: Continuation<Any?>): Any? =
        (create(p1) as MigrationCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Works as a two-state machine per kind. Label 0 means first entry: do the work, setting label
     * to 1 before any call that may suspend. Label 1 means the callee has resumed us with its
     * outcome in result. Any other label is reported through StateErrors.illegalState.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Kind 0 never hands this to a suspending call, so label 1 is only seen on a
                // second resume. Such a resume just rethrows a failure in result, or returns Unit.
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                    return Unit
                }
                // Rethrows any failure passed in on first entry before touching the preferences.
                result.getOrThrow()
                val checker = target as PrefsChecker
                label = 1
                // One editor carries every removal, so all of them are written by the single
                // commit below, not one by one.
                val editor = checker.prefs.value.edit()
                val keys = checker.keys
                // A null key list means clear every entry. Otherwise only the listed keys go, and
                // keys the store does not hold are no-ops for the editor.
                if (keys == null) editor.clear()
                else keys.forEach(editor::remove)
                // commit writes synchronously and returns false on a failed write. That case goes
                // to ThrowHelper.throwIoException. The return null after it is reached only if
                // that helper returns.
                if (!editor.commit()) {
                    ThrowHelper.throwIoException("Unable to delete migrated keys from SharedPreferences.")
                    return null
                }
                // The check is made after the commit, so it sees the removals. If nothing is left,
                // the whole preferences file named prefsName is deleted. A null context skips
                // this, and the emptied file stays on disk.
                if (checker.prefs.value.all.isEmpty()) {
                    checker.context?.deleteSharedPreferences(checker.prefsName)
                }
                // Reached only after a successful commit. The same key list object is emptied, so
                // a later run with it removes nothing, though a non-null empty list does not
                // trigger clear either.
                keys?.clear()
                return Unit
            }
            1 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    // Passes this as the continuation. If the lambda suspends it returns
                    // COROUTINE_SUSPENDED, which goes straight back to our caller. The resumption
                    // later re-enters invokeSuspend with label 1.
                    return (target as SuspendCallLambda).invoke(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resume, hands back the value the lambda delivered, or rethrows its exception.
                return result.getOrThrow()
            }
            // Kinds 2 to 14 repeat the kind 1 shape: one suspending call on a member of target,
            // whose result is returned unchanged, whether it finishes at once or after a resume.
            2 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    // Whatever getAuthData returns, including COROUTINE_SUSPENDED, is returned
                    // without inspection.
                    return (target as AuthStateHolder).authClient.getAuthData(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            3 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    return (target as OnboardingRepository).api.getScenarios(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            4 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    return (target as SearchSource).api.getRootCategories(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            5 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    return (target as CartRunner).api.getContacts(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            6 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    return (target as PermissionChecker).api.getMainScreen(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            7 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    // Reads through target's service member rather than api, unlike most kinds
                    // here.
                    return (target as RoomNotificationRepository).service.getNotifications(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            8 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    return (target as RangeUseCase).api.getSpecialForYou(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            9 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    return (target as LocationUseCase).api.getRegions(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            10 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    return (target as OrdersRepository).service.getPickupStores(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            11 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    return (target as SuggestionRepository).api.getPopular(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            12 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    // Reads target's source member and calls checkVersion.
                    return (target as CountLoader).source.checkVersion(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            13 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    return (target as ReferralStateStore).remoteSource.getCarouselBanners(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            14 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    // Here the suspending call is a method on target itself, not on one of its
                    // members.
                    return (target as UserSessionRepository).runOnIo(this)
                }
                if (label != 1) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return result.getOrThrow()
            }
            else -> {
                // Kind 15 alone post-processes the callee's result, so both the immediate path and
                // the resume path end by filling value and share the mapping below.
                val value: Any?
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    // As with the other kinds, label becomes 1 before the call, so a resume after
                    // suspension takes the else path.
                    value = (target as TokenRepository).fetchToken(this)
                    // The suspension marker has to be returned before the cast below, since
                    // casting it to PushToken? would throw ClassCastException.
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, value is the token delivered by fetchToken, or its exception is
                    // rethrown here.
                    value = result.getOrThrow()
                }
                // The cast accepts null. A null PushToken, or a null from getToken, yields the
                // string "Error" instead of a token; for example, a fetch that resolves to null
                // gives "Error".
                val pushToken = value as PushToken?
                return pushToken?.getToken() ?: "Error"
            }
        }
    }
}
